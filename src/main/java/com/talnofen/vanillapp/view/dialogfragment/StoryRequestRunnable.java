/*
 * Runs on the UI thread to apply the outcome of a story request to a UserStoriesDialog. The
 * argument order of the constructor picks the kind: (dialog, success) gives 0 and (success,
 * dialog) gives 1, which is the form StoryRequestListener uses. Both kinds read the dialog's
 * binding, so they must run while its view exists.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import com.google.android.gms.internal.mlkit_common.y5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import app.ui.PostEditorBinding;

public final class StoryRequestRunnable implements Runnable {
    // 0: reports a sent request; 1: resumes the story or moves on to the next one
    public final int kind;
    public final UserStoriesDialog dialog;
    public final boolean success;

    public StoryRequestRunnable(UserStoriesDialog userStoriesDialog, boolean success) {
        this.kind = 0;
        this.dialog = userStoriesDialog;
        this.success = success;
    }

    public StoryRequestRunnable(boolean success, UserStoriesDialog userStoriesDialog) {
        this.kind = 1;
        this.success = success;
        this.dialog = userStoriesDialog;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean success = this.success;
        UserStoriesDialog userStoriesDialog = this.dialog;
        switch (kind) {
            case 0:
                CommonUtils.checkParameterNotNull(userStoriesDialog, "this$0");
                // Kind 0 shows the successful message when success is true and the request_sent
                // message otherwise, then clears the input and enables the cancel button again.
                y5_2.s(success ? R.string.successful : R.string.request_sent, userStoriesDialog);
                PostEditorBinding binding = userStoriesDialog.binding;
                CommonUtils.requireNonNull(binding);
                binding.input.setText("");
                PostEditorBinding binding2 = userStoriesDialog.binding;
                CommonUtils.requireNonNull(binding2);
                binding2.cancelButton.setEnabled(true);
                break;
            default:
                CommonUtils.checkParameterNotNull(userStoriesDialog, "this$0");
                // On failure, kind 1 moves on to the next story. On success, it sets a 5000 ms
                // display time, resumes the progress and enables the input again.
                if (!success) {
                    userStoriesDialog.advanceStory();
                    break;
                } else {
                    UserStoriesDialog.applyDisplayTime(userStoriesDialog, 5000L);
                    UserStoriesDialog.resumeProgress(userStoriesDialog);
                    PostEditorBinding binding3 = userStoriesDialog.binding;
                    CommonUtils.requireNonNull(binding3);
                    binding3.input.setEnabled(true);
                    break;
                }
        }
    }
}
