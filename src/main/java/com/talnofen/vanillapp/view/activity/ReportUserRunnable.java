/*
 * Drives reporting a user from the profile screen in steps selected by kind. Kind 0 builds a menu
 * of report reasons, and kinds 1 to 3 show a confirmation naming the user and the reason;
 * confirming hands the user id to a ContextCommandRunnable. Kind 4 reuses the same untyped fields
 * for an unrelated job built by the third constructor. There, resources holds the owner, context
 * the target, userName a callback and userId an attempt number. run casts the fields by kind, so a
 * field of the wrong type throws ClassCastException.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ReportUserRunnable implements Runnable {
    /**
     * Set to 0 by the UserProfileActivity constructor, to 4 by the retry constructor, and by the
     * caller otherwise; any value outside 0 to 3 takes the default branch.
     */
    public final int kind;
    /**
     * Holds a Context for kinds 0 to 3 and the retry target for kind 4.
     */
    public final Object context;
    /**
     * Holds a Resources for kinds 0 to 3 and the owner for kind 4.
     */
    public final Object resources;
    /**
     * Holds the user name for kinds 0 to 3 and the callback for kind 4.
     */
    public final Object userName;
    /**
     * The reported user's id for kinds 0 to 3; for kind 4, the current attempt number.
     */
    public final int userId;

    public ReportUserRunnable(int userId, int kind, Context context, Resources resources, String userName) {
        this.kind = kind;
        this.context = context;
        this.resources = resources;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public final void run() {
        int userId = this.userId;
        int kind = this.kind;
        Object nameArg = this.userName;
        Object contextArg = this.context;
        Object resourcesArg = this.resources;
        switch (kind) {
            case 0: {
                Resources res = (Resources) resourcesArg;
                Context currentContext = (Context) contextArg;
                String name = (String) nameArg;
                int profileMode = UserProfileActivity.profileMode;
                CommonUtils.checkParameterNotNull(currentContext, "$currentContext");
                ArrayList arrayList = new ArrayList();
                // The abusive chat reason is offered only when the static profileMode is 1;
                // otherwise the menu has two items.
                if (UserProfileActivity.profileMode == 1) {
                    String string = res.getString(R.string.report_type_abusive_chat);
                    ReportUserRunnable reportUserRunnable = new ReportUserRunnable(userId, 1, currentContext, res, name);
                    // Each menu item builds a new instance with the same user, context, resources
                    // and name, so the chosen reason runs as kind 1, 2 or 3.
                    arrayList.add(new ContextMenuItem(0, string, 1, reportUserRunnable));
                }
                arrayList.add(new ContextMenuItem(0, res.getString(R.string.report_type_annoying_photos), 2, new ReportUserRunnable(userId, 2, currentContext, res, name)));
                arrayList.add(new ContextMenuItem(0, res.getString(R.string.report_type_fake_profile), 3, new ReportUserRunnable(userId, 3, currentContext, res, name)));
                CommonUtils.showContextMenu(currentContext, arrayList, null);
                return;
            }
            // Kinds 1 to 3 only ask for confirmation. ContextCommandRunnable gets codes 2, 1 and 0
            // for abusive chat, annoying photos and fake profile, so the kind number and the
            // listener code do not match.
            case 1: {
                Context currentContext = (Context) contextArg;
                Resources res = (Resources) resourcesArg;
                String name = (String) nameArg;
                int profileMode = UserProfileActivity.profileMode;
                CommonUtils.checkParameterNotNull(currentContext, "$currentContext");
                CommonUtils.showConfirmDialog(currentContext, res.getString(R.string.are_you_sure), res.getString(R.string.report_user_confirmation, new Object[]{name, res.getString(R.string.report_type_abusive_chat)}), new ContextCommandRunnable(currentContext, userId, 2));
                return;
            }
            case 2: {
                Context currentContext = (Context) contextArg;
                Resources res = (Resources) resourcesArg;
                String name = (String) nameArg;
                int profileMode = UserProfileActivity.profileMode;
                CommonUtils.checkParameterNotNull(currentContext, "$currentContext");
                CommonUtils.showConfirmDialog(currentContext, res.getString(R.string.are_you_sure), res.getString(R.string.report_user_confirmation, new Object[]{name, res.getString(R.string.report_type_annoying_photos)}), new ContextCommandRunnable(currentContext, userId, 1));
                return;
            }
            case 3: {
                Context currentContext = (Context) contextArg;
                Resources res = (Resources) resourcesArg;
                String name = (String) nameArg;
                int profileMode = UserProfileActivity.profileMode;
                CommonUtils.checkParameterNotNull(currentContext, "$currentContext");
                CommonUtils.showConfirmDialog(currentContext, res.getString(R.string.are_you_sure), res.getString(R.string.report_user_confirmation, new Object[]{name, res.getString(R.string.report_type_fake_profile)}), new ContextCommandRunnable(currentContext, userId, 0));
                return;
            }
            default: {
                // Runs an attempt while connected; otherwise reschedules it with the next attempt number.
                d7.h_2 owner = (d7.h_2) resourcesArg;
                y6.i_2 target = (y6.i_2) contextArg;
                Runnable callback = (Runnable) nameArg;
                d7.k_2 retryScheduler = owner.d;
                f7.b_2 guard = owner.f;
                try {
                    e7.d_2 eventSource = owner.c;
                    Objects.requireNonNull(eventSource);
                    r1.c_2 cleanupTask = new r1.c_2(eventSource, 7);
                    ((e7.l_2) guard).v(cleanupTask);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) owner.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    // For example, attempt 3 with no connected network is handed to the scheduler
                    // as 4, while with a connected one owner.a gets 3.
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                        e7.l_2 eventStore = (e7.l_2) guard;
                        SQLiteDatabase database = eventStore.a();
                        eventStore.s(new r1.c_2(database, 10), new e0.e_2(24));
                        int nextAttempt = userId + 1;
                        try {
                            ((d7.c_2) retryScheduler).a(target, nextAttempt, false);
                            // The transaction is marked successful only after the scheduler call
                            // returns. If that call throws, endTransaction in the finally block
                            // still runs without the mark, so SQLite rolls the transaction back.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } else {
                        owner.a(target, userId);
                    }
                } catch (SynchronizationException unused) {
                    ((d7.c_2) retryScheduler).a(target, userId + 1, false);
                } finally {
                    // A SynchronizationException from any step also reschedules with the attempt
                    // number plus one. The callback runs in finally, so it runs once whether the
                    // attempt ran, was rescheduled or threw.
                    callback.run();
                }
                return;
            }
        }
    }

    /**
     * Builds the kind 0 menu step, taking the activity as the context.
     */
    public ReportUserRunnable(int userId, UserProfileActivity activity, Resources resources, String userName) {
        this.kind = 0;
        this.resources = resources;
        this.context = activity;
        this.userName = userName;
        this.userId = userId;
    }

    /**
     * Packs the retry job into the shared fields; see the kind notes on each field.
     */
    public ReportUserRunnable(d7.h_2 owner, y6.i_2 target, int attempt, Runnable callback) {
        this.kind = 4;
        this.resources = owner;
        this.context = target;
        this.userId = attempt;
        this.userName = callback;
    }
}
