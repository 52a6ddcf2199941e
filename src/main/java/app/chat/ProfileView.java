package app.chat;

/**
 * The screen a SingleCallTracker reports to; the profile screen implements it.
 */
public interface ProfileView {
}
