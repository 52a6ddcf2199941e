/*
 * Receives the result of a story request and passes it to the UI thread as a kind-1
 * StoryRequestRunnable. It drops the result when the dialog's view is already destroyed, because
 * the runnable uses that view's binding.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import callback.RequestResultListener;

public final class StoryRequestListener implements RequestResultListener {
    public final UserStoriesDialog dialog;

    public StoryRequestListener(UserStoriesDialog userStoriesDialog) {
        this.dialog = userStoriesDialog;
    }

    @Override
    public void onRequestResult(boolean success) {
        UserStoriesDialog userStoriesDialog = this.dialog;
        if (userStoriesDialog.viewDestroyed) {
            return;
        }
        userStoriesDialog.requireActivity().runOnUiThread(new StoryRequestRunnable(success, userStoriesDialog));
    }
}
