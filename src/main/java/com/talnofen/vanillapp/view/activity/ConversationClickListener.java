package com.talnofen.vanillapp.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.v4_2;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.subscriptionsettings.UserSubscriptionSettingsActivity;
import com.talnofen.vanillapp.view.dialog.AudioRecorderDialog;
import socket.SocketPayloadFactory;

import java.util.ArrayList;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Handles taps on conversation-screen controls, with the mode fixed at construction choosing the
 * action. The actions are opening subscription settings or a notice, going back, starting a video
 * call or first offering an ad, showing the attachment or conversation menu, opening an audio
 * recorder, passing the receiver id to ma_2.u, or cleaning and sending the typed text. Menu items
 * and the confirm dialog get runnables that act later on the same activity. Every branch reads
 * activity fields and the static receiverUserId directly.
 */
public final class ConversationClickListener implements View.OnClickListener {
    public final int mode;
    public final UserConversationActivity activity;

    public ConversationClickListener(UserConversationActivity userConversationActivity, int mode) {
        this.mode = mode;
        this.activity = userConversationActivity;
    }

    @Override
    public final void onClick(View v) {
        // Starts as true, meaning nothing to send, and only the send branch clears it.
        boolean z = true;
        switch (this.mode) {
            case 0:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // A non-null subscription type opens the settings screen through
                // subscriptionLauncher. Otherwise only a notice string is shown.
                if (AppPreferences.getPremiumSubscriptionType(this.activity) != null) {
                    Intent intent = new Intent(this.activity, UserSubscriptionSettingsActivity.class);
                    this.activity.subscriptionLauncher.launch(intent);
                    return;
                }
                this.activity.showMessage(this.activity.getString(R.string.sub_perk_no_read_receipt));
                return;
            case 1:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            case 2:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // When ads apply, the call waits behind a confirm dialog whose action, mode 9,
                // loads a rewarded ad. Otherwise the video call starts at once.
                if (SocketPayloadFactory.shouldShowAds(this.activity)) {
                    CommonUtils.showConfirmDialog(this.activity, this.activity.getString(R.string.hey), this.activity.getString(R.string.ads_for_video_call), new ConversationActionRunnable(this.activity, 9));
                } else {
                    this.activity.startVideoCall();
                }
                return;
            case 3:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // The three items carry runnables in modes 5, 6 and 7 for location, camera and
                // gallery.
                ContextMenuItem contextMenuItem = new ContextMenuItem(R.drawable.ic_location, this.activity.getString(R.string.send_location_menu_item), 3, new ConversationActionRunnable(this.activity, 5));
                ContextMenuItem contextMenuItem2 = new ContextMenuItem(R.drawable.ic_camera, this.activity.getString(R.string.take_a_photo), 1, new ConversationActionRunnable(this.activity, 6));
                ContextMenuItem contextMenuItem3 = new ContextMenuItem(R.drawable.ic_gallery, this.activity.getString(R.string.choose_from_gallery), 2, new ConversationActionRunnable(this.activity, 7));
                ArrayList arrayList = new ArrayList();
                arrayList.add(contextMenuItem);
                arrayList.add(contextMenuItem2);
                arrayList.add(contextMenuItem3);
                CommonUtils.showContextMenu(this.activity, arrayList, null);
                return;
            case 4:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                Resources resources = this.activity.getResources();
                String c = UserConversationActivity.receiverUserId;
                Integer parsedId;
                // A null or non-numeric receiver id becomes 0. For example "42" gives 42 and "abc"
                // gives 0.
                int o = (c == null || (parsedId = StringsKt.toIntOrNull(c)) == null) ? 0 : parsedId.intValue();
                ArrayList arrayList2 = new ArrayList();
                ContextMenuItem contextMenuItem4 = new ContextMenuItem(0, resources.getString(R.string.finish_this_conversation), 1, new com.google.android.exoplayer2.d0_2(21, this.activity, resources));
                ContextMenuItem contextMenuItem5 = new ContextMenuItem(0, resources.getString(R.string.report), 2, new ReportMenuRunnable(o, resources, this.activity));
                arrayList2.add(contextMenuItem4);
                // The menu order is finish, then unblock or block depending on isBlocked, then
                // report.
                if (this.activity.isBlocked) {
                    arrayList2.add(new ContextMenuItem(0, resources.getString(R.string.unblock_user), 1, new ConversationAudioRunnable(this.activity, o, 0)));
                } else {
                    arrayList2.add(new ContextMenuItem(0, resources.getString(R.string.block_user), 1, new ReportMenuRunnable(this.activity, resources, o, 1)));
                }
                arrayList2.add(contextMenuItem5);
                CommonUtils.showContextMenu(this.activity, arrayList2, null);
                return;
            case 5:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // The dialog is kept in activeDialog before being shown, so the activity holds a
                // reference to it while it is open.
                AudioRecorderDialog k = new AudioRecorderDialog(this.activity, new UserConversationCallbacks(this.activity));
                this.activity.activeDialog = k;
                k.show();
                return;
            case 6:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                String c2 = UserConversationActivity.receiverUserId;
                Integer parsedId2;
                // Uses the same rule as the menu branch: the parsed receiver id, or 0 when missing
                // or not numeric.
                ma_2.u(this.activity, (c2 == null || (parsedId2 = StringsKt.toIntOrNull(c2)) == null) ? 0 : parsedId2.intValue(), false);
                return;
            // The default branch sends text, so any mode above 6 acts as the send action.
            default:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                v4_2 k2 = this.activity.contentBinding;
                if (k2 == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                }
                String text = ((EditText) k2.h).getText().toString();
                CommonUtils.checkParameterNotNull(text, "text");
                // Drop blank lines and collapse runs of whitespace
                String collapsed = new Regex("\\s{2,}").replace(new Regex("(?m)^[ \t]*\r?\n").replace(text, ""), " ");
                // Trim characters up to and including space from both ends
                int end = collapsed.length() - 1;
                // For example, "  hello   world " collapses to " hello world ". The loop then
                // moves start past the leading space and end back past the trailing one, leaving
                // "hello world".
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isBlank = CommonUtils.compareInts(collapsed.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
                String obj = collapsed.subSequence(start, end + 1).toString();
                // An empty result, such as input of only spaces and blank lines, keeps z true and
                // sends nothing.
                if (obj.length() > 0) {
                    z = false;
                }
                // The button is dimmed to 0.6 alpha before sendMessage receives the cleaned text.
                // An empty input leaves the button unchanged.
                if (!z) {
                    k2 = this.activity.contentBinding;
                    if (k2 == null) {
                        CommonUtils.throwUninitialized("contentBinding");
                    }
                    ((MaterialButton) k2.i).setAlpha(0.6f);
                    this.activity.sendMessage(obj, null, 24, null, "", "", "", 1);
                    return;
                }
                return;
        }
    }
}
