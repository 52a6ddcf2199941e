// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package settings;

import android.app.Activity;

import java.lang.ref.WeakReference;

import locationconfig.LocationConfig;
import locationcontext.LocationContext;

/** Checks whether the device can give a location at all, with the activity to send the user to the settings from. */
public class LocationSettings {
    public LocationContext context;
    public LocationConfig config;
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
}
