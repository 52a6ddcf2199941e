/*
 * Handles the result of a Dexter multi-permission request for the camera screen. When every
 * permission is granted, it hides the view checked as binding.grantPermissionsButton and wires the
 * CameraButton's photo and video listeners, the two image buttons and the floating action button.
 * It then fills the TabLayout with one tab per preview filter and sets the CameraView's lifecycle
 * owner, listener, sounds and gesture map before showing the CameraButton. Otherwise it shows the
 * grant view again and, depending on openSettingsOnDenied, calls u5_2.m with a message or u5_2.f.
 * Rationale requests are never shown; the request just continues.
 */
package com.talnofen.vanillapp.view.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hluhovskyi.camerabutton.CameraButton;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final CameraActivity activity;
    /**
     * Fixed at construction; chooses which denial branch runs in onPermissionsChecked.
     */
    public final boolean openSettingsOnDenied;

    public CameraPermissionListener(CameraActivity activity,
                                    boolean openSettingsOnDenied) {
        this.activity = activity;
        this.openSettingsOnDenied = openSettingsOnDenied;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report is treated as a denial, so the else branch checks the report for null
        // again before asking about permanent denials.
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            CameraBinding binding4;
            CameraBinding binding3;
            CameraBinding binding2;
            CameraBinding binding1;
            // If the activity's binding is not set, CommonUtils.throwUninitialized is called with
            // "binding"; the same check is repeated each time the binding is read below.
            CameraBinding binding0 = this.activity.binding;
            View view;
            if (binding0 != null) {
                view = (View)binding0.f;
            } else {
                CommonUtils.throwUninitialized("binding");
                view = (View)null;
            }

            CommonUtils.checkNamedNotNull(view, "binding.grantPermissionsButton");
            // 8 is View.GONE: once access is granted the grant view is hidden.
            view.setVisibility(8);
            binding1 = this.activity.binding;
            if (binding1 == null) {
                CommonUtils.throwUninitialized("binding");
            }

            ((CameraButton)binding1.c).setOnPhotoEventListener((CameraButton.OnPhotoEventListener)(new MediaCallbackAdapter(this.activity)));
            binding2 = this.activity.binding;
            if (binding2 == null) {
                CommonUtils.throwUninitialized("binding");
            }

            // The video duration of 15000 is set before the video listener is attached.
            CameraButton cameraButton = (CameraButton)binding2.c;
            cameraButton.setVideoDuration(15000L);
            cameraButton.setOnVideoEventListener((CameraButton.OnVideoEventListener)(new CameraActivityCallback(this.activity)));
            binding3 = this.activity.binding;
            if (binding3 == null) {
                CommonUtils.throwUninitialized("binding");
            }

            ((AppCompatImageButton)binding3.i).setOnClickListener((View.OnClickListener)(new CameraActionClickListener(this.activity, 1)));
            binding4 = this.activity.binding;
            if (binding4 == null) {
                CommonUtils.throwUninitialized("binding");
            }

            ((AppCompatImageButton)binding4.j).setOnClickListener((View.OnClickListener)(new MainTabClickListener(0)));

            ((ExtendedFloatingActionButton) this.activity.binding.e).setOnClickListener((View.OnClickListener)(new CameraActionClickListener(this.activity, 2)));

            // One tab per preview filter
            try {
                // Tabs are appended in list order, and the same list goes to CameraFilterListener,
                // so the 15 entries give 15 new tabs in the list's sequence, Normal first and
                // Invert last.
                List<CameraFilter> filters = Arrays.asList(new CameraFilter[]{new CameraFilter("Normal", Filters.NONE.newInstance()), new CameraFilter("Cross Process", Filters.CROSS_PROCESS.newInstance()), new CameraFilter("Lomoish", Filters.LOMOISH.newInstance()), new CameraFilter("Fill Light", Filters.FILL_LIGHT.newInstance()), new CameraFilter("Duotone", Filters.DUOTONE.newInstance()), new CameraFilter("Black And White", Filters.BLACK_AND_WHITE.newInstance()), new CameraFilter("Sepia", Filters.SEPIA.newInstance()), new CameraFilter("Sharpness", Filters.SHARPNESS.newInstance()), new CameraFilter("Temperature", Filters.TEMPERATURE.newInstance()), new CameraFilter("Documentary", Filters.DOCUMENTARY.newInstance()), new CameraFilter("Posterize", Filters.POSTERIZE.newInstance()), new CameraFilter("Vignette", Filters.VIGNETTE.newInstance()), new CameraFilter("Hue", Filters.HUE.newInstance()), new CameraFilter("Tint", Filters.TINT.newInstance()), new CameraFilter("Invert", Filters.INVERT_COLORS.newInstance())}
                );
                Iterator<CameraFilter> iterator = filters.iterator();

                while(iterator.hasNext()) {
                    CameraFilter filter = (CameraFilter)iterator.next();
                    TabLayout tabLayout = (TabLayout) this.activity.binding.d;
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(filter.title);
                    tabLayout.addTab(tab);
                }

                ((TabLayout) this.activity.binding.d).addOnTabSelectedListener(new CameraFilterListener(this.activity, filters));
            } catch (Exception e) {
                // Any exception while building filters or tabs is printed and sent to Crashlytics,
                // and setup carries on with the camera view, so the screen still opens with no
                // filter tabs or only those added before the failure.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException((Throwable)e);
            }

            ((CameraView) this.activity.binding.b).setLifecycleOwner(this.activity);
            ((CameraView) this.activity.binding.b).addCameraListener(new CameraEventListener(this.activity));
            ((CameraView) this.activity.binding.b).setPlaySounds(false);
            ((CameraView) this.activity.binding.b).mapGesture(Gesture.PINCH, GestureAction.ZOOM);
            ((CameraView) this.activity.binding.b).mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
            ((CameraView) this.activity.binding.b).mapGesture(Gesture.LONG_TAP, GestureAction.EXPOSURE_CORRECTION);
            ((CameraView) this.activity.binding.b).mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.FILTER_CONTROL_1);
            ((CameraView) this.activity.binding.b).mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.FILTER_CONTROL_2);
            // The CameraButton is made visible only at the end, after the CameraView has its
            // lifecycle owner, listener and gesture mappings.
            CameraBinding binding7 = this.activity.binding;
            View view1;
            if (binding7 != null) {
                view1 = (View)binding7.c;
            } else {
                CommonUtils.throwUninitialized("binding");
                view1 = (View)null;
            }

            CommonUtils.checkNamedNotNull(view1, "binding.cameraButton");
            // 0 is View.VISIBLE.
            view1.setVisibility(0);
        } else {
            // Denied or missing report: the grant view is shown again with View.VISIBLE (0).
            CameraBinding binding5 = this.activity.binding;
            View pView;
            if (binding5 != null) {
                pView = (View)binding5.f;
            } else {
                CommonUtils.throwUninitialized("binding");
                pView = (View)null;
            }

            CommonUtils.checkNamedNotNull(pView, "binding.grantPermissionsButton");
            pView.setVisibility(0);
            // Without openSettingsOnDenied, every denial, temporary or permanent, passes the
            // permission_needed string to u5_2.m; with it, only a permanently denied permission
            // leads to u5_2.f, and a temporary denial gets no call at all.
            if (!this.openSettingsOnDenied) {
                String pMessage = this.activity.getString(R.string.permission_needed);
                CommonUtils.checkNamedNotNull(pMessage, "getString(R.string.permission_needed)");
                u5_2.m(this.activity, pMessage);
            } else if (multiplePermissionsReport != null && multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                u5_2.f(this.activity);
            }
        }

    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues the request without showing any rationale; a null token is ignored.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }

    }
}
