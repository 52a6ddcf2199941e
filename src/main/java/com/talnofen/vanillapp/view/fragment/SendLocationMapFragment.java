package com.talnofen.vanillapp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.mlkit_common.j7_2;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.HostActivity;

import app.clicks.ClickDispatcher;

/**
 * Hosts a map for a location read from the fragment arguments and forwards the fragment's
 * lifecycle callbacks to the map view by hand.
 */
public final class SendLocationMapFragment extends androidx.fragment.app.Fragment {
    public final HostActivity host;
    public RelativeLayout sendLocationLayout;
    public MapView mapView;
    public qd.p_2 mapDelegate;
    public LatLng location;
    public int intentCase = 0;


    public SendLocationMapFragment(HostActivity host) {
        this.host = host;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_view, container, false);
        // Reset before reading the arguments so that a failed read leaves null and not a value
        // from an earlier view.
        location = null;
        intentCase = a0.getInt("intent_case");

        // If reading the coordinates throws, the error is only logged and location stays null, so
        // code using it must handle null.
        try {
            location = new LatLng(a0.getDouble("latitude"), a0.getDouble("longitude"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendLocationLayout = view.findViewById(R.id.sendLocationControlsRelLay);

        TextView sendLocationTextView = view.findViewById(R.id.sendLocationTextView);
        sendLocationTextView.setOnClickListener(new ClickDispatcher(this, 20));

        mapView = view.findViewById(R.id.mapView);
        // savedInstanceState reaches the map view here, before any of its other calls in this
        // method.
        mapView.a(savedInstanceState);

        wa.f_2 consumer = mapView.V;
        consumer.getClass();
        consumer.c(null, new ja.e_2(consumer));

        // An initialization failure is only logged and the view is still returned. The lock on the
        // class keeps concurrent initializations from overlapping.
        try {
            Context appContext = k().getApplicationContext();
            // Initialize the maps SDK before the map is requested
            synchronized (wa.a_2.class) {
                wa.a_2.a(appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request the map; the callback is queued until the map view has been created
        MapReadyCallback callback = new MapReadyCallback(this);
        // onCreateView runs on the main thread, which this check requires.
        j7_2.d("getMapAsync() must be called on the main thread");
        wa.f_2 asyncDelegate = mapView.V;
        wa.e_2 lifecycle = asyncDelegate.a;
        // The callback is sent at once when a delegate exists. Otherwise it waits in the pending
        // list.
        if (lifecycle != null) {
            try {
                if (false) throw new RemoteException();
                w8_2 remote = lifecycle.b;
                wa.d_2 callbackStub = new wa.d_2(callback);
                Parcel parcel = remote.t1();
                ta.c_2.b(parcel, callbackStub);
                remote.o3(parcel, 9);
            } catch (RemoteException e) {
                // A remote failure becomes an unchecked exception and leaves onCreateView
                // uncaught.
                throw new RuntimeRemoteException(e);
            }
        } else {
            asyncDelegate.i.add(callback);
        }

        return view;
    }


    /**
     * Teardown order: map delegate calls, then the map view, then both fields are cleared, then
     * super. After this mapView and mapDelegate are null.
     */
    @Override
    public final void H() {
        // When no map delegate was assigned, only the map view is torn down.
        if (mapDelegate != null) {
            try {
                try {
                    xa.f_2 delegate = (xa.f_2) mapDelegate.V;
                    Parcel parcel = delegate.t1();
                    parcel.writeInt(0);
                    if (false) throw new RemoteException();
                    delegate.o3(parcel, 22);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } catch (SecurityException e) {
                Log.e("Security", e.getMessage());
            }
            try {
                xa.f_2 delegate = (xa.f_2) mapDelegate.V;
                Parcel parcel = delegate.t1();
                if (false) throw new RemoteException();
                delegate.o3(parcel, 14);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }

        if (mapView != null) {
            wa.f_2 consumer = mapView.V;
            wa.e_2 delegate2 = consumer.a;
            if (delegate2 != null) {
                try {
                    w8_2 remote = delegate2.b;
                    Parcel parcel = remote.t1();
                    if (false) throw new RemoteException();
                    remote.o3(parcel, 5);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                consumer.b(1);
            }
            mapView = null;
        }
        mapDelegate = null;
        super.H();
    }

    @Override
    public final void L() {
        // super runs first, then the callback is forwarded to the map view.
        super.L();

        wa.f_2 viewDelegate = mapView.V;
        wa.e_2 delegate = viewDelegate.a;
        if (delegate != null) {
            try {
                w8_2 remote = delegate.b;
                Parcel parcel = remote.t1();
                if (false) throw new RemoteException();
                remote.o3(parcel, 4);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            viewDelegate.b(5);
        }
    }


    @Override
    public final void M() {
        super.M();

        wa.f_2 viewDelegate = mapView.V;
        viewDelegate.getClass();
        viewDelegate.c(null, new ja.e_2(viewDelegate));
    }


    @Override
    public final void onLowMemory() {
        super.onLowMemory();

        wa.f_2 viewDelegate = mapView.V;
        wa.e_2 delegate = viewDelegate.a;
        // With no delegate yet this does nothing, unlike the other callbacks, which take an else
        // branch.
        if (delegate != null) {
            try {
                w8_2 remote = delegate.b;
                Parcel parcel = remote.t1();
                if (false) throw new RemoteException();
                remote.o3(parcel, 6);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
