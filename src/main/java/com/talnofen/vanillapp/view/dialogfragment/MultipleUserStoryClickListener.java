/*
 * Click handler that passes a story's user id to the closeCallback of a UserStoriesDialog. Action
 * 0 and every other action run the same steps. Both the dialog and the story are null-checked,
 * then onIndexSelected receives getUserId if a callback is set.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.view.View;

import com.talnofen.vanillapp.model.user.story.MultipleUserStory;
import com.talnofen.vanillapp.util.CommonUtils;

public final class MultipleUserStoryClickListener implements View.OnClickListener {

    public final int action;
    public final UserStoriesDialog dialog;
    /**
     * Held from construction, and its user id is read fresh on each click.
     */
    public final MultipleUserStory story;

    public MultipleUserStoryClickListener(UserStoriesDialog dialog, MultipleUserStory multipleUserStory, int action) {
        this.action = action;
        this.dialog = dialog;
        this.story = multipleUserStory;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                CommonUtils.requireNonNullArgument(this.story, "$multipleUserStory");
                // closeCallback is read at click time, so a callback assigned after construction
                // is used; if none is set, the click does nothing.
                IndexCallback indexCallback = this.dialog.closeCallback;
                if (indexCallback != null) {
                    indexCallback.onIndexSelected(this.story.getUserId());
                    return;
                }
                return;
            default:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                CommonUtils.requireNonNullArgument(this.story, "$multipleUserStory");
                IndexCallback indexCallback2 = this.dialog.closeCallback;
                if (indexCallback2 != null) {
                    indexCallback2.onIndexSelected(this.story.getUserId());
                    return;
                }
                return;
        }
    }
}
