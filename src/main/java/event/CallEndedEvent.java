package event;

/**
 * Posted when the ongoing call is hung up from its notification.
 */
public final class CallEndedEvent {
}
