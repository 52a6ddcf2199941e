package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the app's activities: how many are started, and which one was resumed last.
 * The kind passed in selects nothing yet; MyApp registers the one instance it needs.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public static volatile int startedCount;

    public final int kind;

    public ActivityLifecycleTracker(int kind) {
        this.kind = kind;
    }

    /** The activity resumed last, or null once it is destroyed. */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** True while at least one activity is started. */
    public static boolean isInForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
