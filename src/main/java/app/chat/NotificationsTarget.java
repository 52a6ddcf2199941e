package app.chat;

/**
 * The screen a NotificationsHolder reports its request results to (NotificationsFragment).
 */
public interface NotificationsTarget {
}
