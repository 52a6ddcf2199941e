/*
 * Carries filter choices from FiltersDialog into NearbyUsersFragment. applyFilters always stores a
 * copy and reloads from page 1. applyFiltersIfChanged does the same only when the new filters
 * differ, and then also hands a second copy to the fragment's ActiveFiltersAdapter, if one exists,
 * and refreshes it.
 */
package com.talnofen.vanillapp.view.fragment;

import com.google.gson.Gson;

import ui.adapter.ActiveFiltersAdapter;

public final class FiltersListener {
    public final NearbyUsersFragment fragment;

    public FiltersListener(NearbyUsersFragment nearbyUsersFragment) {
        this.fragment = nearbyUsersFragment;
    }

    public void applyFilters(Filters filters) {
        this.fragment.filter = filters.copy();
        NearbyUsersFragment nearbyUsersFragment = this.fragment;
        nearbyUsersFragment.loadUsers(1, nearbyUsersFragment.pageSize, true);
    }

    public void applyFiltersIfChanged(Filters filters) {
        NearbyUsersFragment nearbyUsersFragment = this.fragment;
        Filters currentFilters = nearbyUsersFragment.filter;
        Gson gson = new Gson();
        // The two filters are compared by their Gson JSON text; Gson leaves out null fields by
        // default, so two all-null filters both give "{}" and count as equal.
        if (!gson.toJson(currentFilters, Filters.class).equals(gson.toJson(filters, Filters.class))) {
            nearbyUsersFragment.filter = filters.copy();
            nearbyUsersFragment.loadUsers(1, nearbyUsersFragment.pageSize, true);
            ActiveFiltersAdapter activeFiltersAdapter = nearbyUsersFragment.filterAdapter;
            if (activeFiltersAdapter != null) {
                activeFiltersAdapter.filters = nearbyUsersFragment.filter.copy();
                activeFiltersAdapter.refresh();
            }
        }
    }
}
