package ui.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.mlkit_common.j7_2;
import com.google.android.gms.internal.mlkit_common.v5_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.talnofen.vanillapp.model.conversation.Message;

import mapdelegate.UiSettingsDelegate;
import maps.MapReadyListener;
import maps.MapsSetup;
import mapui.MapUiSettings;
import mapview.MapController;
import markers.MarkerSpec;
import parcels.ParcelHelper;
import wrappers.ObjectWrapper;
import wrappers.ObjectWrapperStub;

/**
 * Centres a ready map on a message's location and places a marker there.
 */
public final class MapReadyCallback implements MapReadyListener {
    public final MessageAdapter presenter;
    public final Message message;

    public MapReadyCallback(Message message, MessageAdapter presenter) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final void onMapReady(MapController googleMap) {
        MessageAdapter presenter = this.presenter;
        Message message = this.message;
        Context context = presenter.context;
        boolean initialized = MapsSetup.initialized;
        // Setup runs on the MapsSetup class lock, so concurrent callbacks cannot initialize it at
        // once; it comes before every map call below.
        synchronized (MapsSetup.class) {
            MapsSetup.initialize(context);
        }
        // Both coordinates must be non-null before unboxing; otherwise nothing is drawn and the
        // camera does not move.
        if (message.getLatitude() != null && message.getLongitude() != null) {
            Double latitude = message.getLatitude();
            double latitudeValue = latitude;
            Double longitude = message.getLongitude();
            double longitudeValue = longitude;
            LatLng location = new LatLng(latitudeValue, longitudeValue);
            // disable three map UI settings (codes 1, 18 and 8)
            MapUiSettings uiSettings = googleMap.getUiSettings();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                w8_2 delegate = (UiSettingsDelegate) uiSettings.delegate;
                Parcel parcel = delegate.t1();
                int classMarker = ParcelHelper.classMarker;
                parcel.writeInt(0);
                delegate.o3(parcel, 1);
            } catch (RemoteException e) {
                // Remote failures are rethrown unchecked, so onMapReady declares no checked
                // exception.
                throw new RuntimeRemoteException(e);
            }
            MapUiSettings uiSettings1 = googleMap.getUiSettings();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                w8_2 delegate = (UiSettingsDelegate) uiSettings1.delegate;
                Parcel parcel = delegate.t1();
                parcel.writeInt(0);
                delegate.o3(parcel, 18);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            MapUiSettings uiSettings2 = googleMap.getUiSettings();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                w8_2 delegate = (UiSettingsDelegate) uiSettings2.delegate;
                Parcel parcel = delegate.t1();
                parcel.writeInt(0);
                delegate.o3(parcel, 8);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // The marker and the camera update share the same LatLng, so the marker sits at the
            // camera target.
            MarkerSpec markerOptions = new MarkerSpec();
            markerOptions.setPosition(location);
            googleMap.addMarker(markerOptions);
            com.google.android.gms.ads.nonagon.signalgeneration.p_2 cameraUpdate;
            try {
                w8_2 cameraFactory = v5_2.a;
                j7_2.h(cameraFactory, "CameraUpdateFactory is not initialized");
                Parcel parcel = cameraFactory.t1();
                ParcelHelper.writeParcelable(parcel, location);
                Parcel reply = cameraFactory.W(parcel, 8);
                // The binder is read before the reply is recycled; reading after the recycle would
                // use a released parcel.
                ObjectWrapper wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
                reply.recycle();
                cameraUpdate = new com.google.android.gms.ads.nonagon.signalgeneration.p_2(wrapper);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            googleMap.moveCamera(cameraUpdate);
        }
    }
}
