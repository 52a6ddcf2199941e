/*
 * Runs one deferred conversation action, chosen by action, with index as its argument. Actions 0
 * and 1 send a user-action or block request through the profile binder's API. Actions 2 to 4 pass
 * index to syncWithServer with a type code. Action 5 takes audio focus and marks index as playing
 * in the message adapter, and any other value marks it stopped.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import ui.adapter.MessageAdapter;
import app.audio2.AudioFocusHelper;
import app.chat.ProfileStateBinder;
import app.chat.UserConversationCallback;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;

public final class ConversationAudioRunnable implements Runnable { public final int index; public final int action; public final UserConversationActivity activity; public ConversationAudioRunnable(UserConversationActivity activity, int index, int action) { this.action = action; this.activity = activity; this.index = index; }
    @Override public final void run() {
        int action = this.action; int index = this.index; UserConversationActivity activity = this.activity;
        switch (action) {
            // Without a profileStateBinder nothing is sent; token and user id come from
            // preferences when run, not when the runnable is built.
            case 0: { CommonUtils.checkParameterNotNull(activity, "this$0"); ProfileStateBinder binderatorProvider = activity.profileStateBinder;
                if (binderatorProvider != null) { String token = AppPreferences.getToken((Context) binderatorProvider.context); int user_id = AppPreferences.getUserId((Context) binderatorProvider.context);
                    // The two requests differ in the callback's second argument: 1 here, 0 for
                    // blocking.
                    UserConversationCallback callback = new UserConversationCallback(binderatorProvider, 1);
                    binderatorProvider.getApi().postUserAction(token, user_id, index).enqueue(callback);
                } return; }
            case 1: { CommonUtils.checkParameterNotNull(activity, "this$0"); ProfileStateBinder binderatorProvider = activity.profileStateBinder;
                if (binderatorProvider != null) { String token = AppPreferences.getToken((Context) binderatorProvider.context); int user_id = AppPreferences.getUserId((Context) binderatorProvider.context);
                    UserConversationCallback callback = new UserConversationCallback(binderatorProvider, 0);
                    binderatorProvider.getApi().blockUser(token, user_id, index).enqueue(callback); } return; }
            // Type codes do not follow action order: 2 sends 1, 4 sends 2, 3 sends 3. Since
            // ReportMenuRunnable confirms abusive chat as 2, annoying photos as 4 and fake profile
            // as 3, those reasons arrive as 1, 2 and 3.
            case 2: { CommonUtils.checkParameterNotNull(activity, "this$0"); CommonUtils.syncWithServer(activity, index, 1); return; }
            case 3: { CommonUtils.checkParameterNotNull(activity, "this$0"); CommonUtils.syncWithServer(activity, index, 3); return; }
            case 4: { CommonUtils.checkParameterNotNull(activity, "this$0"); CommonUtils.syncWithServer(activity, index, 2); return; }
            case 5: {
                // From API 26 the helper is created once from the application context and reused;
                // older versions skip it and use the activity's audioManager.
                CommonUtils.checkParameterNotNull(activity, "this$0"); if (activity.audioFocusHelper == null && (Build.VERSION.SDK_INT >= 26 ? true : false)) { Context appCtx = activity.getApplicationContext(); CommonUtils.checkNamedNotNull(appCtx, "applicationContext"); activity.audioFocusHelper = new AudioFocusHelper(appCtx); } boolean modern = (Build.VERSION.SDK_INT >= 26 ? true : false); if (modern) { AudioFocusHelper helper = activity.audioFocusHelper; if (helper != null) { AudioAttributes attrs = new AudioAttributes.Builder().setUsage(1).setContentType(2).build();
                            // The activity is registered as the focus change listener, so it has
                            // to implement AudioManager.OnAudioFocusChangeListener.
                            AudioFocusRequest req = new AudioFocusRequest.Builder(2).setOnAudioFocusChangeListener(activity).setAudioAttributes(attrs).build();
                            // The request is stored on the helper first and only submitted when
                            // the helper has an AudioManager; without one, no focus is requested
                            // but playback is still marked.
                            helper.focusRequest = req; AudioManager audioManager2 = helper.audioManager; if (audioManager2 != null) { CommonUtils.requireNonNull(req); audioManager2.requestAudioFocus(req); } } } else { AudioManager audioManager = activity.audioManager;
                        if (audioManager != null) { audioManager.requestAudioFocus(activity, 3, 2); } else { CommonUtils.throwUninitialized("audioManager"); } }
                    // The result of requestAudioFocus is not checked: the flag is set and the
                    // adapter is told index is playing either way.
                    activity.isAudioPlaying = true; MessageAdapter adapter = activity.messageAdapter; if (adapter != null) { adapter.setAudioPlaying(index, true); } return; } default: { CommonUtils.checkParameterNotNull(activity, "this$0");
                activity.isAudioPlaying = false; MessageAdapter adapter = activity.messageAdapter; if (adapter != null) { adapter.setAudioPlaying(index, false); } return; }
        }
    }
}
