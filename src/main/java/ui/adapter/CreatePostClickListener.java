/*
 * Handles clicks on the create-post row. Action 0 builds a CreateUserPostDialog only once, caches
 * it in the feed fragment's progressDialog field so later taps reuse it, and shows it through the
 * fragment's parent FragmentManager. Any other action posts a FeedRefreshEvent on the default
 * EventBus. Both branches do nothing when the FeedCommentListener is null.
 */
package ui.adapter;

import android.view.View;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.dialogfragment.CreateUserPostDialog;
import com.talnofen.vanillapp.view.fragment.FeedCommentListener;
import com.talnofen.vanillapp.view.fragment.FeedFragment;
import event.FeedRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public final class CreatePostClickListener implements View.OnClickListener {
    public final FeedCommentListener fragment;

    // 0 opens the create-post dialog, anything else posts a FeedRefreshEvent
    public final int action;

    public CreatePostClickListener(FeedCommentListener fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FeedCommentListener listener = this.fragment;
        switch (action) {
            case 0:
                if (listener != null) {
                    FeedFragment fragment = listener.fragment;
                    // The dialog is created on the first tap and then reused; its own listener
                    // wraps the same fragment.
                    if (fragment.progressDialog == null) {
                        fragment.progressDialog = new CreateUserPostDialog(new FeedCommentListener(fragment));
                    }
                    CreateUserPostDialog progressDialog = fragment.progressDialog;
                    CommonUtils.requireNonNull(progressDialog);
                    // It is shown only when it is not added yet. This guard and the fixed tag keep
                    // repeated taps from stacking a second copy.
                    if (!progressDialog.isAdded()) {
                        CreateUserPostDialog dialog = fragment.progressDialog;
                        CommonUtils.requireNonNull(dialog);
                        dialog.show(fragment.getParentFragmentManager(), "CREATE_USER_POST_DG");
                    }
                }
                break;
            default:
                if (listener != null) {
                    // The event carries no data, and every subscriber registered on the default
                    // bus receives it whichever fragment this listener wraps.
                    EventBus.getDefault().post(new FeedRefreshEvent());
                }
                break;
        }
    }
}
