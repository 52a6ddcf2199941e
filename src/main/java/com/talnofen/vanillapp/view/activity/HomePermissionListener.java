/*
 * Dexter callback for a single permission request: a grant is only logged, a denial is ignored,
 * and a rationale request lets the request continue without showing any explanation to the user.
 */
package com.talnofen.vanillapp.view.activity;

import android.util.Log;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class HomePermissionListener implements PermissionListener {
    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Log.d("HomeActivity", "Granted post notifications permission");
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // continuePermissionRequest hands control back to Dexter so the system permission prompt
        // can proceed; a null token skips that call.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
