/*
 * Holds a conversation row's binding and uses the binding's root view as the item view.
 */
package ui.adapter;

import android.support.v4.media.e_2;

public final class ConversationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final e_2 binding;

    public ConversationViewHolder(e_2 binding) {
        super(binding.e());
        this.binding = binding;
    }
}
