/*
 * Text watcher shared by three dialogs, with kind choosing the behaviour. Kind 0, used by
 * CreateUserPostDialog, lowercases the text on each change and searches it with
 * AppHelper.findMatchingTerm. It then either shows validationTextView with an error naming the
 * term or passes that view to mb_2.d. Kinds 1 and 2 expand the bottom sheet of the photo or post
 * comments dialog after each edit. fragment must be the dialog class that matches kind, since each
 * branch casts it.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.firebase_auth_api.mb_2;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.util.ProfanityWords;
import app.events.AppHelper;
import databinding.DialogCreateUserPostLayoutBinding;

import java.util.List;
import java.util.Locale;

public final class ValidationTextWatcher implements TextWatcher {
    // 0: validates the post text of CreateUserPostDialog; 1 and 2: expand the comment sheets
    public final int kind;
    public final DialogFragment fragment;
    /**
     * The edited view; kind 0 casts it to SocialAutoCompleteTextView to get a context for the
     * error string, and kinds 1 and 2 pass it to expandBottomSheet.
     */
    public final View view;

    public ValidationTextWatcher(DialogFragment fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        View view = this.view;
        DialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Kind 0 does its work in onTextChanged; here it only rejects a null editable.
                CommonUtils.checkParameterNotNull(editable, "s");
                return;
            case 1:
                // The cast and getClass only check that fragment has the expected class and is not
                // null; the expansion itself uses only the view.
                UserPhotoCommentsDialog userPhotoCommentsDialog = (UserPhotoCommentsDialog) fragment;
                userPhotoCommentsDialog.getClass();
                BottomSheetDialogFragmentBase.expandBottomSheet(view);
                break;
            // Any kind other than 0 and 1 is treated as the post comments dialog.
            default:
                UserPostCommentsDialog userPostCommentsDialog = (UserPostCommentsDialog) fragment;
                userPostCommentsDialog.getClass();
                BottomSheetDialogFragmentBase.expandBottomSheet(view);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (kind) {
            case 0:
                CommonUtils.checkParameterNotNull(sequence, "s");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind) {
            // Only kind 0 validates; every other kind returns at once.
            case 0:
                break;
            default:
                return;
        }
        CommonUtils.checkParameterNotNull(sequence, "s");
        // The search runs on a lowercased copy in the default locale, so "Hello" is searched as
        // "hello", and under a Turkish default locale "I" becomes a dotless "ı".
        String lowerCase = sequence.toString().toLowerCase(Locale.getDefault());
        CommonUtils.checkNamedNotNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        List<String> strings = ProfanityWords.badWords;
        String matchingTerm = AppHelper.findMatchingTerm(lowerCase);
        // A non-null term means a match: the error line is made visible (0 is View.VISIBLE) and
        // filled with error_string_contains formatted with that term.
        if (matchingTerm != null) {
            DialogFragment fragment = this.fragment;
            CreateUserPostDialog createUserPostDialog = (CreateUserPostDialog) fragment;
            DialogCreateUserPostLayoutBinding viewBinding = createUserPostDialog.binding;
            // binding must still be set; once the dialog's onDestroyView has nulled it, typing would make
            // requireNonNull throw.
            CommonUtils.requireNonNull(viewBinding);
            TextView textView = viewBinding.validationTextView;
            CommonUtils.checkNamedNotNull(textView, "binding.validationTextView");
            textView.setVisibility(0);
            viewBinding = createUserPostDialog.binding;
            CommonUtils.requireNonNull(viewBinding);
            viewBinding.validationTextView.setText(((SocialAutoCompleteTextView) this.view).getContext().getString(R.string.error_string_contains, matchingTerm));
        } else {
            // No match: the same validation view is passed to mb_2.d instead of being shown with
            // an error.
            DialogFragment fragment2 = this.fragment;
            CreateUserPostDialog createUserPostDialog2 = (CreateUserPostDialog) fragment2;
            DialogCreateUserPostLayoutBinding viewBinding2 = createUserPostDialog2.binding;
            CommonUtils.requireNonNull(viewBinding2);
            TextView textView2 = viewBinding2.validationTextView;
            CommonUtils.checkNamedNotNull(textView2, "binding.validationTextView");
            mb_2.d(textView2);
        }
    }
}
