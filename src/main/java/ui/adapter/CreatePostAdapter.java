/*
 * Shows a single create-post row in a RecyclerView. onCreateViewHolder inflates the row layout,
 * finds its two MaterialButtons and wraps them in a CreatePostBinding that CreatePostViewHolder
 * keeps. onBindViewHolder gives each button its own CreatePostClickListener built from the same
 * FeedCommentListener. The listener's action code decides what a tap does: the create button opens
 * the post dialog and the add-more button posts a feed refresh.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.FeedCommentListener;
import posts.CreatePostBinding;

public final class CreatePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final FeedCommentListener fragment;

    public CreatePostAdapter(Context context, FeedCommentListener fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at one, so the position passed to onBindViewHolder is always 0 and is
        // not read.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CreatePostViewHolder holder2 = (CreatePostViewHolder) holder;
        CommonUtils.checkParameterNotNull(this.context, "context");
        CreatePostBinding binding = holder2.binding;
        // Action 0 selects the dialog branch in CreatePostClickListener; action 1 falls to its
        // default branch, which posts a FeedRefreshEvent.
        CreatePostClickListener createAction = new CreatePostClickListener(this.fragment, 0);
        ((MaterialButton) binding.createUserPostButton).setOnClickListener(createAction);
        CreatePostClickListener action = new CreatePostClickListener(this.fragment, 1);
        ((MaterialButton) binding.addMoreButton).setOnClickListener(action);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonUtils.checkParameterNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_user_post_adapter_layout, parent, false);
        // i tracks the id being looked up so the exception below names the first view that was
        // missing; e.g. if addMoreButton is found but createUserPostButton is not, i has already
        // moved on to createUserPostButton.
        int i = R.id.addMoreButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.addMoreButton);
        if (materialButton != null) {
            i = R.id.createUserPostButton;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.createUserPostButton);
            if (materialButton2 != null) {
                return new CreatePostViewHolder(new CreatePostBinding((FrameLayout) inflate, materialButton, materialButton2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
