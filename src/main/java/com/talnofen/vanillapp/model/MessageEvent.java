/*
 * Carries a message-related notice: a fixed messageCode chosen at construction, plus optional
 * details about the latest message, a receiver, a time zone difference and two flags. Only
 * messageCode is final and lacks a setter. Every other field starts at its Java default (null, 0
 * or false) and is filled through setters after construction.
 */
package com.talnofen.vanillapp.model;

public final class MessageEvent {
    public static final int $stable = 8;
    private boolean isNotifyTabs;
    private boolean isOptionalBool;
    private String lastMessage;
    private String lastMessageDate;
    /**
     * The sender id is a String while receiverUserId is an int, so comparing the two needs a
     * conversion first.
     */
    private String lastMessageSenderUserId;
    private int lastMessageType;
    /**
     * Set once by the constructor with no setter, so a different code needs a new instance.
     */
    private final int messageCode;
    private int receiverUserId;
    /**
     * Stored as given; the class attaches no unit to it and does no arithmetic with it.
     */
    private int timeZoneDifference;

    public MessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }

    public final String getLastMessage() {
        return this.lastMessage;
    }

    public final String getLastMessageDate() {
        return this.lastMessageDate;
    }

    public final String getLastMessageSenderUserId() {
        return this.lastMessageSenderUserId;
    }

    public final int getLastMessageType() {
        return this.lastMessageType;
    }

    public final int getMessageCode() {
        return this.messageCode;
    }

    public final int getReceiverUserId() {
        return this.receiverUserId;
    }

    public final int getTimeZoneDifference() {
        return this.timeZoneDifference;
    }

    public final boolean isNotifyTabs() {
        return this.isNotifyTabs;
    }

    public final boolean isOptionalBool() {
        return this.isOptionalBool;
    }

    public final void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public final void setLastMessageDate(String lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public final void setLastMessageSenderUserId(String lastMessageSenderUserId) {
        this.lastMessageSenderUserId = lastMessageSenderUserId;
    }

    public final void setLastMessageType(int lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public final void setNotifyTabs(boolean isNotifyTabs) {
        this.isNotifyTabs = isNotifyTabs;
    }

    public final void setOptionalBool(boolean isOptionalBool) {
        this.isOptionalBool = isOptionalBool;
    }

    public final void setReceiverUserId(int receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public final void setTimeZoneDifference(int timeZoneDifference) {
        this.timeZoneDifference = timeZoneDifference;
    }
}
