/*
 * Runnable for a UserStoriesDialog whose action code, fixed at construction, picks one step. The
 * steps are: resume playback after updating the steps, set the progress bar's single display time,
 * reset the bar and resume, delete the current story, show the report-reason menu, or report the
 * story with reason 1, 2 or 3. Codes 5, 6 and 7 are created by the menu items of code 4, so a
 * report choice comes back through this same class.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import com.jaldarix.multiprogressbar.MultiProgressBar;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.model.user.story.UserStory;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.FunctionObserver;

import app.ui.PostEditorBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class UserStoryActionRunnable implements Runnable {

    public final int action;
    public final UserStoriesDialog dialog;

    public UserStoryActionRunnable(UserStoriesDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // updateProgressSteps runs before resumeProgress; code 2 uses the same order after its
            // reset.
            case 0:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                this.dialog.updateProgressSteps();
                UserStoriesDialog.resumeProgress(this.dialog);
                return;
            case 1:
                // Code 1 only sets a display time of 30.0f on the bar, with no step update or
                // resume.
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                PostEditorBinding postEditorBinding2 = this.dialog.binding;
                CommonUtils.requireNonNull(postEditorBinding2);
                ((MultiProgressBar) postEditorBinding2.progressBar).setSingleDisplayTime(30.0f);
                return;
            case 2:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                PostEditorBinding postEditorBinding3 = this.dialog.binding;
                CommonUtils.requireNonNull(postEditorBinding3);
                MultiProgressBar progressBar = (MultiProgressBar) postEditorBinding3.progressBar;
                if (progressBar.m0) {
                    progressBar.e();
                }
                // The bar's fields are reset, and invalidate redraws it before the steps are
                // rebuilt and playback resumes.
                progressBar.k0 = 0.0f;
                progressBar.l0 = 0.0f;
                progressBar.n0 = -1;
                progressBar.invalidate();
                this.dialog.updateProgressSteps();
                UserStoriesDialog.resumeProgress(this.dialog);
                return;
            case 3:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                UserStory userStory = this.dialog.getCurrentStory();
                Integer num = null;
                if (userStory != null) {
                    num = userStory.getUserStoryId();
                }
                // With no current story, or a null id, no delete request is made.
                if (num != null) {
                    // The id also goes to DeleteUserStoryCallback, and this observer uses code 6.
                    this.dialog.getViewModel().deleteUserStory(num).observe(dialog.getViewLifecycleOwner(), new FunctionObserver(6, (Function1) new DeleteUserStoryCallback(dialog, num)));
                    return;
                }
                return;
            case 4:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                ArrayList<ContextMenuItem> options = new ArrayList<>();
                // The three items carry 1, 2 and 3 and run codes 5, 6 and 7, which report with
                // reasons 1, 2 and 3.
                options.add(new ContextMenuItem(0, this.dialog.getString(R.string.report_type_abusive), 1, new UserStoryActionRunnable(this.dialog, 5)));
                options.add(new ContextMenuItem(0, this.dialog.getString(R.string.report_type_sexual_content), 2, new UserStoryActionRunnable(this.dialog, 6)));
                options.add(new ContextMenuItem(0, this.dialog.getString(R.string.report_type_other), 3, new UserStoryActionRunnable(this.dialog, 7)));
                this.dialog.showReportMenu(options);
                return;
            case 5:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                UserStoriesDialog.reportStory(this.dialog, 1);
                return;
            case 6:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                UserStoriesDialog.reportStory(this.dialog, 2);
                return;
            // Code 7 and any other unlisted code are reported as reason 3.
            default:
                CommonUtils.requireNonNullArgument(this.dialog, "this$0");
                UserStoriesDialog.reportStory(this.dialog, 3);
                return;
        }
    }
}
