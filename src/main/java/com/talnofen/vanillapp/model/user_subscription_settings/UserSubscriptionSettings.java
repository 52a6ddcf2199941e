/*
 * Holds two subscription options, anonymous_profile_visits and invisible_conversation_read, each
 * as an int rather than a boolean. Whatever integer the JSON carries passes through unchanged, and
 * a missing key becomes 0.
 */
package com.talnofen.vanillapp.model.user_subscription_settings;

import com.google.gson.annotations.SerializedName;

public final class UserSubscriptionSettings {

    @SerializedName("anonymous_profile_visits")
    private int anonymousProfileVisits;

    @SerializedName("invisible_conversation_read")
    private int invisibleConversationRead;

    public final int getAnonymousProfileVisits() {
        return anonymousProfileVisits;
    }

    public final int getInvisibleConversationRead() {
        return invisibleConversationRead;
    }

    public final void setAnonymousProfileVisits(int anonymousProfileVisits) {
        this.anonymousProfileVisits = anonymousProfileVisits;
    }

    public final void setInvisibleConversationRead(int invisibleConversationRead) {
        this.invisibleConversationRead = invisibleConversationRead;
    }
}
