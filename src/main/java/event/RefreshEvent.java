package event;

/**
 * Published when a list should go back to its top and show fresh content.
 */
public final class RefreshEvent {
}
