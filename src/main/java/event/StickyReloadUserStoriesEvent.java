package event;

/**
 * Posted sticky when stories changed while the feed may be stopped (for example a story deleted
 * in the stories dialog); the feed reloads its story row once and removes the event.
 */
public final class StickyReloadUserStoriesEvent {
}
