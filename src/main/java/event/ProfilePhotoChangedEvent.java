package event;

/**
 * Published when the current user's profile photo changed.
 */
public final class ProfilePhotoChangedEvent {
}
