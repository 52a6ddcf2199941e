package event;

/**
 * Published when the conversations or the conversation requests have changed.
 */
public final class ConversationsChangeEvent {
}
