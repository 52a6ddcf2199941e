// Stand-in for Google Play Core in-app updates (not served): the app's update check runs against it; there is no store, so no update is ever available.
package mc;

/** Options of an update flow; a() gives the immediate update type the app asks for. */
public final class AppUpdateOptions {
    public static final int IMMEDIATE = 1;

    public final int appUpdateType;

    public AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions a() {
        return new AppUpdateOptions(IMMEDIATE);
    }
}
