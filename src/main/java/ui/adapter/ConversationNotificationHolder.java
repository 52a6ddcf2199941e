package ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.media.e_2;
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

import java.lang.ref.WeakReference;

/**
 * Row for a conversation request notification. binding.d gets the delete listener and binding.c
 * the action listener, both rebuilt on every bind with the current notification, so a recycled row
 * acts on its new item.
 */
public final class ConversationNotificationHolder extends NotificationHolder {

    public final e_2 binding;

    public final WeakReference<NotificationActionHandler> listener;

    public ConversationNotificationHolder(e_2 binding, NotificationActionHandler notificationActionHandler) {
        super(binding.e());
        CommonUtils.checkNamedNotNull(binding.e(), "binding.root");
        CommonUtils.checkParameterNotNull(notificationActionHandler, "listener");
        this.binding = binding;
        this.listener = new WeakReference<>(notificationActionHandler);
    }

    /**
     * Dims and disables both buttons after a tap; only bind restores them.
     */
    public final void disableButtons() {
        e_2 binding = this.binding;
        MaterialButton materialButton = (MaterialButton) binding.d;
        materialButton.setEnabled(false);
        materialButton.setAlpha(0.5f);
        MaterialButton materialButton2 = (MaterialButton) binding.c;
        materialButton2.setEnabled(false);
        materialButton2.setAlpha(0.5f);
    }

    @Override
    public final void bind(Context context, Notification notification) {
        String mediaURL = null;

        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
        e_2 binding = this.binding;
        hp notificationBase = (hp) binding.f;
        CommonUtils.checkNamedNotNull(notificationBase, "binding.notificationBase");
        AppHelper.bindNotificationBase(context, notification, notificationBase);
        // Holders are recycled and an earlier tap may have disabled these buttons, so bind always
        // re-enables them at full opacity.
        MaterialButton materialButton = (MaterialButton) binding.d;
        materialButton.setEnabled(true);
        materialButton.setAlpha(1.0f);
        MaterialButton materialButton2 = (MaterialButton) binding.c;
        materialButton2.setEnabled(true);
        materialButton2.setAlpha(1.0f);

        TextView socialTextView = (SocialTextView) ((hp) binding.f).e0;
        Resources resources = context.getResources();
        ConversationRequestData conversationRequest = notification.getConversationRequest();
        // A request with a userStoryId gets the story-reply wording; otherwise, including a null
        // request, the plain request wording.
        socialTextView.setText(resources.getString((conversationRequest != null ? conversationRequest.getUserStoryId() : null) != null ? R.string.user_sent_you_conversation_request_by_replying_story : R.string.user_sent_you_conversation_request, notification.getUsername()));

        TextView messageTextView = (SocialTextView) ((hp) binding.f).a0;
        String message = notification.getMessage();
        // A null message shows as empty text rather than leaving the previous row's text.
        messageTextView.setText(message != null ? message : "");
        View materialCardView = (MaterialCardView) ((hp) binding.f).Z;
        CommonUtils.checkNamedNotNull(materialCardView, "binding.notificationBase…ficationBaseTextContainer");
        // 0 is View.VISIBLE.
        materialCardView.setVisibility(0);
        ConversationRequestData conversationRequest2 = notification.getConversationRequest();
        // The story image is loaded only when the request carries a story; otherwise the view is
        // hidden with GONE (8).
        if ((conversationRequest2 != null ? conversationRequest2.getUserStory() : null) != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) binding.h;
            CommonUtils.checkNamedNotNull(appCompatImageView, "binding.notificationStoryImageView");
            ConversationRequestData conversationRequest3 = notification.getConversationRequest();
            if (conversationRequest3 != null) {
                UserStory userStory = conversationRequest3.getUserStory();
                if (userStory != null) {
                    mediaURL = userStory.getMediaURL();
                }
            }
            AppHelper.loadStoryImage(context, appCompatImageView, mediaURL);
        } else {
            View appCompatImageView2 = (AppCompatImageView) binding.h;
            CommonUtils.checkNamedNotNull(appCompatImageView2, "binding.notificationStoryImageView");
            appCompatImageView2.setVisibility(8);
        }

        ((MaterialButton) binding.d).setOnClickListener(new NotificationClickListener(this, notification, 0));
        ((MaterialButton) binding.c).setOnClickListener(new NotificationClickListener(this, notification, 1));
    }
}
