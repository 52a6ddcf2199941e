package event;

/**
 * Published when the current user blocked or unblocked someone, so lists of followers, followings and conversations refresh.
 */
public final class UserBlockedEvent {
}
