package app.ui.feedback;

/**
 * Told when a transient bar has been shown and when it has been dismissed; both do nothing unless
 * overridden. event is one of the TransientBar.DISMISS_EVENT_* codes.
 */
public abstract class SnackbarHost {
    public void onShown(TransientBar bar) {
    }

    public void onDismissed(TransientBar bar, int event) {
    }
}
