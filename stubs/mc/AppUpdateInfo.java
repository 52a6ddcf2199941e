// Stand-in for Google Play Core in-app updates (not served): the app's update check runs against it; there is no store, so no update is ever available.
package mc;

import android.app.PendingIntent;

/**
 * What the store knows about an update of the package. a is the availability: 1 none, 2 an update
 * is available, 3 an update is in progress.
 */
public final class AppUpdateInfo {
    public final String packageName;
    public final int a;
    public final PendingIntent immediateUpdateIntent;

    public AppUpdateInfo(String packageName, int availability, PendingIntent immediateUpdateIntent) {
        this.packageName = packageName;
        this.a = availability;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    /** The intent that starts an update of the given type, or null when that type is not allowed. */
    public final PendingIntent a(AppUpdateOptions options) {
        return options.appUpdateType == AppUpdateOptions.IMMEDIATE ? immediateUpdateIntent : null;
    }
}
