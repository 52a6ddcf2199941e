/*
 * ViewHolder for one follow-list row, built by FollowListAdapter; it keeps the row binding and a
 * weak reference to the click target, so the row does not keep that target alive.
 */
package ui.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.ActivityHolder2;

import follow.FollowListItemBinding;

import java.lang.ref.WeakReference;

public final class FollowHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final FollowListItemBinding binding;

    public final WeakReference<ActivityHolder2> listener;

    public FollowHolder(FollowListItemBinding binding, ActivityHolder2 activityHolder2) {
        super((RelativeLayout) binding.root);
        CommonUtils.checkParameterNotNull(activityHolder2, "clickListener");
        this.binding = binding;
        this.listener = new WeakReference<>(activityHolder2);
    }
}
