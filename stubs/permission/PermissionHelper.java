// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package permission;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import locationcontext.LocationContext;

/** Checks and requests the location permissions (request code 23). */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 23;

    public final WeakReference<LocationContext> contextRef;
    public final String[] permissions;
    public int[] lastResults;

    public PermissionHelper(LocationContext context) {
        this.contextRef = new WeakReference<>(context);
        this.permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /** Asks the user for the permissions; false when there is no activity to ask from. */
    public boolean hasPermissions() {
        LocationContext context = contextRef.get();
        Activity activity = context == null ? null : context.getActivity();
        if (activity == null) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        return true;
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            this.lastResults = grantResults;
        }
    }
}
