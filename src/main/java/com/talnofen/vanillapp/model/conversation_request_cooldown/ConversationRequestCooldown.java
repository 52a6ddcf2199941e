package com.talnofen.vanillapp.model.conversation_request_cooldown;

import td.b_2;

/**
 * Plain holder. createdAt is kept as the raw string and never parsed here, so callers must handle
 * its format.
 */
public final class ConversationRequestCooldown {
    public static final int $stable = 8;

    @b_2("created_at")
    private String createdAt;

    @b_2("user_id")
    private int userId;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
