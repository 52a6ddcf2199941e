// Stand-in for Google Play Core in-app updates (not served): the app's update check runs against it; there is no store, so no update is ever available.
package mc;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Asks the store about updates of this package and starts update flows. */
public final class AppUpdateManager {
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** Without a store, the answer is always "no update available". */
    public final Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(context.getPackageName(), 1, null));
    }

    /** Starts the update flow; returns false when the info allows no such update. */
    public final boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) {
        if (activity == null || info.a(options) == null) {
            return false;
        }
        try {
            activity.startIntentSenderForResult(info.a(options).getIntentSender(), requestCode, null, 0, 0, 0);
            return true;
        } catch (IntentSender.SendIntentException e) {
            return false;
        }
    }
}
