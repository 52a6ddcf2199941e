// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package permission;

import android.location.LocationManager;

/** The framework providers, GPS first. */
public final class DefaultProvider {
    public String[] providers() {
        return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    }
}
