package event;

/**
 * Published when the server refuses a premium feature because the user has no subscription.
 */
public final class SubscriptionRequiredEvent {
}
