package app.chat;

import android.content.Context;

import com.talnofen.vanillapp.view.activity.UserConversationActivity;

import receiver.ReceiverBase;

/**
 * Legacy-api presenter of one conversation screen: the callbacks cast state back to the
 * UserConversationActivity. Both fields are set before init() runs.
 */
public final class ProfileStateBinder extends ReceiverBase {
    public final Object state;

    public ProfileStateBinder(Context context, UserConversationActivity state) {
        super(9);
        this.state = state;
        this.context = context;
        this.init();
    }
}
