/*
 * Dispatches clicks on the edit-user screen by an action code fixed at construction: 0 scrolls the
 * ScrollView in contentBinding.likeButton to the top, 1 opens a TextInputDialog for the about
 * text, 2 acts as back, and any other code opens subscription offers. The about text lives in the
 * static EditUserActivity.aboutText, which the dialog's completion runnable, EditUserRunnable with
 * code 5, passes to updateField.
 */
package com.talnofen.vanillapp.view.activity;

import android.view.View;
import android.widget.ScrollView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import app.ui.ChatListItemBinding;
import dialog.TextInputDialog;

public final class EditUserClickListener implements View.OnClickListener {
    public final EditUserActivity activity;
    /**
     * Selects the branch in onClick; every code other than 0, 1 and 2 falls to the
     * subscription-offer branch.
     */
    public final int action;

    public EditUserClickListener(EditUserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ScrollView scrollView;
        switch (this.action) {
            case 0:
                String about = EditUserActivity.aboutText; CommonUtils.checkParameterNotNull(this.activity, "this$0");

                // The do/while(false) runs its body exactly once.
                do {
                    ChatListItemBinding binding4 = this.activity.contentBinding;
                    if (binding4 != null) {
                        scrollView = (ScrollView)binding4.likeButton;
                    } else {
                        CommonUtils.throwUninitialized("contentBinding");
                        scrollView = (ScrollView)null;
                    }

                    ((ScrollView) scrollView).scrollTo(0, 0);
                } while(false);
                break;
            case 1:
                about = EditUserActivity.aboutText; CommonUtils.checkParameterNotNull(this.activity, "this$0");
                String aboutText = EditUserActivity.aboutText;
                // A null about text or the literal string "null" is reset to empty, so the dialog
                // never shows the word null as the current text.
                if (aboutText == null ||  CommonUtils.equalsNullSafe(aboutText, "null")) {
                    EditUserActivity.aboutText = "";
                }

                String message =  this.activity.getString(R.string.about);
                String title = EditUserActivity.aboutText;
                Runnable action = (Runnable)(new EditUserRunnable(this.activity, 5));
                CommonUtils.requireNonNull(message);
                CommonUtils.requireNonNull(title);
                // The R.string.about text and the current about text are passed as the two
                // strings, and EditUserRunnable code 5 runs as the action, sending aboutText to
                // updateField under the key "about".
                TextInputDialog dialog = new TextInputDialog(this.activity, message, title, 1, action);
                dialog.show();
                break;
            case 2:
                about = EditUserActivity.aboutText; CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.onBackPressed();
                break;
            default:
                about = EditUserActivity.aboutText; CommonUtils.checkParameterNotNull(this.activity, "this$0");

                // The sub_perk_more_photos string is passed to showSubscriptionOffers as its
                // purpose argument.
                String purposeString =this.activity.getString(R.string.sub_perk_more_photos);
                this.activity.showSubscriptionOffers(purposeString);
                break;
        }

    }
}
