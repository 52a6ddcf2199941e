/*
 * Binds a conversation-request notification row. bind hands the shared notification layout to
 * AppHelper.bindNotification, then fills in the request headline, the message, an optional story
 * thumbnail and the two buttons. Each button gets a NotificationClickListener built from this
 * holder and the notification of that bind. On a tap, the listener disables both buttons through
 * disableButtons and then calls the handler held in the weak listener reference. bind re-enables
 * the buttons, so a row disabled after a tap is usable again when it is rebound.
 */
package ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.ads.hp;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.conversation.ConversationRequestData;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.story.UserStory;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

import app.events.AppHelper;
import databinding.NotificationConversationRequestBinding;

import java.lang.ref.WeakReference;

/**
 * Row for a conversation request notification. The cancel button gets the delete listener and the
 * approve button the action listener, both rebuilt on every bind with the current notification, so a recycled row
 * acts on its new item.
 */
public final class ConversationNotificationHolder extends NotificationHolder {

    public final NotificationConversationRequestBinding binding;

    /**
     * Held weakly, so the row does not keep the handler alive; once it is collected, taps still
     * disable the buttons but reach no handler.
     */
    public final WeakReference<NotificationActionHandler> listener;

    public ConversationNotificationHolder(NotificationConversationRequestBinding binding, NotificationActionHandler notificationActionHandler) {
        super(binding.getRoot());
        CommonUtils.checkNamedNotNull(binding.getRoot(), "binding.root");
        CommonUtils.checkParameterNotNull(notificationActionHandler, "listener");
        this.binding = binding;
        this.listener = new WeakReference<>(notificationActionHandler);
    }

    /**
     * Both buttons are disabled and dimmed together, so after one tap neither delete nor approve
     * can be sent again until the row is rebound.
     */
    public final void disableButtons() {
        NotificationConversationRequestBinding binding = this.binding;
        MaterialButton materialButton = binding.conversationRequestFromUserCancelButton;
        materialButton.setEnabled(false);
        materialButton.setAlpha(0.5f);
        MaterialButton materialButton2 = binding.conversationRequestFromUserApproveButton;
        materialButton2.setEnabled(false);
        materialButton2.setAlpha(0.5f);
    }

    @Override
    public final void bind(Context context, Notification notification) {
        String mediaURL = null;

        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
        NotificationConversationRequestBinding binding = this.binding;
        hp notificationBase = binding.notificationBase;
        CommonUtils.checkNamedNotNull(notificationBase, "binding.notificationBase");
        AppHelper.bindNotification(context, notification, notificationBase);
        MaterialButton materialButton = binding.conversationRequestFromUserCancelButton;
        // Undoes any disableButtons from an earlier notification shown in this recycled row;
        // without it the new item would arrive with dimmed, dead buttons.
        materialButton.setEnabled(true);
        materialButton.setAlpha(1.0f);
        MaterialButton materialButton2 = binding.conversationRequestFromUserApproveButton;
        materialButton2.setEnabled(true);
        materialButton2.setAlpha(1.0f);

        TextView socialTextView = (SocialTextView) (binding.notificationBase).e0;
        Resources resources = context.getResources();
        ConversationRequestData conversationRequest = notification.getConversationRequest();
        // The story wording is chosen only when a conversation request exists and carries a user
        // story id; a missing request or id falls back to the plain request text, and both get the
        // username as format argument.
        socialTextView.setText(resources.getString((conversationRequest != null ? conversationRequest.getUserStoryId() : null) != null ? R.string.user_sent_you_conversation_request_by_replying_story : R.string.user_sent_you_conversation_request, notification.getUsername()));

        TextView messageTextView = (SocialTextView) (binding.notificationBase).a0;
        String message = notification.getMessage();
        // A null message writes an empty string, so the previous row's text is not left behind.
        messageTextView.setText(message != null ? message : "");
        View materialCardView = (MaterialCardView) (binding.notificationBase).Z;
        CommonUtils.checkNamedNotNull(materialCardView, "binding.notificationBase…ficationBaseTextContainer");
        // 0 is View.VISIBLE, so the text container is shown for every conversation request.
        materialCardView.setVisibility(0);
        ConversationRequestData conversationRequest2 = notification.getConversationRequest();
        // The thumbnail depends on the story object, not on the story id used for the headline, so
        // an id without a story gives the story wording but no image.
        if ((conversationRequest2 != null ? conversationRequest2.getUserStory() : null) != null) {
            AppCompatImageView appCompatImageView = binding.notificationStoryImageView;
            CommonUtils.checkNamedNotNull(appCompatImageView, "binding.notificationStoryImageView");
            ConversationRequestData conversationRequest3 = notification.getConversationRequest();
            if (conversationRequest3 != null) {
                UserStory userStory = conversationRequest3.getUserStory();
                if (userStory != null) {
                    mediaURL = userStory.getMediaURL();
                }
            }
            // mediaURL stays null when the story has no media URL and is passed on as is.
            AppHelper.loadRoundedImage(context, appCompatImageView, mediaURL);
        } else {
            View appCompatImageView2 = binding.notificationStoryImageView;
            CommonUtils.checkNamedNotNull(appCompatImageView2, "binding.notificationStoryImageView");
            // 8 is View.GONE, so the absent thumbnail takes no space.
            appCompatImageView2.setVisibility(8);
        }

        (binding.conversationRequestFromUserCancelButton).setOnClickListener(new NotificationClickListener(this, notification, 0));
        (binding.conversationRequestFromUserApproveButton).setOnClickListener(new NotificationClickListener(this, notification, 1));
    }
}
