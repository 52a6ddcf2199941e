package com.talnofen.vanillapp.model.conversation_request_cooldown;

import td.b_2;

/**
 * Pairs a cooldown record with an hours count. cooldown stays null and hours stays 0 until they
 * are set.
 */
public final class ConversationRequestCooldownResponse {
    public static final int $stable = 8;

    @b_2("cooldown")
    private ConversationRequestCooldown cooldown;

    @b_2("hours")
    private int hours;

    public final ConversationRequestCooldown getCooldown() {
        return this.cooldown;
    }

    public final int getHours() {
        return this.hours;
    }

    public final void setCooldown(ConversationRequestCooldown cooldown) {
        this.cooldown = cooldown;
    }

    public final void setHours(int hours) {
        this.hours = hours;
    }
}
