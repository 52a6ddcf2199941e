package handlers;

import android.os.Handler;
import android.os.Message;

import app.ui.feedback.SnackbarManager;
import app.ui.feedback.SnackbarRecord;
import app.ui.feedback.TransientBar;

/**
 * Handler callback of a message queue owned by target; kind 3 is SnackbarManager's timeout
 * queue, where message 0 carries the record whose time ran out.
 */
public final class HandlerCallbacks implements Handler.Callback {
    public final Object target;
    public final int kind;

    public HandlerCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (this.kind == 3 && message.what == 0) {
            SnackbarManager manager = (SnackbarManager) this.target;
            SnackbarRecord record = (SnackbarRecord) message.obj;
            synchronized (manager.lock) {
                if (manager.currentRecord == record || manager.nextRecord == record) {
                    manager.dispatchDismiss(record, TransientBar.DISMISS_EVENT_TIMEOUT);
                }
            }
            return true;
        }
        return false;
    }
}
