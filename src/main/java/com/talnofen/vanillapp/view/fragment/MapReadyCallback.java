/*
 * Prepares the map for SendLocationMapFragment and lets a tap choose a location. onMapReady stores
 * the map in frag.mapDelegate, then branches on frag.intentCase: with 2 it only marks
 * frag.location; otherwise it centres on frag.location, needs a location permission, marks the
 * best last known fix and registers this object as click listener. Both onMapReady and onMapClick
 * write the chosen point to the static UserConversationActivity.selectedLocation, and both reveal
 * sendLocationLayout when it is GONE.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_common.q5_2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;

import java.util.Iterator;

/**
 * Sets up the map once it is ready: shows the most accurate known device location,
 * or the location handed to the fragment.
 */
public final class MapReadyCallback implements OnMapReadyCallback, GoogleMap.OnMapClickListener {
    public final SendLocationMapFragment fragment;

    public MapReadyCallback(SendLocationMapFragment f) {
        fragment = f;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        SendLocationMapFragment frag = fragment;

        // Stored before anything else, since the later steps and onMapClick all go through
        // frag.mapDelegate.
        frag.mapDelegate = googleMap;
        if (frag.intentCase != 2) {

            LatLng loc = frag.location;
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 6.0F));

            // 0 is PackageManager.PERMISSION_GRANTED; either the fine or the coarse permission is
            // enough.
            if (ContextCompat.checkSelfPermission(frag.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ContextCompat.checkSelfPermission(frag.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                Location location3 = null;
                Location bestLocation = null;

                googleMap.setMyLocationEnabled(true);

                Context ctx = frag.requireContext();
                LocationManager locationManager =
                        (LocationManager) ctx.getSystemService("location");

                // getProviders(true) lists only enabled providers.
                Iterator<String> iterator = locationManager.getProviders(true).iterator();

                // keeps the most accurate last known location; a lost permission leaves none
                while (true) {
                    if (!iterator.hasNext()) {
                        location3 = bestLocation;
                        break;
                    }
                    String provider = iterator.next();
                    ctx = frag.requireContext();
                    // Permission is checked again per provider because getLastKnownLocation throws
                    // a SecurityException without it; Toast duration 0 is LENGTH_SHORT.
                    if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") != 0
                            && ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        Toast.makeText(frag.requireContext(),
                                frag.getString(R.string.permission_needed), 0).show();
                        break;
                    }

                    Location l = locationManager.getLastKnownLocation(provider);
                    // A lower getAccuracy() is a tighter fix: with fixes of 20 m then 8 m the 8 m
                    // one is kept, on equal accuracy the earlier provider wins, and null fixes are
                    // skipped.
                    if (l != null && (bestLocation == null || (l.getAccuracy() < bestLocation.getAccuracy()))) {
                        bestLocation = l;
                    }
                }

                if (location3 != null) {
                    // 8 is View.GONE, so this runs only while the layout is hidden; the last
                    // argument 0 equals the View.VISIBLE passed in onMapClick.
                    if (frag.sendLocationLayout.getVisibility() == 8) {
                        q5_2.a(frag.sendLocationLayout, 0.0F, 1.0F, 150, 0);
                    }

                    UserConversationActivity.selectedLocation = new LatLng(location3.getLatitude(), location3.getLongitude());

                    GoogleMap dg = frag.mapDelegate;
                    LatLng ll = new LatLng(location3.getLatitude(), location3.getLongitude());
                    // The marker is added without clearing, so it joins any marker already on the
                    // map.
                    dg.addMarker(new MarkerOptions().position(ll));

                    frag.mapDelegate.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location3.getLatitude(), location3.getLongitude()), 16.0F));
                }

                // The click listener is set only on this permitted path, so taps do nothing after
                // the permission toast or in the intentCase 2 view.
                frag.mapDelegate.setOnMapClickListener(this);
            } else {
                Context ctx = frag.requireContext();
                String msg = frag.getString(R.string.permission_needed);
                Toast.makeText(ctx, msg, 0).show();
            }
        } else {
            // intentCase 2 shows the given location at zoom 16 only if it is non-null, without
            // enabling the device location or picking.
            LatLng loc = frag.location;
            if (loc != null) {
                googleMap.addMarker(new MarkerOptions().position(loc));

                GoogleMap del = frag.mapDelegate;
                LatLng ll = frag.location;
                del.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 16.0F));
            }
        }
    }

    /**
     * A tap on the map picks that place: it becomes the location to send, marked alone on the map.
     */
    @Override
    public final void onMapClick(LatLng latLng) {
        SendLocationMapFragment frag = fragment;
        UserConversationActivity.selectedLocation = latLng;
        // Clearing first also drops the device-location marker from onMapReady along with any
        // earlier tap.
        frag.mapDelegate.clear();
        frag.mapDelegate.addMarker(new MarkerOptions().position(latLng));
        if (frag.sendLocationLayout.getVisibility() == View.GONE) {
            q5_2.a(frag.sendLocationLayout, 0.0F, 1.0F, 150, View.VISIBLE);
        }
    }
}
