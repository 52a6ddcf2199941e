// Stand-in for Google Play Core in-app updates (not served): the app's update check runs against it; there is no store, so no update is ever available.
package mc;

import android.content.Context;

/** Creates the update manager of a context's package. */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        Context applicationContext = context.getApplicationContext();
        return new AppUpdateManager(applicationContext != null ? applicationContext : context);
    }
}
