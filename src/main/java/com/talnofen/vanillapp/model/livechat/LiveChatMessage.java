/*
 * Holds one live chat message. Values come either from the constructor or from Gson parsing, and
 * toJSON turns the message back into JSON text. Every field except isDelivered is final and mapped
 * to a JSON key, so isDelivered is the only state that can change after creation. The class
 * implements Serializable so the whole object can also pass through Java serialization.
 */
package com.talnofen.vanillapp.model.livechat;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class LiveChatMessage implements Serializable {
    public static final int $stable = 8;

    @SerializedName("created_at")
    private final String createdAt;
    /**
     * This field has no annotation, so Gson uses the field name isDelivered as its key, both in
     * toJSON output and when parsing.
     */
    private boolean isDelivered;

    @SerializedName("live_chat_message_id")
    private final int liveChatMessageId;

    @SerializedName("locale")
    private final String locale;

    @SerializedName("message")
    private final String message;

    @SerializedName("message_type")
    private final int messageType;

    @SerializedName("profile_photo_url")
    private final String profilePhotoURL;

    @SerializedName("user_id")
    private final int userId;

    @SerializedName("username")
    private final String username;

    /**
     * Every message built here starts with isDelivered set to true. Gson does not run this
     * constructor, because the class has no no-argument one, so parsed messages get isDelivered
     * only from an isDelivered key and false otherwise.
     */
    public LiveChatMessage(int liveChatMessageId, String message, int messageType, String locale, String createdAt, int userId, String username, String profilePhotoURL) {
        this.liveChatMessageId = liveChatMessageId;
        this.message = message;
        this.messageType = messageType;
        this.locale = locale;
        this.createdAt = createdAt;
        this.userId = userId;
        this.username = username;
        this.profilePhotoURL = profilePhotoURL;
        this.isDelivered = true;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getLiveChatMessageId() {
        return this.liveChatMessageId;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getMessageType() {
        return this.messageType;
    }

    public final String getProfilePhotoURL() {
        return this.profilePhotoURL;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isDelivered() {
        return this.isDelivered;
    }

    /**
     * The only mutator; it lets code mark a message as delivered or not delivered after it is
     * built.
     */
    public final void setDelivered(boolean isDelivered) {
        this.isDelivered = isDelivered;
    }

    /**
     * Builds a new Gson on each call and writes every field, so isDelivered is included next to
     * the annotated keys; for example, a message built by the constructor gets "isDelivered":true
     * in its output.
     */
    public final String toJSON() {
        return new com.google.gson.Gson().toJson(this);
    }
}
