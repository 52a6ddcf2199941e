// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package locationlistener;

import android.location.Location;

/** Receives the location, or the reason why none could be had (2 permission denied, 3 no location provider enabled). */
public interface LocationListener {
    void updateLocation(Location location);

    void showError(int type);
}
