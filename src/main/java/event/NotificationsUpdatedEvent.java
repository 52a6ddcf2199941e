package event;

/**
 * Published when the notification list changed elsewhere, so an emptied filter falls back to all.
 */
public final class NotificationsUpdatedEvent {
}
