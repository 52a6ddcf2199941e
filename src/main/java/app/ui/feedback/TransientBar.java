/*
 * Ties each bar to the shared SnackbarManager. show and dispatchDismiss change the manager's
 * current and next records under its lock. Messages to the main-thread handler run showView and
 * hideView, which attach or detach the view and tell the registered hosts. Each bar's
 * managerCallback is the identity the manager compares against, so a bar counts as current only
 * while its own Callback is held.
 */
package app.ui.feedback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar shown at the bottom of a parent view for a while. SnackbarManager decides which bar is
 * shown; the bar's handler adds and removes its view on the main thread. The insets kept here
 * are the system bars' and are added to the bar's margins.
 */
public abstract class TransientBar {
    /**
     * Event codes reach hideView as arg1 and are passed on to onDismissed. dismiss sends MANUAL,
     * and show sends CONSECUTIVE when a new bar displaces the current one.
     */
    public static final int DISMISS_EVENT_SWIPE = 0;
    public static final int DISMISS_EVENT_ACTION = 1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_MANUAL = 3;
    public static final int DISMISS_EVENT_CONSECUTIVE = 4;

    static final int MSG_SHOW = 0;
    static final int MSG_DISMISS = 1;

    /** Shows (MSG_SHOW, obj the bar) and dismisses (MSG_DISMISS, arg1 the event) bars. */
    public static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_SHOW) {
                ((TransientBar) message.obj).showView();
                return true;
            }
            if (message.what == MSG_DISMISS) {
                ((TransientBar) message.obj).hideView(message.arg1);
                return true;
            }
            // Other codes return false, so the Handler falls back to its own handleMessage.
            return false;
        }
    });

    public final Context context;
    public final ViewGroup targetParent;
    public final View content;
    public final FrameLayout view;
    public final Callback managerCallback;
    public final List<SnackbarHost> callbacks = new ArrayList<>();
    /**
     * The duration is copied into the record when show runs, so a later change takes effect only
     * on the next show call.
     */
    public int duration = SnackbarManager.LENGTH_SHORT;
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public TransientBar(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.context = context;
        this.targetParent = parent;
        this.content = content;
        this.view = new FrameLayout(context);
        this.view.addView(content);
        // Created once per bar. isCurrent and the next-record check compare against this exact
        // object.
        this.managerCallback = new Callback(this);
    }

    /** Puts the bar in the manager's queue; it shows when no other bar is current. */
    public void show() {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // Showing the current bar again only takes the new duration and restarts its timeout;
            // no duplicate is queued.
            if (manager.isCurrent(this.managerCallback)) {
                manager.currentRecord.duration = this.duration;
                manager.scheduleTimeoutLocked(manager.currentRecord);
                return;
            }
            // The new record replaces any bar already waiting. If the manager's dispatchDismiss
            // returns true for the current bar, the new one waits until that bar's hideView calls
            // showNextLocked. Otherwise the current slot is cleared and the new record is shown at
            // once.
            manager.nextRecord = new SnackbarRecord(this.duration, this.managerCallback);
            if (manager.currentRecord == null || !manager.dispatchDismiss(manager.currentRecord, DISMISS_EVENT_CONSECUTIVE)) {
                manager.currentRecord = null;
                manager.showNextLocked();
            }
        }
    }

    public void dismiss() {
        dispatchDismiss(DISMISS_EVENT_MANUAL);
    }

    /** Asks the manager to dismiss this bar with the given event code. */
    public void dispatchDismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(this.managerCallback)) {
                manager.dispatchDismiss(manager.currentRecord, event);
            } else if (manager.nextRecord != null && manager.nextRecord.callbackRef.get() == this.managerCallback) {
                manager.dispatchDismiss(manager.nextRecord, event);
            }
        }
    }

    /** Applies the system insets to the bar's margins. */
    public void updateMargins() {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        // Before showView adds the view, a new FrameLayout has no LayoutParams and nothing changes
        // here, which is why showView calls this again after adding it.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.bottomMargin = this.bottomInset;
            margins.leftMargin = this.leftInset;
            margins.rightMargin = this.rightInset;
            this.view.requestLayout();
        }
    }

    final void showView() {
        // Adding only when detached keeps a repeated show message from adding the view twice. The
        // bar spans the full width at the bottom.
        if (this.view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = android.view.Gravity.BOTTOM;
            this.targetParent.addView(this.view, params);
            updateMargins();
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // The timeout starts only once the view is attached, and only if the bar is still
            // current, so a bar dismissed before its show message ran gets no timer.
            if (manager.isCurrent(this.managerCallback)) {
                manager.scheduleTimeoutLocked(manager.currentRecord);
            }
        }
        for (SnackbarHost callback : this.callbacks) {
            callback.onShown(this);
        }
    }

    final void hideView(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // The manager moves on to the next bar before this view is removed and before the
            // hosts are told.
            if (manager.isCurrent(this.managerCallback)) {
                manager.currentRecord = null;
                manager.showNextLocked();
            }
        }
        // The parent is read from the view, so a bar that was never attached skips the removal.
        ViewGroup parent = (ViewGroup) this.view.getParent();
        if (parent != null) {
            parent.removeView(this.view);
        }
        for (SnackbarHost callback : this.callbacks) {
            callback.onDismissed(this, event);
        }
    }
}
