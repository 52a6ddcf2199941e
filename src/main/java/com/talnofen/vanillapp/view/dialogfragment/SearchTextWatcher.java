/*
 * Shows the dialog's cancelButton while the watched text is non-empty and hides it once the text
 * is cleared; onTextChanged does all the work.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.PostEditorBinding;

import com.talnofen.vanillapp.util.CommonUtils;

public final class SearchTextWatcher implements TextWatcher {
    public final UserStoriesDialog dialog;

    public SearchTextWatcher(UserStoriesDialog userStoriesDialog) {
        this.dialog = userStoriesDialog;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z;
        PostEditorBinding postEditorBinding = this.dialog.binding;
        CommonUtils.requireNonNull(postEditorBinding);
        CharSequence text = charSequence;
        if (charSequence == null) {
            text = "";
        }
        // 8 is View.GONE and 0 is View.VISIBLE, and null counts as empty. Typing "a" gives length
        // 1 and shows the button; deleting it gives length 0 and removes the button from the
        // layout.
        int i4 = 8;
        if (text.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            i4 = 0;
        }
        postEditorBinding.cancelButton.setVisibility(i4);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }
}
