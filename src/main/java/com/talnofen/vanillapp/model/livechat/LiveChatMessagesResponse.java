/*
 * Gson reads a list of live chat messages and a list of blocked user ids, next to the fields
 * mapped by BaseResponse. Both getters return the stored lists themselves, so code that uses the
 * lists together, for example to leave out messages from blocked users, works on the very objects
 * Gson created.
 */
package com.talnofen.vanillapp.model.livechat;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class LiveChatMessagesResponse extends BaseResponse {
    public static final int $stable = 8;

    /**
     * The field name differs from its JSON key blocked_users_ids; elements are boxed Integers, so
     * compare them with equals and not with ==.
     */
    @SerializedName("blocked_users_ids")
    private List<Integer> blockedUsers;

    @SerializedName("live_chat_messages")
    private List<LiveChatMessage> liveChatMessages;

    public final List<Integer> getBlockedUsers() {
        return this.blockedUsers;
    }

    public final List<LiveChatMessage> getLiveChatMessages() {
        return this.liveChatMessages;
    }
}
