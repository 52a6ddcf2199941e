/*
 * Sends the bitmap previewed in a dialog as a photo message in a conversation. The send button is
 * disabled, and the image is scaled to 480 pixels wide and encoded as PNG. The bytes go to the
 * activity's sendMessage before the dialog closes.
 */
package com.talnofen.vanillapp.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.talnofen.vanillapp.util.CommonUtils;

import java.io.ByteArrayOutputStream;

public final class SendPhotoClickListener implements View.OnClickListener {
    public final TextView sendPhotoTextView;
    public final Context context;
    public final Bitmap photo;
    public final UserConversationActivity activity;
    public final Dialog dialog;

    public SendPhotoClickListener(TextView sendPhotoTextView, Context context, Bitmap photo, UserConversationActivity activity, Dialog dialog) {
        this.sendPhotoTextView = sendPhotoTextView;
        this.context = context;
        this.photo = photo;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte[] photoBytes;
        TextView textView = this.sendPhotoTextView;
        CommonUtils.checkParameterNotNull(textView, "$sendPhotoTextView");
        CommonUtils.checkParameterNotNull(this.context, "$context");
        Bitmap bitmap = this.photo;
        CommonUtils.checkParameterNotNull(bitmap, "$finalBitmap");
        UserConversationActivity userConversationActivity = this.activity;
        CommonUtils.checkParameterNotNull(userConversationActivity, "this$0");
        Dialog dialog = this.dialog;
        CommonUtils.checkParameterNotNull(dialog, "$dialog");
        // Disabled before the work so repeated taps cannot start a second send; both exit paths
        // turn it back on.
        textView.setEnabled(false);
        try {
            int targetWidth = 480;
            // The height keeps the aspect ratio: a 1200 by 900 bitmap gives 480 / (1200 / 900) =
            // 360. A zero height makes the ratio infinite and the height 0, which
            // createScaledBitmap rejects, landing in the catch below.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, Math.round(((float) targetWidth) / (((float) bitmap.getWidth()) / ((float) bitmap.getHeight()))), false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            photoBytes = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // Any encoding failure skips the send and leaves the dialog open.
            textView.setEnabled(true);
            return;
        }
        // The bytes are passed with an empty text and a null location.
        userConversationActivity.sendMessage("", photoBytes, 24, (LatLng) null, "", "", "", 2);
        dialog.dismiss();
        textView.setEnabled(true);
    }
}
