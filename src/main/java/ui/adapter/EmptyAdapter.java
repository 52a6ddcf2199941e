/*
 * Always reports zero items, so a RecyclerView using it shows nothing and never asks it to create
 * or bind a holder. For that reason the bind method does nothing and the create method returns no
 * holder.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return null;
    }
}
