package event;

/**
 * Published when the feed should load again from its first page.
 */
public final class FeedRefreshEvent {
}
