/*
 * Bridges UserConversationActivity's callbacks: an activity-result handler, two coroutine
 * launchers for message translation, and the recorder dialog's listener, each forwarding straight
 * to the activity.
 */
package com.talnofen.vanillapp.view.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.view.dialog.AudioRecorderDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserConversationCallbacks implements ActivityResultCallback<ActivityResult>, AudioRecorderDialog.RecordingListener {
    public final UserConversationActivity activity;

    public UserConversationCallbacks(UserConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
        if (result.getResultCode() == -1) {
            this.activity.onResultConfirmed();
        }
    }

    public void translateMessage(Message message) {
        // Runs the translation as a coroutine in the view model's scope, so it is cancelled when
        // that ViewModel is cleared and does not block the caller.
        BuildersKt.launch(ViewModelKt.getViewModelScope(
                this.activity.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> TranslateMessageKt.translateMessage(
                        this.activity, message, continuation));
    }

    public void checkIfMessageTranslatable(Message message) {
        // Uses the same launch pattern as translateMessage but runs the translatability check.
        BuildersKt.launch(ViewModelKt.getViewModelScope(
                this.activity.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UserConversationActivityCheckIfMessageTranslatableKt.checkIfMessageTranslatable(
                        this.activity, message, continuation));
    }

    /**
     * The recorder dialog drives the activity's recorder: a release sends, a drag away cancels.
     */
    @Override
    public void onRecordStart() {
        this.activity.startRecording();
    }

    @Override
    public void onRecordStop() {
        this.activity.stopRecording(true);
    }

    @Override
    public void onCancel() {
        this.activity.stopRecording(false);
    }

    @Override
    public void onDismiss() {
        // Stops without sending, then drops the activity's reference to the closed dialog.
        this.activity.stopRecording(false);
        this.activity.activeDialog = null;
    }
}
