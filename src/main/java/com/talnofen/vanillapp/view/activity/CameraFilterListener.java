package com.talnofen.vanillapp.view.activity;

import com.google.android.gms.internal.ads.v4_2;
import com.otaliastudios.cameraview.CameraView;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.List;

import tabs.Tab;
import tabs.TabSelectionListener;

/**
 * Applies the camera filter that matches the selected tab to the camera view.
 */
public final class CameraFilterListener implements TabSelectionListener {

    public final CameraActivity activity;
    public final List filters;

    public CameraFilterListener(CameraActivity cameraActivity, List list) {
        this.activity = cameraActivity;
        this.filters = list;
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabsCleared() {
    }

    @Override
    public final void onTabSelected(Tab tab) {
        if (tab != null) {
            v4_2 binding = this.activity.binding;
            if (binding == null) {
                CommonUtils.throwUninitializedProperty("binding");
                throw null;
            }
            CameraView cameraView = (CameraView) binding.b;
            // Tab positions index the filters list directly, so the tab order must match the list
            // order; a position past the end throws IndexOutOfBoundsException.
            int position = tab.position;
            cameraView.setFilter(((CameraFilter) this.filters.get(position)).filter);
        }
    }
}
