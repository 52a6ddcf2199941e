/*
 * Inflates dialog_user_posts_layout and resolves its title, post list and loading spinner, failing
 * at once if any is absent. inflate builds the tree, and the constructor looks each child up
 * through require. The spinner's own view is handed to LoadingProgressBarBinding.bind, so its
 * inner views get a nested binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.R;

import loading.LoadingProgressBarBinding;

/**
 * Binding of dialog_user_posts_layout: a title over the list of posts and a loading spinner.
 */
public final class DialogUserPostsLayoutBinding {
    public final RelativeLayout root;
    public final TextView dialogTitleTextView;
    public final RecyclerView userPostsRecyclerView;
    public final LoadingProgressBarBinding loadingProgressBar;

    private DialogUserPostsLayoutBinding(RelativeLayout root) {
        this.root = root;
        this.dialogTitleTextView = require(root, R.id.dialogTitleTextView);
        this.userPostsRecyclerView = require(root, R.id.userPostsRecyclerView);
        // The spinner is an included layout, so its root view is found here first and then bound
        // separately. The nested bind may itself throw if that layout lacks its own views.
        this.loadingProgressBar = LoadingProgressBarBinding.bind(require(root, R.id.loadingProgressBar));
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static DialogUserPostsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_user_posts_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new DialogUserPostsLayoutBinding((RelativeLayout) view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
