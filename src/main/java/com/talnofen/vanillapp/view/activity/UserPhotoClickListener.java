/*
 * Dispatches clicks on the user photo screen by a type code. The actions are: open a report menu,
 * toggle the like, show comments in one of two modes, go back, or step to the previous or next
 * photo. Paging works on the activity's photos, photoIndex and photoCount state, and reloads
 * through loadPhoto after the index moves.
 */
package com.talnofen.vanillapp.view.activity;

import android.view.View;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

public final class UserPhotoClickListener implements View.OnClickListener {
    public final int type;
    public final UserPhotoActivity activity;

    public UserPhotoClickListener(UserPhotoActivity userPhotoActivity, int i) {
        this.type = i;
        this.activity = userPhotoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        UserPhotoActivity this$0 = this.activity;
        switch (i) {
            case 0:
                int i2 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                ArrayList arrayList = new ArrayList();
                // The only menu entry runs UserPhotoReportRunnable with code 0, which opens the
                // second-level menu of report reasons.
                arrayList.add(new ContextMenuItem(R.drawable.ic_report, this$0.getString(R.string.report), 2, new UserPhotoReportRunnable(this$0, 0)));
                CommonUtils.showContextMenu(this$0, arrayList, null);
                return;
            case 1:
                int i3 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                this$0.toggleLike();
                return;
            case 2:
                int i4 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                // Cases 2 and 3 differ only in the boolean passed to showComments: true here,
                // false below.
                this$0.showComments(true, null);
                return;
            case 3:
                int i5 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                this$0.showComments(false, null);
                return;
            case 4:
                int i6 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                this$0.onBackPressed();
                return;
            case 5:
                int i7 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                // Going back stops at the first photo. With photoIndex 0 nothing changes; with
                // photoIndex 3 it becomes 2 before loadPhoto runs.
                if (this$0.photos == null || this$0.photoIndex <= 0) {
                    return;
                }
                int i8 = this$0.photoIndex - 1;
                this$0.photoIndex = i8;
                this$0.loadPhoto(false);
                return;
            default:
                int i9 = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(this$0, "this$0");
                // Going forward needs photoIndex + 1 below photoCount. With photoCount 5 and
                // photoIndex 3 the index becomes 4, while at photoIndex 4 the check 5 <= 5 returns
                // early. A null photos also blocks paging, whatever photoCount holds.
                if (this$0.photos == null || this$0.photoCount <= this$0.photoIndex + 1) {
                    return;
                }
                this$0.photoIndex++;
                this$0.loadPhoto(false);
                return;
        }
    }
}
