package event;

/**
 * Published when the premium subscription has ended or was cancelled.
 */
public final class SubscriptionCanceledEvent {
}
