/*
 * Task that makes a remote call on the helper's current delegate with an empty request and the
 * number 3, rethrowing any RemoteException unchecked.
 */
package app.bridge;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import lifecycle.DelegateHelper;
import lifecycle.ViewDelegate;

public final class MapViewPauser implements Task {
    public final DelegateHelper owner;

    public MapViewPauser(DelegateHelper helper) {
        super();
        this.owner = helper;
    }

    @Override
    public final void run() {
        DelegateHelper data = this.owner;
        ViewDelegate olderContainingEntry = data.delegate;
        // Throws NullPointerException if no delegate has been attached yet.
        olderContainingEntry.getClass();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            w8_2 remote = olderContainingEntry.remote;
            remote.o3(remote.t1(),3);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }


    @Override
    public final int getType() {
        // Type tag 5 for this task.
        return 5;
    }
}
