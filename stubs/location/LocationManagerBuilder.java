// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package location;

import android.content.Context;

import locationcontext.LocationContext;

/** Collects the parts of a LocationManager: where it runs, its configuration, its listener and its settings check. */
public final class LocationManagerBuilder {
    public Object context;
    public Object config;
    public Object owner;
    public Object settings;

    public LocationManagerBuilder(Context applicationContext) {
        this.context = new LocationContext(applicationContext);
    }
}
