/*
 * Handles clicks in the post comments dialog, and the kind fixed at construction picks the action.
 * Kind 1 opens a UserPostsDialog in place of this dialog unless a load is running. Kind 0 screens
 * the typed comment against a term list and submits it. Any other kind clears the stored comment
 * id and calls loadComments again. A submission disables input and passes the create result to a
 * CreateCommentCallback observed on the dialog's view lifecycle.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.internal.mlkit_common.t5_2;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.util.ProfanityWords;
import com.talnofen.vanillapp.view.activity.FunctionObserver;
import app.events.AppHelper;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Locale;

public final class CommentDialogClickListener implements View.OnClickListener {
    /**
     * Set once per instance, so one class can serve several buttons; every value other than 0 and
     * 1 goes to the reload branch.
     */
    public final int kind;

    public final UserPostCommentsDialog dialog;

    public CommentDialogClickListener(UserPostCommentsDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UserPostCommentsDialog userPostCommentsDialog = this.dialog;
        boolean loading = false;
        switch (kind) {
            case 1:
                int retIndex = UserPostCommentsDialog.INITIAL_STATE;
                CommonUtils.checkParameterNotNull(userPostCommentsDialog, "this$0");
                loading = userPostCommentsDialog.isLoading;
                // While a load is in progress the click does nothing, and the dialog stays open.
                if (!loading) {
                    userPostCommentsDialog.dismiss();
                    // The new dialog gets the same user and post ids and null as its third
                    // argument, and is shown on the parent fragment manager with the tag
                    // USER_POSTS_DG.
                    new UserPostsDialog(Integer.valueOf(userPostCommentsDialog.postUserId), Integer.valueOf(userPostCommentsDialog.postId), null).show(userPostCommentsDialog.getParentFragmentManager(), "USER_POSTS_DG");
                }
                break;
            case 0:
                int retIndex2 = UserPostCommentsDialog.INITIAL_STATE;
                CommonUtils.checkParameterNotNull(userPostCommentsDialog, "this$0");
                SocialAutoCompleteTextView socialAutoCompleteTextView = (SocialAutoCompleteTextView) userPostCommentsDialog.binding
                        .e0;
                Editable text = socialAutoCompleteTextView.getText();
                // A null Editable gives a null comment, and then every later step is skipped.
                String comment = (text != null) ? text.toString() : null;

                if (comment != null) {
                    // Trimming removes leading and trailing whitespace, so text of only spaces is
                    // empty by the time t5_2.c sees it.
                    comment = kotlin.text.StringsKt.trim((CharSequence) comment).toString();
                }

                if ((comment != null) && (t5_2.c(comment))) {
                    Locale locale = Locale.getDefault();
                    CommonUtils.checkNamedNotNull(locale, "getDefault()");
                    // Only this lowercased copy is used for the term match; the trimmed text with
                    // its original case is what gets posted.
                    String lowerCase = comment.toLowerCase(locale);
                    CommonUtils.checkNamedNotNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    List words = ProfanityWords.badWords;

                    // Check if the comment contains any of the bad words
                    String word = AppHelper.findMatchingTerm(lowerCase);
                    // A non-null result is the matched term, which is put into the error text
                    // shown to the user, and no request is made.
                    if (word != null) {
                        // Display a toast indicating that the comment is not allowed
                        Toast.makeText(userPostCommentsDialog.requireContext(), userPostCommentsDialog.requireContext().getString(R.string.error_string_contains, word), Toast.LENGTH_SHORT).show();
                    } else {
                        // Proceed with creating the comment
                        userPostCommentsDialog.setInputEnabled(false);
                        // Input is disabled before the request is made, and the callback is given
                        // this dialog so it can act on the result.
                        final CreateCommentCallback
                                function = new CreateCommentCallback(userPostCommentsDialog);
                        LiveData liveData = userPostCommentsDialog.getViewModel()
                                .createUserPostComment(userPostCommentsDialog.postId, comment);
                        LifecycleOwner lifecycleOwner = userPostCommentsDialog.getViewLifecycleOwner();
                        // Observing on the view lifecycle owner means LiveData stops delivering
                        // once the dialog's view is destroyed.
                        liveData.observe(lifecycleOwner, new FunctionObserver(4, (Function1) function));
                    }
                }
                break;
            default:
                int retIndex3 = UserPostCommentsDialog.INITIAL_STATE;
                CommonUtils.checkParameterNotNull(userPostCommentsDialog, "this$0");
                // The id is cleared before the load, and null is also passed to loadComments.
                userPostCommentsDialog.lastCommentId = (Integer) null;
                userPostCommentsDialog.loadComments(false, (Integer) null, true);
                break;
        }
    }
}
