package app.chat;

/**
 * The screen a UserSettingsPresenter reports its request results to (UserSettingsActivity).
 */
public interface UserSettingsActivityPresenterListener {
}
