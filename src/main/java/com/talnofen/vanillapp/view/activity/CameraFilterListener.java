/*
 * Applies a camera filter whenever a tab is selected, using the tab's position as the index into
 * the filters list.
 */
package com.talnofen.vanillapp.view.activity;

import com.otaliastudios.cameraview.CameraView;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.List;

import com.google.android.material.tabs.TabLayout;

public final class CameraFilterListener implements TabLayout.OnTabSelectedListener {

    public final CameraActivity activity;
    /**
     * Raw list of CameraFilter entries, one per tab in tab order; a shorter list or another
     * element type makes selection throw.
     */
    public final List filters;

    public CameraFilterListener(CameraActivity cameraActivity, List list) {
        this.activity = cameraActivity;
        this.filters = list;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored; reselecting or leaving a tab does nothing.
        if (tab != null) {
            CameraBinding binding = this.activity.binding;
            if (binding == null) {
                CommonUtils.throwUninitialized("binding");
                throw null;
            }
            CameraView cameraView = (CameraView) binding.b;
            int position = tab.getPosition();
            cameraView.setFilter(((CameraFilter) this.filters.get(position)).filter);
        }
    }
}
