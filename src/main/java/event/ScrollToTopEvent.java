package event;

/**
 * Published when the selected tab is tapped again, so its list scrolls back to the top.
 */
public final class ScrollToTopEvent {
}
