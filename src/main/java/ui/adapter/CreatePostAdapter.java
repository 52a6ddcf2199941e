package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.g7_2;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.FeedCommentListener;
import posts.CreatePostBinding;

public final class CreatePostAdapter extends androidx.recyclerview.widget.s0_2 {
    public final Context context;
    public final FeedCommentListener fragment;

    public CreatePostAdapter(Context context, FeedCommentListener fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final int b() {
        // Always exactly one row: the create-post bar.
        return 1;
    }

    @Override
    public final void k(androidx.recyclerview.widget.s1_2 holder, int i) {
        CreatePostViewHolder holder2 = (CreatePostViewHolder) holder;
        CommonUtils.checkParameterNotNull(this.context, "context");
        CreatePostBinding binding = holder2.binding;
        // Action 0 opens the create-post dialog. Action 1, like any non-zero action, posts a feed
        // refresh event.
        CreatePostClickListener createAction = new CreatePostClickListener(this.fragment, 0);
        ((MaterialButton) binding.createUserPostButton).setOnClickListener(createAction);
        CreatePostClickListener action = new CreatePostClickListener(this.fragment, 1);
        ((MaterialButton) binding.addMoreButton).setOnClickListener(action);
    }

    @Override
    public final androidx.recyclerview.widget.s1_2 l(RecyclerView parent, int viewType) {
        CommonUtils.checkParameterNotNull(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_user_post_adapter_layout, parent, false);
        // i always names the id being looked up, so the exception reports the first missing
        // button.
        int i = R.id_2.addMoreButton;
        MaterialButton materialButton = (MaterialButton) g7_2.g(inflate, R.id_2.addMoreButton);
        if (materialButton != null) {
            i = R.id_2.createUserPostButton;
            MaterialButton materialButton2 = (MaterialButton) g7_2.g(inflate, R.id_2.createUserPostButton);
            if (materialButton2 != null) {
                return new CreatePostViewHolder(new CreatePostBinding((FrameLayout) inflate, materialButton, materialButton2, 27));
            }
        }
        // Reached when either button is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
