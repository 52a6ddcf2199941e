/*
 * One snackbar's entry for the manager: its duration code, a paused flag, and its callback held
 * weakly so the record never keeps it alive.
 */
package app.ui.feedback;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<Callback> callbackRef;
    public int duration;
    public boolean paused;

    public SnackbarRecord(		int duration, Callback callback) {
        callbackRef = new WeakReference<>(callback);
        this.duration = duration;
    }

}
