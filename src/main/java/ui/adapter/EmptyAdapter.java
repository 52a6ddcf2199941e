package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyAdapter extends androidx.recyclerview.widget.s0_2 {
    @Override
    public final void k(androidx.recyclerview.widget.s1_2 holder, int i) {
    }

    @Override
    public final int b() {
        // Always reports zero entries, so this adapter never shows a row.
        return 0;
    }

    @Override
    public final androidx.recyclerview.widget.s1_2 l(RecyclerView parent, int viewType) {
        return null;
    }
}
