package com.talnofen.vanillapp.view.fragment;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.mlkit_common.q5_2;
import com.google.android.gms.internal.mlkit_common.v5_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;

import app.translate2.ModelTaskListener;
import databinding.LikeNotificationBinding;
import mapdelegate.MapDelegateProxy;
import mapmodel.MarkerSettings;
import maps.MapListenerStub;
import maps.MapReadyListener;
import parcelutil.ParcelHelper;
import res.ColorResources;

import java.util.Iterator;

/**
 * Sets up the map once it is ready: shows the most accurate known device location,
 * or the location handed to the fragment.
 */
public final class MapReadyCallback implements MapReadyListener {
    public final SendLocationMapFragment fragment;

    public MapReadyCallback(SendLocationMapFragment f) {
        fragment = f;
    }

    @Override
    public final void onMapReady(LikeNotificationBinding googleMap) {
        SendLocationMapFragment frag = fragment;

        // Stored first, so every later call through frag.mapDelegate uses this same map.
        frag.mapDelegate = googleMap;
        // intentCase 2 only shows the handed location. Every other value looks up the device
        // location and needs a location permission.
        if (frag.intentCase != 2) {

            LatLng loc = frag.location;
            // Starts at zoom 6 on the handed location and zooms to 16 only if a device location is
            // found.
            googleMap.moveCamera(v5_2.f(loc, 6.0F));

            // checkPermission returns 0 when granted, so either fine or coarse location is enough.
            if (ColorResources.checkPermission(frag.n(), "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ColorResources.checkPermission(frag.n(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                Location location3 = null;
                Location bestLocation = null;

                try {
                    w8_2 delegate = (MapDelegateProxy) googleMap.delegate;
                    Parcel stub = delegate.t1();
                    int defaultVal = ParcelHelper.defaultValue;
                    stub.writeInt(1);
                    delegate.o3(stub, 22);
                } catch (RemoteException re) {
                    // A binder failure is rethrown unchecked and stops the rest of the setup.
                    throw new RuntimeRemoteException(re);
                }

                Context ctx = frag.n();
                LocationManager locationManager =
                        (LocationManager) ctx.getSystemService("location");

                // Only enabled providers are listed; with none, no marker is added.
                Iterator<String> iterator = locationManager.getProviders(true).iterator();

                // keeps the most accurate last known location; a lost permission leaves none
                while (true) {
                    if (!iterator.hasNext()) {
                        location3 = bestLocation;
                        break;
                    }
                    String provider = iterator.next();
                    ctx = frag.n();
                    // Rechecked for each provider. If the permission is lost, the loop stops and
                    // any best location found so far is dropped, leaving location3 null.
                    if (ColorResources.checkPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") != 0
                            && ColorResources.checkPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        Toast.makeText(frag.n(),
                                frag.s(R.string.permission_needed), 0).show();
                        break;
                    }

                    Location l = locationManager.getLastKnownLocation(provider);
                    // A lower accuracy value means a tighter radius, so a 12 m fix replaces a 40 m
                    // one. On a tie the earlier provider is kept.
                    if (l != null && (bestLocation == null || (l.getAccuracy() < bestLocation.getAccuracy()))) {
                        bestLocation = l;
                    }
                }

                if (location3 != null) {
                    // 8 is View.GONE, so the layout is animated in only when it is hidden.
                    if (frag.sendLocationLayout.getVisibility() == 8) {
                        q5_2.a(frag.sendLocationLayout, 0.0F, 1.0F, 150, 0);
                    }

                    // Shared statically with UserConversationActivity.
                    UserConversationActivity.lastLatLng = new LatLng(location3.getLatitude(), location3.getLongitude());

                    LikeNotificationBinding dg = frag.mapDelegate;
                    MarkerSettings markerOptions = new MarkerSettings();
                    LatLng ll = new LatLng(location3.getLatitude(), location3.getLongitude());
                    markerOptions.setPosition(ll);
                    dg.addMarker(markerOptions);

                    frag.mapDelegate.animateCamera(v5_2.f(new LatLng(location3.getLatitude(), location3.getLongitude()), 16.0F));
                }

                // The listener is registered whether or not a location was found.
                LikeNotificationBinding delQ = frag.mapDelegate;
                ModelTaskListener tasks = new ModelTaskListener(this);

                try {
                    w8_2 delegate2 = (MapDelegateProxy) delQ.delegate;
                    MapListenerStub callback = new MapListenerStub(tasks);

                    Parcel stub2 = delegate2.t1();
                    ParcelHelper.writeBinder(stub2, callback);
                    delegate2.o3(stub2, 28);
                } catch (RemoteException re2) {
                    throw new RuntimeRemoteException(re2);
                }
            } else {
                Context ctx = frag.n();
                String msg = frag.s(R.string.permission_needed);
                Toast.makeText(ctx, msg, 0).show();
            }
        } else {
            LatLng loc = frag.location;
            // No permission check in this branch; nothing is shown when no location was handed in.
            if (loc != null) {
                MarkerSettings markerOptions = new MarkerSettings();
                markerOptions.setPosition(loc);
                googleMap.addMarker(markerOptions);

                LikeNotificationBinding del = frag.mapDelegate;
                LatLng ll = frag.location;
                del.moveCamera(v5_2.f(ll, 16.0F));
            }
        }
    }
}
