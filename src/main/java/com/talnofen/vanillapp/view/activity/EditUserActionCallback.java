package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Answers of the edit-profile pickers. Kind 0 is the birth date: it is kept in
 * EditUserActivity.selectedDate and sent once the user confirms (EditUserRunnable 2).
 */
public final class EditUserActionCallback {
    public final EditUserActivity activity;
    public final int kind;

    public EditUserActionCallback(EditUserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onDateSelected(String date) {
        EditUserActivity.selectedDate = date;
        CommonUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.are_you_sure),
                this.activity.getString(R.string.birthdate) + ": " + date, new EditUserRunnable(this.activity, 2));
    }
}
