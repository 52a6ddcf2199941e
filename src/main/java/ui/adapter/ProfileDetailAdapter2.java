package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.feedback.ActionClickListener;
import binding.MultiViewBinding;
import com.google.android.gms.internal.firebase_auth_api.g7_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.UserDetailItem;
import com.talnofen.vanillapp.view.activity.ProfileDetailClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with one row per UserDetailItem, all from a single layout; viewType is ignored.
 */
public final class ProfileDetailAdapter2 extends androidx.recyclerview.widget.s0_2 {
    public final Context context;
    public final List items;
    public final boolean showEditIcon;
    public final ProfileDetailClickListener listener;

    public ProfileDetailAdapter2(Context context, ArrayList items, boolean showEditIcon,
                                 ProfileDetailClickListener listener) {
        super();
        this.context = context;
        // Keeps the caller's list itself, so the count and the rows follow later changes to it.
        this.items = items;
        this.showEditIcon = showEditIcon;
        this.listener = listener;
    }

    @Override
    public final int b() {
        return items.size();
    }

    @Override
    public final void k(androidx.recyclerview.widget.s1_2 viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        UserDetailItem item = (UserDetailItem) items.get(position);
        MultiViewBinding binding = holder.binding;
        ((AppCompatTextView) binding.secondView).setText(item.getOption());
        ((AppCompatTextView) binding.firstView).setText(item.getChosenOption());
        // With no listener the row gets no click handler at all.
        if (holder.listener != null) {
            ((LinearLayout) binding.root).setOnClickListener(new ActionClickListener(16, holder, item));
        }
        // Only ever made visible here; showEditIcon is fixed for the adapter, so every row shares
        // the same state.
        if (showEditIcon) {
            View editIcon = (AppCompatImageView) binding.thirdView;
            editIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final androidx.recyclerview.widget.s1_2 l(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_detail_object_layout, parent, false);
        // tracks the id of the first view that could not be found
        int missingId = R.id.detailInformationTextView;
        // Each lookup runs only if the previous one found its view, so missingId names the first
        // absent view, e.g. a missing title reports detailTitleTextView.
        AppCompatTextView informationTextView = (AppCompatTextView) g7_2.g(view, R.id.detailInformationTextView);
        if (informationTextView != null) {
            missingId = R.id.detailTitleTextView;
            AppCompatTextView titleTextView = (AppCompatTextView) g7_2.g(view, R.id.detailTitleTextView);
            if (titleTextView != null) {
                missingId = R.id.editDetailImageView;
                AppCompatImageView editImageView = (AppCompatImageView) g7_2.g(view, R.id.editDetailImageView);
                if (editImageView != null) {
                    MultiViewBinding binding = new MultiViewBinding((LinearLayout) view, informationTextView,
                            titleTextView, editImageView, 15);
                    return new LanguageViewHolder(binding, listener);
                }
            }
        }
        // Reached only when a lookup returned null; the layout must contain all three ids.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
