package com.talnofen.vanillapp.view.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.internal.ads.v4_2;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Sends every editor action on a text field to a click on a MaterialButton in the conversation's
 * content binding. Keyboard actions and taps therefore run that button's one click handler.
 */
public final class SendEditorActionListener implements TextView.OnEditorActionListener {
    public final UserConversationActivity activity;

    public SendEditorActionListener(UserConversationActivity userConversationActivity) {
        this.activity = userConversationActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CommonUtils.checkParameterNotNull(this.activity, "this$0");
        v4_2 k = this.activity.contentBinding;
        if (k == null) {
            CommonUtils.throwUninitialized("contentBinding");
        }
        ((MaterialButton) k.i).performClick();
        // Returning true reports the action as handled.
        return true;
    }
}
