/*
 * Drives the photo report flow by a type code. Code 0 shows a menu of three reasons, and each item
 * carries a new instance of this class with its own code. Codes 1 to 3 pass the matching reason
 * number to confirmReport. Any other code dismisses the activity's loading dialog when one exists.
 */
package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.util.CommonUtils;

import dialogs.LoadingDialog;

import java.util.ArrayList;

public final class UserPhotoReportRunnable implements Runnable {
    public final int type;
    public final UserPhotoActivity activity;

    public UserPhotoReportRunnable(UserPhotoActivity userPhotoActivity, int i) {
        this.type = i;
        this.activity = userPhotoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        UserPhotoActivity this$0 = this.activity;
        switch (i) {
            case 0:
                int i2 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                ArrayList arrayList = new ArrayList();
                // Each item's runnable code equals the reason number it later sends (abusive 1,
                // sexual content 2, other 3), and the third constructor argument uses the same
                // number, so reordering items must keep these pairs.
                arrayList.add(new ContextMenuItem(0, this$0.getString(R.string.report_type_abusive), 1, new UserPhotoReportRunnable(this$0, 1)));
                arrayList.add(new ContextMenuItem(0, this$0.getString(R.string.report_type_sexual_content), 2, new UserPhotoReportRunnable(this$0, 2)));
                arrayList.add(new ContextMenuItem(0, this$0.getString(R.string.report_type_other), 3, new UserPhotoReportRunnable(this$0, 3)));
                CommonUtils.showContextMenu(this$0, arrayList, null);
                return;
            case 1:
                int i3 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                // The activity serves as both the receiver and the first argument of
                // confirmReport.
                this$0.confirmReport(this$0, 1);
                return;
            case 2:
                int i4 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                this$0.confirmReport(this$0, 2);
                return;
            case 3:
                int i5 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                this$0.confirmReport(this$0, 3);
                return;
            default:
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                // A missing loading dialog makes this branch a silent no-op, so it can run whether
                // or not a dialog was shown.
                LoadingDialog loadingDialog = this$0.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
