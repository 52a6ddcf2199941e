/*
 * Holds one cooldown record that Gson fills from the created_at and user_id JSON keys; the setters
 * let code change a record after parsing.
 */
package com.talnofen.vanillapp.model.conversation_request_cooldown;

import com.google.gson.annotations.SerializedName;

public final class ConversationRequestCooldown {
    public static final int $stable = 8;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("user_id")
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
