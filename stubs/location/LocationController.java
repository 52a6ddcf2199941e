// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import locationconfig.LocationConfig;
import locationcontext.LocationContext;
import locationlistener.LocationListener;

/**
 * Delivers one location: the last known one when the configuration allows it, otherwise the first
 * update of an enabled provider (GPS first). No enabled provider is reported as error 3.
 */
public final class LocationController implements android.location.LocationListener {
    public static final int ERROR_NO_PROVIDER = 3;

    private final LocationContext context;
    private final LocationConfig config;
    private final LocationManager owner;
    private boolean updating;
    private boolean paused;

    public LocationController(LocationContext context, LocationConfig config, LocationManager owner) {
        this.context = context;
        this.config = config;
        this.owner = owner;
    }

    private android.location.LocationManager system() {
        return (android.location.LocationManager) context.context.getSystemService(Context.LOCATION_SERVICE);
    }

    private String[] providers() {
        if (config != null && config.provider != null && config.provider.fallbackProvider != null) {
            return config.provider.fallbackProvider.providers();
        }
        return new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER};
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        android.location.LocationManager manager = system();
        String enabledProvider = null;
        for (String provider : providers()) {
            if (manager != null && manager.isProviderEnabled(provider)) {
                enabledProvider = provider;
                break;
            }
        }
        if (enabledProvider == null) {
            fail(ERROR_NO_PROVIDER);
            return;
        }
        if (config == null || config.requestConfig.fallbackToLast) {
            for (String provider : providers()) {
                if (!manager.isProviderEnabled(provider)) {
                    continue;
                }
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (config == null || config.filterConfig.tagFilter == null || config.filterConfig.tagFilter.accepts(last.getProvider()))) {
                    deliver(last);
                    return;
                }
            }
        }
        long interval = config == null ? 5000L : config.requestConfig.intervalMillis;
        updating = true;
        manager.requestLocationUpdates(enabledProvider, interval, 0f, this, Looper.getMainLooper());
    }

    private void deliver(Location location) {
        LocationListener listener = owner.listener;
        if (listener != null) {
            listener.updateLocation(location);
        }
    }

    private void fail(int type) {
        LocationListener listener = owner.listener;
        if (listener != null) {
            listener.showError(type);
        }
    }

    private void stopUpdates() {
        if (updating) {
            updating = false;
            android.location.LocationManager manager = system();
            if (manager != null) {
                manager.removeUpdates(this);
            }
        }
    }

    /** Coming back from the location settings screen. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        stopUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (paused) {
            return;
        }
        stopUpdates();
        deliver(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
