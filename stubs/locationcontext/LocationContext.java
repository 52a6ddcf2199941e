// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package locationcontext;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/** Where the location is asked from: the application context and, weakly, the activity or fragment. */
public final class LocationContext {
    public final Context context;
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    public WeakReference<Object> fragmentRef = new WeakReference<>(null);

    public LocationContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }
}
