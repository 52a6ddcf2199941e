/*
 * Drives the report and block flows of a conversation screen in stages. Action 0 shows a
 * three-item report menu whose items each hold a new instance with action 2, 3 or 4; those show a
 * confirmation naming the receiver and reason, and confirming runs a ConversationAudioRunnable
 * that sends the report. Action 1 confirms a block directly. resources and index pass unchanged to
 * each stage.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.res.Resources;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

/**
 * The three-argument constructor always starts at action 0, the menu stage, and takes index first,
 * unlike the four-argument form.
 */
public final class ReportMenuRunnable implements Runnable { public final int index; public final int action; public final Resources resources; public final UserConversationActivity activity; public ReportMenuRunnable(UserConversationActivity activity, Resources resources, int index, int action) { this.action = action; this.activity = activity; this.resources = resources; this.index = index; } public ReportMenuRunnable(int index, Resources resources, UserConversationActivity activity) { this.action = 0; this.resources = resources; this.activity = activity; this.index = index; }
    @Override public final void run() {
        int action = this.action; int index = this.index; Resources resources = this.resources; UserConversationActivity activity = this.activity;
        switch (action) {
            // Each item gets its own runnable for the next stage, so the chosen reason is carried
            // in that runnable's action rather than looked up later.
            case 0: { CommonUtils.checkParameterNotNull(activity, "this$0"); ContextMenuItem item1 = new ContextMenuItem(0, resources.getString(R.string.report_type_abusive_chat), 1, new ReportMenuRunnable(activity, resources, index, 2));
                ContextMenuItem item2 = new ContextMenuItem(0, resources.getString(R.string.report_type_annoying_photos), 2, new ReportMenuRunnable(activity, resources, index, 3));
                ContextMenuItem item3 = new ContextMenuItem(0, resources.getString(R.string.report_type_fake_profile), 3, new ReportMenuRunnable(activity, resources, index, 4));
                ArrayList items = new ArrayList(); items.add(item1); items.add(item2); items.add(item3);
                CommonUtils.showContextMenu(activity, items, null); return; }
            // The block confirmation hands index to ConversationAudioRunnable action 1, which
            // sends the block request.
            case 1: { CommonUtils.checkParameterNotNull(activity, "this$0"); CommonUtils.showConfirmDialog(activity, resources.getString(R.string.are_you_sure), resources.getString(R.string.do_you_want_to_block_user, activity.receiverUsername), new ConversationAudioRunnable(activity, index, 1)); return; }
            case 2: { CommonUtils.checkParameterNotNull(activity, "this$0"); CommonUtils.showConfirmDialog(activity, resources.getString(R.string.are_you_sure), resources.getString(R.string.report_user_confirmation, activity.receiverUsername, resources.getString(R.string.report_type_abusive_chat)), new ConversationAudioRunnable(activity, index, 2)); return; }
            case 3: { CommonUtils.checkParameterNotNull(activity, "this$0"); CommonUtils.showConfirmDialog(activity, resources.getString(R.string.are_you_sure), resources.getString(R.string.report_user_confirmation, activity.receiverUsername, resources.getString(R.string.report_type_annoying_photos)), new ConversationAudioRunnable(activity, index, 4)); return; }
            // Action 4 from the fake-profile item and every other unhandled value land here and
            // confirm into action 3.
            default: { CommonUtils.checkParameterNotNull(activity, "this$0"); CommonUtils.showConfirmDialog(activity, resources.getString(R.string.are_you_sure), resources.getString(R.string.report_user_confirmation, activity.receiverUsername, resources.getString(R.string.report_type_fake_profile)), new ConversationAudioRunnable(activity, index, 3)); return; }
        }
    }
}
