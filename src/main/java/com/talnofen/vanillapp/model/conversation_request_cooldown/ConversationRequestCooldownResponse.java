/*
 * Pairs a cooldown record with an hour count, both read by Gson from the cooldown and hours keys.
 */
package com.talnofen.vanillapp.model.conversation_request_cooldown;

import com.google.gson.annotations.SerializedName;

public final class ConversationRequestCooldownResponse {
    public static final int $stable = 8;

    /**
     * Null when the JSON has no cooldown key or sets it to null, so check it before reading its
     * fields.
     */
    @SerializedName("cooldown")
    private ConversationRequestCooldown cooldown;

    /**
     * Stays 0 when the key is absent, because Gson leaves an unset int field at its default.
     */
    @SerializedName("hours")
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
