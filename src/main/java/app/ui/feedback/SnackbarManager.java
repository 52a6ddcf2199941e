/*
 * Coordinates snackbars through one shared instance: currentRecord is the bar now showing and
 * nextRecord the one waiting. Show and dismiss requests become messages on TransientBar's handler,
 * while timeouts are posted to this class's own main-looper handler with the record as token.
 * pauseTimeout and resumeTimeout take the lock themselves. showNextLocked and
 * scheduleTimeoutLocked don't take it, so callers must already hold it. Records hold callbacks
 * weakly, so a bar whose callback has been collected is dropped instead of shown.
 */
package app.ui.feedback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import handlers.HandlerCallbacks;

public final class SnackbarManager {
    /**
     * The value 0 is shared with MSG_SHOW, but the two go to different handlers, so they don't
     * clash.
     */
    private static final int MSG_TIMEOUT = 0;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    /**
     * A duration of -2 never gets a timeout. -1 means the short timeout, and positive values are
     * milliseconds.
     */
    static final int LENGTH_INDEFINITE = -2;
    static final int LENGTH_SHORT = -1;

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static SnackbarManager instance;

    /**
     * Guards currentRecord, nextRecord and each record's paused flag.
     */
    public final Object lock = new Object();

    /**
     * Timeout messages use the record as their object, so removeCallbacksAndMessages(record)
     * cancels only that record's pending timeout.
     */
    public final Handler handler =
            new Handler(Looper.getMainLooper(), new HandlerCallbacks(this, 3));


    public SnackbarRecord currentRecord;

    public SnackbarRecord nextRecord;


    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Compares the callback by identity with the one the current record still holds. A null
     * callback, no current record, or a collected callback all give false.
     */
    public final boolean isCurrent(Callback callback) {
        return currentRecord != null && callback != null && currentRecord.callbackRef.get() == callback;
    }

    private static final int MSG_DISMISS = 1;

    private static final int MSG_SHOW = 0;

    @SuppressWarnings({"WeakerAccess", "RestrictedApi"})
    public final void pauseTimeout(Callback callback) {
        synchronized (lock) {
            // The paused check makes repeated pause calls harmless. Only the first call removes
            // the pending timeout.
            if (isCurrent(callback) && !currentRecord.paused) {
                currentRecord.paused = true;
                handler.removeCallbacksAndMessages(currentRecord);
            }
        }
    }

    @SuppressWarnings({"WeakerAccess", "RestrictedApi"})
    public final void resumeTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && currentRecord.paused) {
                currentRecord.paused = false;
                // Resuming restarts the full duration from the beginning; it does not continue
                // from the time that was left.
                scheduleTimeoutLocked(currentRecord);
            }
        }
    }

    @SuppressWarnings("RestrictedApi")
    public final boolean dispatchDismiss(SnackbarRecord record, int event) {
        // If the callback has been collected, nothing is cancelled or sent, and false tells the
        // caller the dismiss did not happen.
        Callback callback = (Callback) record.callbackRef.get();
        if (callback != null) {
            // Make sure we remove any timeouts for the SnackbarRecord
            handler.removeCallbacksAndMessages(record);
            Handler barHandler = TransientBar.handler;
            // The dismiss message carries the event code in arg1 and the callback's bar as its
            // object.
            barHandler.sendMessage(barHandler.obtainMessage(MSG_DISMISS, event, 0, callback.transientBar));
            return true;
        }
        return false;
    }

    @SuppressWarnings("RestrictedApi")
    public final void showNextLocked() {
        if (nextRecord != null) {
            // The waiting record is promoted and the slot cleared, even if its callback turns out
            // to be gone.
            currentRecord = nextRecord;
            nextRecord = null;

            Callback callback = (Callback) currentRecord.callbackRef.get();
            if (callback != null) {
                Handler barHandler = TransientBar.handler;
                // The show message carries the callback's bar, which TransientBar's handler shows.
                barHandler.sendMessage(barHandler.obtainMessage(MSG_SHOW, callback.transientBar));
            } else {
                // The callback doesn't exist any more, clear out the Snackbar
                currentRecord = null;
            }
        }
    }

    @SuppressWarnings("RestrictedApi")
    public final void scheduleTimeoutLocked(SnackbarRecord r) {
        // -2 returns before any removal, so an earlier timeout for this record is not cancelled
        // here.
        if (r.duration == LENGTH_INDEFINITE) {
            // If we're set to indefinite, we don't want to set a timeout
            return;
        }

        // Mapping: 4000 gives 4000 ms, -1 gives 1500 ms, and 0 or any other negative except -2
        // gives the 2750 ms default.
        int durationMs = LONG_DURATION_MS;
        if (r.duration > 0) {
            durationMs = r.duration;
        } else if (r.duration == LENGTH_SHORT) {
            durationMs = SHORT_DURATION_MS;
        }
        // Clears any earlier timeout for this record first, so rescheduling never leaves two
        // pending.
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, r), durationMs);
    }
}
