/*
 * Click handler for the views of a UserStoriesDialog, switching on an action code given at
 * construction. The codes request permissions, open a story context menu, hide the keyboard, or
 * send text through dialog.sendMessage. The menu for the current story holds a delete item for the
 * story's owner and a report item for anyone else, and each item runs a UserStoryActionRunnable.
 * The text sent is the trimmed input field for code 3, or the text of the shares, likes or
 * comments view for code 4, code 5 or any other code.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.UserSession;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.model.user.story.UserStory;
import com.talnofen.vanillapp.util.CommonUtils;

import app.ui.PostEditorBinding;

import java.util.ArrayList;

public final class UserStoryMenuClickListener implements View.OnClickListener {

    public final int action;
    public final UserStoriesDialog dialog;

    public UserStoryMenuClickListener(UserStoriesDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                this.dialog.requestPermissions(true);
                return;
            case 1:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                boolean isOwner = false;
                UserStory userStory = this.dialog.getCurrentStory();
                // With no current story, the owner id is 0, so the viewer counts as owner only if
                // its own user id is also 0.
                int storyUserId = userStory != null ? userStory.getUserId() : 0;
                UserSession userSession = this.dialog.userSession;
                // If the session is uninitialized, the click ends in an exception before any menu
                // is shown.
                if (userSession == null) {
                    CommonUtils.throwUninitialized("userSession");
                    throw null;
                } else if (storyUserId != userSession.getUserId()) {
                } else {
                    isOwner = true;
                }
                // Owners may delete their story, everyone else may report it.
                ArrayList<ContextMenuItem> menuItems = new ArrayList<>();
                if (isOwner) {
                    // Delete runs UserStoryActionRunnable code 3, which deletes the current story
                    // through the view model.
                    menuItems.add(new ContextMenuItem(R.drawable.ic_delete, this.dialog.requireContext().getString(R.string.delete), 0, new UserStoryActionRunnable(this.dialog, 3)));
                } else {
                    // Report runs code 4, which opens a second menu listing report reasons.
                    menuItems.add(new ContextMenuItem(R.drawable.ic_report, this.dialog.getString(R.string.report), 2, new UserStoryActionRunnable(this.dialog, 4)));
                }
                // playbackCallback is passed along with the menu, while the comment menu in
                // UserPostCommentActions passes null.
                CommonUtils.showContextMenu(this.dialog.requireContext(), menuItems, this.dialog.playbackCallback);
                return;
            case 2:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                this.dialog.hideKeyboard();
                return;
            case 3:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                PostEditorBinding postEditorBinding7 = this.dialog.binding;
                CommonUtils.requireNonNull(postEditorBinding7);
                // Blank input (after trimming) sends nothing.
                String str = kotlin.text.StringsKt.trim((CharSequence) postEditorBinding7.input.getText().toString()).toString();
                // For example, input "  hi  " sends "hi".
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    this.dialog.sendMessage(str);
                    return;
                }
                return;
            case 4:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                PostEditorBinding postEditorBinding6 = this.dialog.binding;
                CommonUtils.requireNonNull(postEditorBinding6);
                // Unlike code 3, these texts are sent untrimmed and even when empty.
                this.dialog.sendMessage(((AppCompatTextView) postEditorBinding6.shares).getText().toString());
                return;
            case 5:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                PostEditorBinding postEditorBinding5 = this.dialog.binding;
                CommonUtils.requireNonNull(postEditorBinding5);
                this.dialog.sendMessage(((AppCompatTextView) postEditorBinding5.likes).getText().toString());
                return;
            // Any code other than 0 to 5 sends the comments view's text.
            default:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                PostEditorBinding postEditorBinding4 = this.dialog.binding;
                CommonUtils.requireNonNull(postEditorBinding4);
                this.dialog.sendMessage(((AppCompatTextView) postEditorBinding4.comments).getText().toString());
                return;
        }
    }
}
