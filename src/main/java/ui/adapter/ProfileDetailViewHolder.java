/*
 * Caches valueTextView, looked up once in the inflated row, so binding does not repeat
 * findViewById for every item.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.talnofen.vanillapp.R;

public final class ProfileDetailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView valueText;

    public ProfileDetailViewHolder(View itemView) {
        super(itemView);
        this.valueText = (TextView) itemView.findViewById(R.id.valueTextView);
    }
}
