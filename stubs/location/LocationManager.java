// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package location;

import locationcontext.LocationContext;
import locationconfig.LocationConfig;
import locationlistener.LocationListener;
import permission.PermissionHelper;

/** Gets the device location for its listener once the permissions are granted. */
public final class LocationManager {
    public final PermissionHelper permissionHelper;
    public final LocationController locationController;
    public LocationListener listener;

    public LocationManager(LocationManagerBuilder builder) {
        LocationContext context = (LocationContext) builder.context;
        this.listener = builder.owner instanceof LocationListener ? (LocationListener) builder.owner : null;
        this.permissionHelper = new PermissionHelper(context);
        this.locationController = new LocationController(context, (LocationConfig) builder.config, this);
    }
}
