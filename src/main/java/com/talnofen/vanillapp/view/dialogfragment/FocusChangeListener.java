/*
 * Expands the bottom sheet holding a comment field when that field gains focus, for the photo
 * comments dialog (kind 0) or the post comments dialog (any other kind). Both branches do the same
 * work; kind only fixes which subclass host is cast to, so a mismatched host throws
 * ClassCastException. Losing focus does nothing.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.view.View;

import com.talnofen.vanillapp.util.CommonUtils;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final BottomSheetDialogFragmentBase host;
    public final int kind;
    /**
     * This view, captured at construction, is the one that gets expanded; the view argument of
     * onFocusChange is ignored.
     */
    public final View view;

    public FocusChangeListener(BottomSheetDialogFragmentBase bottomSheetDialogFragmentBase, View view, int i) {
        this.kind = i;
        this.host = bottomSheetDialogFragmentBase;
        this.view = view;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        BottomSheetDialogFragmentBase bottomSheetDialogFragmentBase = this.host;
        View view2 = this.view;
        switch (i) {
            case 0:
                UserPhotoCommentsDialog userPhotoCommentsDialog = (UserPhotoCommentsDialog) bottomSheetDialogFragmentBase;
                int i2 = UserPhotoCommentsDialog.DEFAULT_VALUE;
                CommonUtils.checkParameterNotNull(userPhotoCommentsDialog, "this$0");
                CommonUtils.checkParameterNotNull(view2, "$view");
                if (z) {
                    BottomSheetDialogFragmentBase.expandBottomSheet(view2);
                    return;
                }
                return;
            default:
                UserPostCommentsDialog userPostCommentsDialog = (UserPostCommentsDialog) bottomSheetDialogFragmentBase;
                int i3 = UserPostCommentsDialog.INITIAL_STATE;
                CommonUtils.checkParameterNotNull(userPostCommentsDialog, "this$0");
                CommonUtils.checkParameterNotNull(view2, "$view");
                if (z) {
                    BottomSheetDialogFragmentBase.expandBottomSheet(view2);
                    return;
                }
                return;
        }
    }
}
