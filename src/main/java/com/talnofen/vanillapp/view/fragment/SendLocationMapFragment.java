/*
 * Dialog fragment that shows a Google map for a location supplied in its arguments, along with a
 * send-location control. onCreateView reads intent_case, latitude and longitude from the
 * arguments. It then wires the send text to ClickDispatcher case 20, starts the MapView and
 * requests the GoogleMap asynchronously through MapReadyCallback. The remaining overrides forward
 * pause, resume, low-memory and destroy calls to the MapView. onDestroy also turns off the
 * my-location layer and clears the map before both references are released.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.HostActivity;

import app.clicks.ClickDispatcher;

public final class SendLocationMapFragment extends androidx.fragment.app.DialogFragment {
    public final HostActivity host;
    public RelativeLayout sendLocationLayout;
    public MapView mapView;
    public GoogleMap mapDelegate;
    public LatLng location;
    /**
     * Stays 0 until onCreateView runs; getInt also gives 0 when the arguments have no
     * "intent_case" key.
     */
    public int intentCase = 0;


    public SendLocationMapFragment(HostActivity host) {
        this.host = host;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_view, container, false);
        // Cleared first so that if building the LatLng throws, the field holds null and not a
        // value from an earlier view.
        location = null;
        // requireArguments throws when no Bundle was set, so this fragment must be created with
        // arguments.
        intentCase = requireArguments().getInt("intent_case");

        try {
            // getDouble returns 0.0 for a missing key, so absent coordinates give LatLng(0.0, 0.0)
            // and do not reach the catch.
            location = new LatLng(requireArguments().getDouble("latitude"), requireArguments().getDouble("longitude"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendLocationLayout = view.findViewById(R.id.sendLocationControlsRelLay);

        TextView sendLocationTextView = view.findViewById(R.id.sendLocationTextView);
        sendLocationTextView.setOnClickListener(new ClickDispatcher(this, 20));

        mapView = view.findViewById(R.id.mapView);
        // A MapView needs its owner's lifecycle forwarded to it; onCreate must come first and
        // receives the saved state.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();

        try {
            Context appContext = requireContext().getApplicationContext();
            // Initialize the maps SDK before the map is requested
            MapsInitializer.initialize(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request the map; the callback is queued until the map view has been created
        MapReadyCallback callback = new MapReadyCallback(this);
        mapView.getMapAsync(callback);

        return view;
    }


    @Override
    public final void onDestroy() {
        if (mapDelegate != null) {
            try {
                // This throws SecurityException when location permission is not held; the
                // exception is logged so that clearing and destroying still run.
                mapDelegate.setMyLocationEnabled(false);
            } catch (SecurityException e) {
                Log.e("Security", e.getMessage());
            }
            mapDelegate.clear();
        }

        if (mapView != null) {
            mapView.onDestroy();
            // Both fields are nulled so that nothing after onDestroy reaches the destroyed view or
            // map.
            mapView = null;
        }
        mapDelegate = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dereferences mapView without a check, so this relies on onCreateView having set it and
        // onDestroy not yet having run.
        mapView.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Before the map exists the map view does nothing here.
        mapView.onLowMemory();
    }
}
