package event;

/**
 * Published when a new story was uploaded, so the story row loads again.
 */
public final class StoryCreatedEvent {
}
