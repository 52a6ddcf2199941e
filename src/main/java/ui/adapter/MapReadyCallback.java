/*
 * Fills a Google Map for a location message once the map is ready. The context comes from the
 * owning MessageAdapter and the coordinates come from the Message. When both coordinates are
 * present, the map is made non-interactive, a marker is placed at that point and the camera is
 * centered on it.
 */
package ui.adapter;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talnofen.vanillapp.model.conversation.Message;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final MessageAdapter presenter;
    public final Message message;

    public MapReadyCallback(Message message, MessageAdapter presenter) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        MessageAdapter presenter = this.presenter;
        Message message = this.message;
        Context context = presenter.context;
        // Setup comes before every map call below.
        MapsInitializer.initialize(context);
        // Both coordinates must be non-null; otherwise the map is left untouched apart from
        // initialization.
        if (message.getLatitude() != null && message.getLongitude() != null) {
            Double latitude = message.getLatitude();
            // Unboxing is only reached after the null checks above, so it cannot throw.
            double latitudeValue = latitude;
            Double longitude = message.getLongitude();
            double longitudeValue = longitude;
            LatLng location = new LatLng(latitudeValue, longitudeValue);
            // disable the zoom controls, the map toolbar and all gestures
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.addMarker(new MarkerOptions().position(location));
            // newLatLng moves the centre only and keeps the current zoom level.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        }
    }
}
