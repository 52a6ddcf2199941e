package app.tasks;

import androidx.compose.animation.core.g0_2;

import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.view.dialogfragment.UserStoriesDialog;
import com.talnofen.vanillapp.view.fragment.FeedFragment;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

import java.util.List;

import ui.adapter.FeedActionListener;
import ui.adapter.PostHolder;

/**
 * A deferred action whose arguments depend on kind. Kind 6 reports a post once the user confirmed
 * it (owner PostHolder, first the UserPost, second the report type). Kind 8 opens the stories of a
 * feed entry (owner FeedFragment, first the story list, second the index). Kind 9 takes an approved
 * follow request out of the notifications (owner NotificationsFragment, second the requester's id,
 * first the notification).
 */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final int second;
    public final int kind;

    public DispatchTask(Object owner, Object first, int second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public DispatchTask(NotificationsFragment fragment, int userId, Object notification, int kind) {
        this(fragment, notification, userId, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The row may be gone by the time the user confirms; then nothing is reported.
                FeedActionListener listener = ((PostHolder) owner).listener.get();
                if (listener != null) {
                    listener.onUserPostImageClicked((UserPost) first, second);
                }
                return;
            }
            case 8: {
                FeedFragment feedFragment = (FeedFragment) owner;
                UserStoriesDialog dialog = new UserStoriesDialog((List) first, second, new g0_2(feedFragment, 1));
                feedFragment.storiesDialog = dialog;
                dialog.show(feedFragment.getParentFragmentManager(), "USER_STORY_DG");
                return;
            }
            default: {
                NotificationsFragment fragment = (NotificationsFragment) owner;
                fragment.getNotificationsAdapter().removeFollowRequest(second);
                fragment.resetFilterToAll();
            }
        }
    }
}
