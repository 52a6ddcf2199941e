package app.chat;

/**
 * The screen an ApiCallTracker reports to; the edit-profile screen implements it.
 */
public interface ActivityRef {
}
