/*
 * Runnable that performs one post action in PostHolder, chosen by actionType. Action 0 shows a
 * confirm dialog, with a d0_2 built from 25, the owner and the post as its last argument. Action 1
 * opens a three-item menu. Each menu item carries a new PostActionRunnable for action 2, 3 or 4.
 * When run, those call PostHolder.showReportConfirmation with report codes 1, 2 and 3. Reporting a
 * post therefore runs this class twice: once for the menu and once for the chosen reason.
 */
package ui.adapter;

import android.content.Context;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

// actions: 0 = delete Runnable, 1 = report runnable, 2 = abusive runnable, 3 = sexual content runnable, >3 = other runnable
public final class PostActionRunnable implements Runnable {

    /**
     * All four fields are fixed at construction, and the menu items reuse them for the follow-up
     * runnables.
     */
    public final Context context;

    public final PostHolder owner;

    public final UserPost post;

    public final int actionType;

    public PostActionRunnable(Context context, PostHolder owner, UserPost post, int action) {
        this.actionType = action;
        this.context = context;
        this.owner = owner;
        this.post = post;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch(this.actionType) {
            case 0: {
                CommonUtils.checkParameterNotNull(context, "$context");
                PostHolder owner = this.owner;
                final UserPost post = this.post;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                // Title and message come from string resources; the d0_2 object is passed as
                // showConfirmDialog's last argument.
                CommonUtils.showConfirmDialog(context, context.getString(R.string.are_you_sure), context.getString(R.string.are_you_sure_delete),
                        new com.google.android.exoplayer2.d0_2(25, owner, post));
                return;
            } case 1: {
                CommonUtils.checkParameterNotNull(context, "$context");
                PostHolder owner = this.owner;
                final UserPost post = this.post;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                ArrayList<ContextMenuItem> actionItems = new ArrayList<ContextMenuItem>();
                // The third arguments count 1, 2, 3 across the items, while their runnables carry
                // actions 2, 3, 4.
                actionItems.add(new ContextMenuItem(0, context.getString(R.string.report_type_abusive),
                        1, new PostActionRunnable(context, owner, post,2)));
                actionItems.add(new ContextMenuItem(0,
                        context.getString(R.string.report_type_sexual_content), 2, new PostActionRunnable(context, owner, post, 3)));
                actionItems.add(new ContextMenuItem(0, context.getString(R.string.report_type_other), 3, new PostActionRunnable(context, owner, post, 4)));
                CommonUtils.showContextMenu(context, actionItems, null);
                return;
            } case 2: {
                CommonUtils.checkParameterNotNull(context, "$context");
                PostHolder owner = this.owner;
                final UserPost post = this.post;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                // Action 2 maps to report code 1 and action 3 to code 2.
                PostHolder.showReportConfirmation(context, owner, post, 1);
                return;
            } case 3: {
                CommonUtils.checkParameterNotNull(context, "$context");
                PostHolder owner = this.owner;
                final UserPost post = this.post;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                PostHolder.showReportConfirmation(context, owner, post, 2);
                return;
            } default: {
                // The default covers action 4 and any value not listed above, including negatives,
                // and always reports with code 3.
                CommonUtils.checkParameterNotNull(context, "$context");
                PostHolder owner = this.owner;
                final UserPost post = this.post;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                PostHolder.showReportConfirmation(context, owner, post, 3);
            }
        }
    }
}
