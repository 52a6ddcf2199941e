/*
 * Shows profile details in rows inflated from profile_detail_object_layout, one row per
 * UserDetailItem. onCreateViewHolder finds the two text views and the edit image, packs them into
 * a LanguageBinding and gives each LanguageViewHolder the PhotoMenuCallback. onBindViewHolder
 * writes the item's option and chosen option, attaches an ActionClickListener when the holder has
 * a click listener, and shows the edit image when the adapter was built with showEditIcon.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.feedback.ActionClickListener;
import app.bridge2.LanguageBinding;
import androidx.viewbinding.ViewBindings;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.UserDetailItem;
import com.talnofen.vanillapp.view.activity.PhotoMenuCallback;

import java.util.ArrayList;
import java.util.List;

public final class ProfileDetailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Elements are cast to UserDetailItem when bound, so any other element type fails with
     * ClassCastException.
     */
    public final List items;
    public final boolean showEditIcon;
    public final PhotoMenuCallback listener;

    public ProfileDetailAdapter2(Context context, ArrayList items, boolean showEditIcon,
                                 PhotoMenuCallback listener) {
        super();
        this.context = context;
        this.items = items;
        this.showEditIcon = showEditIcon;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a LanguageViewHolder.
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        UserDetailItem item = (UserDetailItem) items.get(position);
        LanguageBinding binding = holder.binding;
        ((AppCompatTextView) binding.secondView).setText(item.getOption());
        ((AppCompatTextView) binding.firstView).setText(item.getChosenOption());
        // Rows stay unclickable when the holder has no clickListener. Otherwise
        // ActionClickListener receives code 16 together with the holder and the item.
        if (holder.clickListener != null) {
            ((LinearLayout) binding.root).setOnClickListener(new ActionClickListener(16, holder, item));
        }
        // The icon is only ever made visible, never hidden here. Because showEditIcon is fixed for
        // the whole adapter, every row ends up in the same state.
        if (showEditIcon) {
            View editIcon = (AppCompatImageView) binding.thirdView;
            editIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_detail_object_layout, parent, false);
        // tracks the id of the first view that could not be found
        int missingId = R.id.detailInformationTextView;
        AppCompatTextView informationTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailInformationTextView);
        if (informationTextView != null) {
            missingId = R.id.detailTitleTextView;
            AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailTitleTextView);
            if (titleTextView != null) {
                missingId = R.id.editDetailImageView;
                AppCompatImageView editImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.editDetailImageView);
                if (editImageView != null) {
                    // The root LinearLayout, both text views and the edit image are passed in this
                    // order, followed by the constant 15.
                    LanguageBinding binding = new LanguageBinding((LinearLayout) view, informationTextView,
                            titleTextView, editImageView, 15);
                    return new LanguageViewHolder(binding, listener);
                }
            }
        }
        // Only the first view missing in lookup order is reported. For example, a layout lacking
        // both titles names detailInformationTextView.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
