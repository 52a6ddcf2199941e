/*
 * Handles three click behaviours, chosen by the action number given at construction. Action 0
 * opens FiltersDialog on a copy of the current filters; action 1 reloads the current page without
 * reset; any other value clears every filter, reloads from page 1 and updates the active-filters
 * adapter.
 */
package com.talnofen.vanillapp.view.fragment;

import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.mb_2;

import ui.adapter.ActiveFiltersAdapter;
import dialog.FiltersDialog;

public final class NearbyUsersClickListener implements View.OnClickListener {
    public final int action;
    public final NearbyUsersFragment fragment;

    public NearbyUsersClickListener(NearbyUsersFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        NearbyUsersFragment nearbyUsersFragment = this.fragment;
        switch (i) {
            case 0:
                // The dialog edits a copy, so fragment.filter changes only when FiltersListener
                // applies the result.
                nearbyUsersFragment.loadingDialog = new FiltersDialog(nearbyUsersFragment.requireContext(), nearbyUsersFragment.filter.copy(), new FiltersListener(nearbyUsersFragment));
                nearbyUsersFragment.loadingDialog.show();
                return;
            case 1:
                mb_2.d(view);
                // Keeps currentPage and passes false, unlike the reset paths, which pass page 1
                // and true.
                nearbyUsersFragment.loadUsers(nearbyUsersFragment.currentPage, nearbyUsersFragment.pageSize, false);
                return;
            default:
                mb_2.d(view);
                // A new Filters has every field null, which clears each filter.
                nearbyUsersFragment.filter = new Filters();
                nearbyUsersFragment.loadUsers(1, nearbyUsersFragment.pageSize, true);
                ActiveFiltersAdapter activeFiltersAdapter = nearbyUsersFragment.filterAdapter;
                if (activeFiltersAdapter != null) {
                    activeFiltersAdapter.filters = nearbyUsersFragment.filter.copy();
                    activeFiltersAdapter.refresh();
                }
                return;
        }
    }
}
