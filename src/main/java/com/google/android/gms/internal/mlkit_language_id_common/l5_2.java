package com.google.android.gms.internal.mlkit_language_id_common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talnofen.vanillapp.model.conversation.ApproveConversationRequestResponse;
import com.talnofen.vanillapp.model.conversation.ConversationRequestData;
import com.talnofen.vanillapp.model.conversation.UserConversation;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.service.CreateUserStoryWorker;
import com.talnofen.vanillapp.view.activity.LocationActivity;

import java.io.File;

/**
 * App navigation and background-work helpers.
 */
public final class l5_2 {

    private l5_2() {
    }

    /**
     * Queues the story upload of file again, with the same input and constraints as the camera
     * screen: a connected network, battery and storage not low. Videos (type 2) are transcoded
     * again.
     */
    public static void g(Context context, int type, File file) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .setRequiresStorageNotLow(true)
                .build();
        Data data = new Data.Builder()
                .putInt("key_type", type)
                .putString("key_file_uri", Uri.fromFile(file).toString())
                .putBoolean("key_will_transcode", true)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CreateUserStoryWorker.class)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        WorkManager.getInstance(context.getApplicationContext()).enqueue(request);
    }

    /**
     * The conversation an approved conversation request opened, as the conversation list stores
     * it; null when the response names no conversation or no requester.
     */
    public static UserConversation f(ApproveConversationRequestResponse response) {
        Integer conversationId = response.getConversationId();
        User requester = response.getRequesterUser();
        if (conversationId == null || requester == null) {
            return null;
        }
        UserConversation conversation = new UserConversation();
        conversation.setConversationId(conversationId);
        conversation.setUserId(String.valueOf(requester.getUserId()));
        conversation.setUsername(requester.getUsername());
        conversation.setProfilePhotoURL(requester.getProfilePhotoURL());
        ConversationRequestData requestData = response.getRequestData();
        conversation.setLastActivityDate(requestData != null ? requestData.getCreatedAt() : null);
        conversation.setHasNewMessages(false);
        return conversation;
    }

    /**
     * True when the username holds a character other than a letter, a digit, '_' or '.'.
     */
    public static boolean h(String username) {
        return !username.matches("[A-Za-z0-9_.]+");
    }

    /**
     * After a login: opens the location screen, which stores the device location and then the
     * home screen, and closes the login screen.
     */
    public static void j(Activity activity) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
