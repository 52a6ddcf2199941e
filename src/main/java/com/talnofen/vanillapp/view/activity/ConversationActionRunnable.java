package com.talnofen.vanillapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.v4_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CameraHelper;
import com.talnofen.vanillapp.util.CommonUtils;
import ui.adapter.MessageAdapter;
import app.chat.ProfileStateBinder;
import app.chat.UserConversationCallback;

import java.util.Date;

import org.joda.time.DateTime;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several actions on a UserConversationActivity, chosen by the mode fixed at
 * construction. The actions are resetting input, refreshing messages, adding a typing entry,
 * setting status text, opening attachment sources, marking messages seen, loading a rewarded ad,
 * updating the conversation through the API, or recording an earned reward. It reads and writes
 * the activity's fields directly, along with the static typingJob and receiverUserId on
 * UserConversationActivity. ConversationClickListener builds instances with modes 5, 6, 7 and 9
 * for menu items and a confirm dialog. Any mode outside 0 to 11 lands in the reward branch.
 */
public final class ConversationActionRunnable implements Runnable {
    public final int mode;
    public final UserConversationActivity activity;

    public ConversationActionRunnable(UserConversationActivity userConversationActivity, int mode) {
        this.mode = mode;
        this.activity = userConversationActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Resets the input state and then empties the RelativeLayout in the content binding.
            // The binding's null check runs before that layout is touched.
            case 0:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.resetInputState();
                v4_2 k = this.activity.contentBinding;
                if (k == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                }
                ((RelativeLayout) k.b).removeAllViews();
                return;
            case 1:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.refreshMessages();
                return;
            // Adds a placeholder entry and restarts a delayed clear on each call.
            case 2:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // The entry is added only when an adapter exists, but the job restart below runs
                // either way.
                if (this.activity.messageAdapter != null) {
                    Message message = new Message();
                    // The cast keeps only the low 32 bits of the millisecond clock, so the id is
                    // unique only within that truncated range.
                    message.setMessageId((int) new Date().getTime());
                    message.setMessageType(981);
                    this.activity.addMessage(-1, message);
                }
                // The earlier job is cancelled first, so after repeated calls only the newest job
                // can run clearTypingAfterDelay.
                kotlinx.coroutines.Job job = UserConversationActivity.typingJob;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                // The job runs in the activity's lifecycle scope, and the static typingJob keeps
                // it so the next call can cancel it.
                UserConversationActivity.typingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UserConversationActivityOnTextingMessageKt.clearTypingAfterDelay(this.activity, continuation));
                return;
            // Modes 3, 4 and 10 write the fixed texts DISCONNECTED, ERROR and CONNECTED into the
            // same TextView of the content binding.
            case 3:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                v4_2 k2 = this.activity.contentBinding;
                if (k2 == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                }
                ((TextView) k2.j).setText("DISCONNECTED");
                return;
            case 4:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                v4_2 k3 = this.activity.contentBinding;
                if (k3 == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                }
                ((TextView) k3.j).setText("ERROR");
                return;
            case 5:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.openLocationPicker(this.activity);
                return;
            case 6:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                CameraHelper.requestCameraPermission(this.activity);
                return;
            case 7:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                // Request code 1 marks this image pick when the chooser returns its result to the
                // activity.
                this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.choose_a_photo)), 1);
                return;
            case 8:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                MessageAdapter messageAdapter = this.activity.messageAdapter;
                // Without an adapter there is nothing to update, so the current local time is
                // dropped.
                if (messageAdapter != null) {
                    messageAdapter.markSeenAt(new DateTime().toLocalDateTime());
                }
                return;
            case 9:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                AdRequest.Builder builder = new AdRequest.Builder();
                // The load is asynchronous, and RewardedAdLoadCallback receives its outcome bound
                // to this activity.
                RewardedAd.load(this.activity, "ca-app-pub-0000000000000000/0000000000", builder.build(), new RewardedAdLoadCallback(this.activity));
                return;
            case 10:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                v4_2 k4 = this.activity.contentBinding;
                if (k4 == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                }
                ((TextView) k4.j).setText("CONNECTED");
                return;
            case 11:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                ProfileStateBinder profileStateBinder = this.activity.profileStateBinder;
                // With no binder no request is sent. Otherwise the token and user id come from
                // preferences through the binder's context.
                if (profileStateBinder != null) {
                    String str = UserConversationActivity.receiverUserId;
                    String n = this.activity.conversationId;
                    String token = AppPreferences.getToken((Context) profileStateBinder.context);
                    int userId = AppPreferences.getUserId((Context) profileStateBinder.context);
                    // The request carries the static receiverUserId and this activity's
                    // conversationId. UserConversationCallback in mode 3 handles the enqueued
                    // response.
                    profileStateBinder.getApi().updateConversation(token, userId, str, n).enqueue(new UserConversationCallback(profileStateBinder, 3));
                    return;
                }
                return;
            // Catches every mode not listed above and only sets the rewardEarned flag.
            default:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.rewardEarned = true;
                return;
        }
    }
}
