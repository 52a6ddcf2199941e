package app.ui.feedback;

/**
 * What SnackbarManager keeps for one bar: the bar itself, which it asks to show and dismiss.
 */
public final class Callback {
    public final TransientBar transientBar;

    public Callback(TransientBar transientBar) {
        this.transientBar = transientBar;
    }
}
