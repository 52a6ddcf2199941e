/*
 * Holds the data for one push notification between two users: a case number, the sender's details,
 * the receiver's token and id, and optional message fields. The constructor fills six fields, and
 * message, messageType and requestMessage stay null until their setters run. No field is checked
 * for null, and any field, case_ included, can be replaced through its setter.
 */
package com.talnofen.vanillapp.model;

public final class PushNotification {
    public static final int $stable = 8;
    /**
     * Named case_ because case is a Java keyword; the accessors drop the underscore as getCase and
     * setCase.
     */
    private int case_;
    private String message;
    /**
     * Declared Integer rather than int so it can be null. It stays null until setMessageType is
     * called, and unboxing it to int before then throws NullPointerException.
     */
    private Integer messageType;
    private String receiverToken;
    /**
     * Both user ids are Strings here, unlike the int user ids held by Event and MessageEvent.
     */
    private String receiverUserId;
    private String requestMessage;
    private String senderProfilePhotoURL;
    private String senderUserId;
    private String senderUsername;

    /**
     * The sender's id, name and photo come before the receiver's token and id; the three optional
     * message fields are left out.
     */
    public PushNotification(int case_, String senderUserId, String senderUsername, String senderProfilePhotoURL, String receiverToken, String receiverUserId) {
        this.case_ = case_;
        this.senderUserId = senderUserId;
        this.senderUsername = senderUsername;
        this.senderProfilePhotoURL = senderProfilePhotoURL;
        this.receiverToken = receiverToken;
        this.receiverUserId = receiverUserId;
    }

    public final int getCase() {
        return this.case_;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getMessageType() {
        return this.messageType;
    }

    public final String getReceiverToken() {
        return this.receiverToken;
    }

    public final String getReceiverUserId() {
        return this.receiverUserId;
    }

    public final String getRequestMessage() {
        return this.requestMessage;
    }

    public final String getSenderProfilePhotoURL() {
        return this.senderProfilePhotoURL;
    }

    public final String getSenderUserId() {
        return this.senderUserId;
    }

    public final String getSenderUsername() {
        return this.senderUsername;
    }

    public final void setCase(int case_) {
        this.case_ = case_;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public final void setReceiverToken(String receiverToken) {
        this.receiverToken = receiverToken;
    }

    public final void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public final void setRequestMessage(String requestMessage) {
        this.requestMessage = requestMessage;
    }

    public final void setSenderProfilePhotoURL(String senderProfilePhotoURL) {
        this.senderProfilePhotoURL = senderProfilePhotoURL;
    }

    public final void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public final void setSenderUsername(String senderUsername) {
        this.senderUsername = senderUsername;
    }
}
