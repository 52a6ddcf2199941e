package com.talnofen.vanillapp.view.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NearbyUsersSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // The first three items span the full row; after them, every group of eight
    // starts with two half-width items followed by third-width ones.
    @Override
    public int getSpanSize(int position) {
        // The sizes fit a six-span grid. For example, positions 3 and 4 get 3, positions 5 to 10
        // get 2, and position 11 gets 3 again.
        return position < 3 ? 6 : (position - 3) % 8 == 0 || (position - 3) % 8 == 1 ? 3 : 2;
    }
}
