/*
 * Lists ProfileDetailObject values from the list passed in, one text row each. Each row's parent
 * RelativeLayout gets an ActionClickListener with action code 5, this adapter and the row's
 * object. The row is colored by the object's isChosen flag. The list is stored as given rather
 * than copied, so later changes to it appear once the adapter is notified.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ProfileDetailObject;
import app.ui.feedback.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

public final class ProfileDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public int selectedIndex = 0;
    public final List items;

    public ProfileDetailAdapter(Context context, ArrayList userProfileDetails) {
        this.items = userProfileDetails;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are the positions themselves, e.g. row 3 has id 3, so an id follows the position and
        // not the object.
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileDetailViewHolder viewHolder = (ProfileDetailViewHolder) holder;
        ProfileDetailObject object = (ProfileDetailObject) items.get(position);
        TextView valueText = viewHolder.valueText;
        // The click target is the text view's parent, so valueTextView must sit directly inside a
        // RelativeLayout; otherwise this cast throws a ClassCastException.
        View parent = (RelativeLayout) valueText.getParent();
        parent.setOnClickListener(new ActionClickListener(5, this, object));
        valueText.setText(object.getValue());
        boolean chosen = object.isChosen();
        Context context = this.context;
        // Chosen entries are highlighted with the primary color
        if (chosen) {
            parent.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryTransparent));
            valueText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            parent.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            valueText.setTextColor(context.getResources().getColor(R.color.gray_dark));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ProfileDetailViewHolder viewHolder = new ProfileDetailViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.missing_profile_detail_object_layout, recyclerView, false));

        return viewHolder;
    }
}
