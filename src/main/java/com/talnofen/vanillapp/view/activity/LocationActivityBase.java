/*
 * Base activity that owns a location.LocationManager and ties it to the activity lifecycle.
 * handleCreate builds the manager with a fixed configuration, and the final onPause, onResume and
 * onDestroy overrides forward to the manager's controller. requestLocation starts updates once
 * every listed permission is granted. Hilt wiring sits alongside: a context-available listener is
 * registered in the constructor, and the component manager is created lazily. locationManager is
 * assigned only in handleCreate, so every other handler needs handleCreate to have run first.
 */
package com.talnofen.vanillapp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talnofen.vanillapp.util.CommonUtils;

import java.lang.ref.WeakReference;

public abstract class LocationActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object>, locationlistener.LocationListener {
    /**
     * Null until handleCreate runs; requestLocation reports that case with an
     * IllegalStateException.
     */
    public location.LocationManager locationManager;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltComponentManager;
    public final Object componentLock;
    public boolean injected;

    public LocationActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so that the listener is in place before the activity gets
        // its context.
        this.addOnContextAvailableListener((new base.ActivityCallback(this, 6)));
    }

    public final void requestLocation() {
        location.LocationManager locationManager = this.locationManager;
        if (locationManager == null) {
            throw new IllegalStateException("locationManager is null. Make sure you call super.initialize before attempting to getLocation");
        }
        permission.PermissionHelper permissionHelper = locationManager.permissionHelper;
        // contextRef is a weak reference whose referent may already have been collected; the
        // context is read from the LocationContext it holds.
        Context context = permissionHelper.contextRef.get() == null ? null : ((locationcontext.LocationContext) permissionHelper.contextRef.get()).context;
        // Stays false when there is no context or any required permission is missing.
        boolean granted = false;
        if (context != null) {
            String[] permissions = permissionHelper.permissions;
            int length = permissions.length;
            int position = 0;
            // Walks the permission list and stops at the first permission not granted, since
            // checkSelfPermission returns 0 for PERMISSION_GRANTED; reaching the end sets granted.
            // An empty list with a live context counts as granted.
            while (true) {
                if (position >= length) {
                    granted = true;
                    break;
                }
                String permissionName = permissions[position];
                if (androidx.core.content.ContextCompat.checkSelfPermission(permissionHelper.contextRef.get() == null ? null : ((locationcontext.LocationContext) permissionHelper.contextRef.get()).context, permissionName) != 0) {
                    break;
                }
                position++;
            }
        }
        if (granted) {
            locationManager.locationController.startLocationUpdates();
        } else if (!permissionHelper.hasPermissions()) {
            locationlistener.LocationListener locationListener = locationManager.listener;
            if (locationListener != null) {
                LocationActivity activity = (LocationActivity) locationListener;
                activity.showError(2);
            }
        }
    }

    /**
     * Calls super first, then passes every result on to the location controller.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.locationManager.locationController.handleResult(requestCode, resultCode, data);
    }

    /**
     * Runs super.onCreate first, then assembles the manager from a builder. No method in this
     * class calls it, yet every lifecycle handler here depends on the manager it creates.
     */
    public final void handleCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location.LocationManagerBuilder builder = new location.LocationManagerBuilder(this.getApplicationContext());
        locationconfig.LocationConfig config = new locationconfig.LocationConfig();
        config.enabled = false;
        config.provider = new provider.ProviderBuilder(16).build();
        locationconfig.RequestConfig requestConfig = new locationconfig.RequestConfig();
        requestConfig.waitForAccuracy = false;
        requestConfig.fallbackToLast = true;
        // 5000L milliseconds is five seconds.
        requestConfig.intervalMillis = 5000L;
        config.requestConfig = new locationconfig.RequestConfig(requestConfig);
        locationconfig.FilterConfig filterConfig = new locationconfig.FilterConfig();
        filterConfig.addPriority(2);
        filterConfig.addPriority(3);
        if (filterConfig.tagFilter == null && "".length() > 0) {
            filterConfig.tagFilter = new filter.TagFilter("");
        }
        config.filterConfig = new locationconfig.FilterConfig(filterConfig);
        // If the built provider is null, it is replaced by one built with DefaultProvider as its
        // fallback.
        if (config.provider == null) {
            provider.ProviderBuilder providerBuilder = new provider.ProviderBuilder(16);
            providerBuilder.fallbackProvider = new permission.DefaultProvider();
            config.provider = providerBuilder.build();
        }
        builder.config = new locationconfig.LocationConfig(config);
        locationcontext.LocationContext builderContext = (locationcontext.LocationContext) builder.context;
        builderContext.getClass();
        // Weak references do not keep the activity from being garbage collected while the location
        // objects still point at it; the fragment slot is left empty.
        builderContext.activityRef = new WeakReference<>(this);
        builderContext.fragmentRef = new WeakReference<>(null);
        builder.owner = this;
        locationcontext.LocationContext locationContext = (locationcontext.LocationContext) builder.context;
        // Context and config must both be present before the settings are filled in; if either is
        // missing, an IllegalStateException is thrown.
        if (locationContext == null) {
            throw new IllegalStateException("You must set a context to LocationManager.");
        }
        locationconfig.LocationConfig locationConfig = (locationconfig.LocationConfig) builder.config;
        if (locationConfig == null) {
            throw new IllegalStateException("You must set a configuration object.");
        }
        // A settings object is created only when the builder has none, and it is then bound to the
        // same context, config and activity.
        if ((settings.LocationSettings) builder.settings == null) {
            builder.settings = new locationsettings.SettingsHolder();
        }
        settings.LocationSettings locationSettings = (settings.LocationSettings) builder.settings;
        locationSettings.context = locationContext;
        locationSettings.config = locationConfig;
        locationSettings.activityRef = new WeakReference<>(this);
        this.locationManager = new location.LocationManager(builder);
    }

    public final void handleDestroy() {
        // The controller is stopped before super.onDestroy, while the activity is still intact;
        // handlePause uses the same order, and handleResume the reverse.
        this.locationManager.locationController.destroy();
        super.onDestroy();
    }

    public final void handlePause() {
        this.locationManager.locationController.pause();
        super.onPause();
    }

    public final void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the helper receives the same request code, permissions and
        // results.
        this.locationManager.permissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    public final void handleResume() {
        super.onResume();
        this.locationManager.locationController.resume();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built manager, and the lock ensures only one manager is created.
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.hiltComponentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory from super through CommonUtils.createActivityViewModel and
        // uses whatever it returns.
        return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        this.handleDestroy();
    }

    @Override
    public final void onPause() {
        this.handlePause();
    }

    @Override
    public final void onResume() {
        this.handleResume();
    }
}
