package com.talnofen.vanillapp.view.activity;

import com.google.android.gms.internal.firebase_auth_api.g7_2;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

/**
 * Result callback bound to one UserConversationActivity.
 */
public final class UserConversationCallbacks implements androidx.activity.result.b_2 {
    public final UserConversationActivity activity;

    public UserConversationCallbacks(UserConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object o) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        // Only -1 triggers onResultConfirmed; every other value does nothing.
        if (result.V == -1) {
            kotlinx.coroutines.l1_2 job = UserConversationActivity.backgroundJob;
            this.activity.onResultConfirmed();
        }
    }

    /**
     * Hands the translate task, built with this activity and message, to CoroutineBridge; the
     * method returns without a result.
     */
    public void translateMessage(Message message) {
        kotlinx.coroutines.l1_2 job = UserConversationActivity.backgroundJob;
        CoroutineBridge.launch$default(g7_2.k(
                this.activity.getViewModel()), null, null,
                new UserConversationActivity$translateMessage$1(
                        this.activity, message, null), 3);
    }

    /**
     * Same launch path as translateMessage, but with the translatability check task.
     */
    public void checkIfMessageTranslatable(Message message) {
        kotlinx.coroutines.l1_2 job = UserConversationActivity.backgroundJob;
        CoroutineBridge.launch$default(g7_2.k(
                this.activity.getViewModel()), null, null,
                new UserConversationActivity$checkIfMessageTranslatable$1(
                        this.activity, message, null), 3);
    }
}
