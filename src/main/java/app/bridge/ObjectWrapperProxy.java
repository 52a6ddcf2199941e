/*
 * Binder proxy built on w8_2 for the IObjectWrapper interface, also usable as a BaseViewModel.
 */
package app.bridge;

import android.os.IBinder;

import com.google.android.gms.internal.ads.w8_2;

public final class ObjectWrapperProxy extends w8_2 implements BaseViewModel {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper",3);
    }
}
