/*
 * Task that asks the helper's current delegate, through its remote object, for its view and puts
 * that view into the delegate's container in place of the container's previous children.
 */
package app.bridge;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.firebase_auth_api.wa_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import lifecycle.DelegateHelper;
import lifecycle.ViewDelegate;

import parcels.ParcelHelper;

public final class MapViewCreator implements Task {
    /**
     * Its delegate must be set before run(); attachDelegate does this before it runs any queued
     * task.
     */
    public final DelegateHelper owner;
    public final Bundle args;
    public MapViewCreator(DelegateHelper helper, Bundle bundle) {
        super();
        this.owner = helper;
        this.args = bundle;
    }

    @Override
    public final void run() {
        DelegateHelper data = owner;
        ViewDelegate oldestActiveEntry = data.delegate;
        Bundle bundle = this.args;
        ViewGroup viewGroup = oldestActiveEntry.container;
        w8_2 remote = oldestActiveEntry.remote;
        try {
            Bundle bundle2 = new Bundle();
            // Copies args into a fresh bundle for the first remote call, then copies that bundle
            // back into args.
            wa_2.o(bundle, bundle2);
            Parcel parcel = remote.t1();
            ParcelHelper.writeBundle(parcel, bundle2);
            remote.o3(parcel,2);

            wa_2.o(bundle2, bundle);
            // The second call returns a parcel whose strong binder is wrapped, the parcel is
            // recycled, and the wrapper is unwrapped into the View.
            parcel = remote.W(remote.t1(),8);
            BaseViewModel baseViewModel = ObjectWrapper.fromBinder(parcel.readStrongBinder());
            parcel.recycle();
            oldestActiveEntry.view = (View) ObjectWrapper.unwrap(baseViewModel);
            // Existing children are removed, so the container holds only the new view.
            viewGroup.removeAllViews();
            viewGroup.addView(oldestActiveEntry.view);
            return;
        } catch (RemoteException remoteException) {
            // Remote failures surface as unchecked RuntimeRemoteException.
            throw new RuntimeRemoteException(remoteException);
        }
    }


    @Override
    public final int getType() {
        return 1;
    }
}
