/*
 * Handles two clicks on the photo comments dialog, chosen by kind. Kind 0 trims the comment field
 * and checks the text with t5_2.c, then checks a lowercased copy with AppHelper.findMatchingTerm.
 * A match shows a toast naming the term; otherwise input is disabled and a
 * CreateCommentResultHandler observes the result of the view model's createComment. Any other kind
 * restarts the comment list, unless a load is already running.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import androidx.lifecycle.LiveData;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_common.t5_2;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.util.ProfanityWords;

import app.events.AppHelper;
import com.talnofen.vanillapp.view.activity.FunctionObserver;
import com.talnofen.vanillapp.databinding.DialogUserPhotoCommentsLayoutBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Locale;

public final class CommentClickListener implements View.OnClickListener {
    public final UserPhotoCommentsDialog dialog;
    public final int kind;

    public CommentClickListener(UserPhotoCommentsDialog userPhotoCommentsDialog, int i) {
        this.kind = i;
        this.dialog = userPhotoCommentsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String obj;
        int i = this.kind;
        UserPhotoCommentsDialog userPhotoCommentsDialog = this.dialog;
        String str = null;
        switch (i) {
            case 0:
                int i2 = UserPhotoCommentsDialog.DEFAULT_VALUE;
                CommonUtils.checkParameterNotNull(userPhotoCommentsDialog, "this$0");
                DialogUserPhotoCommentsLayoutBinding binding = userPhotoCommentsDialog.getBinding();
                CommonUtils.requireNonNull(binding);
                Editable text = ((SocialAutoCompleteTextView) binding.userPhotoCommentEditText).getText();
                // str stays null when the field has no text; otherwise it holds the trimmed text.
                if (text != null && (obj = text.toString()) != null) {
                    str = kotlin.text.StringsKt.trim((CharSequence) obj).toString();
                }
                boolean z = false;
                // Nothing is sent when the field is empty or when t5_2.c rejects the text.
                if (str != null && t5_2.c(str)) {
                    z = true;
                }
                if (z) {
                    // Only the matching uses the lowercased copy; the trimmed str is what gets
                    // posted. For example, "  Great Pic " is checked as "great pic" but sent as
                    // "Great Pic".
                    Locale locale = Locale.getDefault();
                    CommonUtils.checkNamedNotNull(locale, "getDefault()");
                    String lowerCase = str.toLowerCase(locale);
                    CommonUtils.checkNamedNotNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    List list = ProfanityWords.badWords;
                    String findMatchingTerm = AppHelper.findMatchingTerm(lowerCase);
                    if (findMatchingTerm != null) {
                        // Duration 0 is Toast.LENGTH_SHORT. Input stays enabled here, so the text
                        // can be edited and sent again.
                        Toast.makeText(userPhotoCommentsDialog.requireContext(), userPhotoCommentsDialog.requireContext().getString(R.string.error_string_contains, findMatchingTerm), 0).show();
                        return;
                    }
                    // Input is disabled before createComment is called, and nothing in this method
                    // enables it again.
                    userPhotoCommentsDialog.setInputEnabled(false);
                    LiveData f = userPhotoCommentsDialog.getViewModel().createComment(userPhotoCommentsDialog.getPhotoId(), str);
                    CreateCommentResultHandler createCommentResultHandler = new CreateCommentResultHandler(userPhotoCommentsDialog);
                    // The dialog is the LifecycleOwner, so the observer gets results only while
                    // the dialog is at least started, and it is removed when the dialog is
                    // destroyed.
                    f.observe(userPhotoCommentsDialog, new FunctionObserver(3, (Function1) createCommentResultHandler));
                    return;
                }
                return;
            default:
                int i3 = UserPhotoCommentsDialog.DEFAULT_VALUE;
                CommonUtils.checkParameterNotNull(userPhotoCommentsDialog, "this$0");
                // A tap while isLoading() is true is ignored, so this button cannot start a
                // second, overlapping reload.
                if (userPhotoCommentsDialog.isLoading()) {
                    return;
                }
                // The last comment id is cleared before loadComments runs, so that load sees no
                // previous id.
                userPhotoCommentsDialog.setLastCommentId(null);
                userPhotoCommentsDialog.loadComments(false, null, true);
                return;
        }
    }
}
