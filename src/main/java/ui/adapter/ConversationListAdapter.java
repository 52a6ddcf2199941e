/*
 * A RecyclerView adapter for the conversation list. onCreateViewHolder builds the row binding by
 * looking up six child views by id and throws if any one is missing. onBindViewHolder works in two
 * try blocks. The first resets the row and works out whether the last message has a sender, and on
 * an exception it stops binding. The second loads the avatars, picks the preview text, font and
 * colours from the message type, writes the date, and wires the row click to the
 * ConversationsFragmentHolder through a DispatchingClickListener with code 1; an exception there
 * leaves the row partly filled. Binding also mutates the conversation by giving it an empty
 * Message when it has none.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.support.v4.media.e_2;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestBuilder;

import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.firebase_auth_api.mb_2;
import com.google.android.gms.internal.mlkit_common.t5_2;
import com.google.android.material.card.MaterialCardView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.model.conversation.UserConversation;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.DispatchingClickListener;
import com.talnofen.vanillapp.view.fragment.ConversationsFragmentHolder;

import formatting.DateFormatter;
import app.events.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import xyz.schwaab.avvylib.AvatarView;

public final class ConversationListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is not final and getItemCount reads it each time, so a replaced list is picked up
     * after a notify.
     */
    public List conversations;
    public final ConversationsFragmentHolder listener;

    public ConversationListAdapter(Context context, ArrayList conversations, ConversationsFragmentHolder listener) {
        this.context = context;
        this.conversations = conversations;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.conversations.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        ConversationViewHolder holder = (ConversationViewHolder)viewHolder;
        UserConversation conversation = (UserConversation)this.conversations.get(position);
        ConversationsFragmentHolder listener = this.listener;
        // Starts as "" so a conversation without a photo URL falls back to the placeholder
        // drawable.
        String profilePhotoURL = "";
        Context context = this.context;
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(conversation, "conversation");

        e_2 binding = holder.binding;

        AvatarView avatarView = (AvatarView) binding.g;
        // Transition names are built from the peer's id, so user 42 gets "42_avatar" and
        // "42_username", which keeps them unique per row.
        String avatarTransitionName = conversation.getUserId() + "_avatar";
        ViewCompat.setTransitionName(avatarView, avatarTransitionName);
        ViewCompat.setTransitionName((TextView) binding.i, conversation.getUserId() + "_username");

        // Declared outside the first try so that the second block can read the values set here.
        int messageType;
        boolean hasSender;
        try {
            ((TextView) binding.e).setText("");
            ((TextView) binding.i).setText(conversation.getUsername());

            // This writes an empty Message into the list item itself, so later binds of the same
            // conversation see a non-null last message.
            if (conversation.getLastMessage() == null) {
                conversation.setLastMessage(new Message());
            }

            ImageView replyImageView = (ImageView) binding.h;
            CommonUtils.checkNamedNotNull(replyImageView, "binding.replyImageView");
            mb_2.d(replyImageView);

            Message lastMessage = conversation.getLastMessage();
            messageType = 0;
            // hasSender stays false when there is no last message or it has no user id.
            hasSender = false;
            if (lastMessage != null) {
                String userId = lastMessage.getUserId();
                if (userId != null) {
                    hasSender = t5_2.c(userId);
                }
            }
        } catch (Exception ex) {
            // The row keeps its cleared preview text and nothing else is bound.
            ex.printStackTrace();
            return;
        }

        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        try {
            if (hasSender) {
                Message lastMessage = conversation.getLastMessage();
                boolean isMine = false;
                if (lastMessage != null) {
                    String userId = lastMessage.getUserId();
                    if (userId != null) {
                        // Ids are parsed leniently: "17" matches a stored user id of 17, while a
                        // non-numeric id gives null and counts as not mine.
                        Integer senderId = StringsKt.toIntOrNull(userId);
                        int myUserId = AppPreferences.getUserId(context);
                        isMine = senderId != null && senderId.intValue() == myUserId;
                    }
                }

                if (isMine) {
                    View replyView = (ImageView) binding.h;
                    CommonUtils.checkNamedNotNull(replyView, "binding.replyImageView");
                    // 0 is View.VISIBLE. The reply image is shown, with the current user's photo
                    // in it, only when the last message was sent by the current user.
                    replyView.setVisibility(0);

                    String myPhotoURL = AppPreferences.getProfilePhotoUrl(context);
                    if (myPhotoURL == null) {
                        myPhotoURL = "";
                    }

                    RequestBuilder<android.graphics.drawable.Drawable> request;
                    // The same check picks a remote photo or the placeholder, as is done for the
                    // peer's avatar below.
                    if (t5_2.c(myPhotoURL)) {
                        request = Glide.with(context).load(AppHelper.buildAuthenticatedUrl(context, myPhotoURL));
                    } else {
                        request = Glide.with(context).load(R.drawable.no_photo);
                    }

                    CommonUtils.checkNamedNotNull(request, "if (myProfilePhotoURL.ha\u2026                        }");
                    ( ( request.circleCrop()).diskCacheStrategy(diskCacheStrategy)).into((ImageView) binding.h);
                }
            }

            Message lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                // messageType stays 0 when there is no last message.
                messageType = lastMessage.getMessageType();
            }

            Integer lastMessageTextColor = null;
            // Only type 1 shows the message text itself, in the regular font. Every other type
            // shows a label or a prompt in the semibold font.
            if (messageType == 1) {
                TextView lastMessageView = (TextView) binding.e;
                Message message = conversation.getLastMessage();
                lastMessageView.setText(message != null ? message.getMessage() : null);

                Typeface typeface = ResourcesCompat.getFont(context, R.font.custom_font_regular);
                CommonUtils.requireNonNull(typeface);
                lastMessageView.setTypeface(typeface);
            } else {
                // Type 0 shows the start-a-conversation prompt in light gray.
                if (messageType == 0) {
                    ((TextView) binding.e).setText(context.getResources().getString(R.string.tap_to_start_a_conversation));
                    lastMessageTextColor = ContextCompat.getColor(context, R.color.lightGray);
                } else {
                    // Types 2, 3, 4, 5 and 7 get a label. Any other value, such as 6, keeps the
                    // empty text set during the reset.
                    switch (messageType) {
                        case 2:
                            ((TextView) binding.e).setText(context.getString(R.string.image));
                            break;
                        case 3:
                            ((TextView) binding.e).setText(context.getString(R.string.location));
                            break;
                        case 4:
                            ((TextView) binding.e).setText(context.getString(R.string.gif_uppercase));
                            break;
                        case 5:
                            ((TextView) binding.e).setText(context.getString(R.string.audio_message));
                            break;
                        case 7:
                            ((TextView) binding.e).setText(context.getString(R.string.missed_call));
                            // A missed call is the only type other than 0 with its own text
                            // colour.
                            lastMessageTextColor = ContextCompat.getColor(context, R.color.color_tertiary);
                            break;
                    }
                }

                TextView lastMessageView = (TextView) binding.e;
                Typeface typeface = ResourcesCompat.getFont(context, R.font.custom_font_semibold);
                CommonUtils.requireNonNull(typeface);
                lastMessageView.setTypeface(typeface);
            }

            String photoURL = conversation.getProfilePhotoURL();
            if (photoURL != null) {
                profilePhotoURL = photoURL;
            }

            RequestBuilder<android.graphics.drawable.Drawable> request;
            // Unlike the reply image, the peer's avatar is center-cropped rather than
            // circle-cropped.
            if (t5_2.c(profilePhotoURL)) {
                request = Glide.with(context).load(AppHelper.buildAuthenticatedUrl(context, profilePhotoURL));
            } else {
                request = Glide.with(context).load(R.drawable.no_photo);
            }

            CommonUtils.checkNamedNotNull(request, "if (profilePhotoURLStrin\u2026_photo)\n                }");
            ( ( request.centerCrop()).diskCacheStrategy(diskCacheStrategy)).into((AvatarView) binding.g);

            // The date text colour marks unread conversations: colorPrimary when there are new
            // messages, gray_light otherwise.
            if (conversation.getHasNewMessages()) {
                ((TextView) binding.d).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                ((TextView) binding.d).setTextColor(ContextCompat.getColor(context, R.color.gray_light));
            }

            // Colour order: a colour chosen above wins, otherwise any non-zero type is gray_dark.
            // For example, type 4 ends up gray_dark, type 7 color_tertiary and type 0 lightGray.
            if (lastMessageTextColor != null) {
                ((TextView) binding.e).setTextColor(lastMessageTextColor.intValue());
            } else if (messageType != 0) {
                ((TextView) binding.e).setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
            }

            ((TextView) binding.d).setText("");
            // The date is cleared first and filled only when the last message has a creation time.
            if (conversation.getLastMessage() != null) {
                Message message = conversation.getLastMessage();
                if ((message != null ? message.getCreatedAt() : null) != null) {
                    Message createdMessage = conversation.getLastMessage();
                    String createdAt = createdMessage != null ? createdMessage.getCreatedAt() : null;
                    ((TextView) binding.d).setText(DateFormatter.formatDate(context, createdAt));
                }
            }

            AvatarView profilePhotoView = (AvatarView) binding.g;
            CommonUtils.checkNamedNotNull(profilePhotoView, "binding.profilePhotoImageView");
            // The profile view receives the conversation's last activity date.
            t5_2.h(profilePhotoView, conversation.getLastActivityDate());
            // The click is set on the binding's root and carries the listener, the conversation,
            // the holder and code 1.
            binding.e().setOnClickListener(new DispatchingClickListener(listener, conversation, holder, 1));
        } catch (Exception ex) {
            // Anything bound before the failure stays as it is.
            ex.printStackTrace();
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        CommonUtils.checkParameterNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater.inflate(R.layout.conversation_object_layout, parent, false);
        MaterialCardView cardView = (MaterialCardView)layout;

        // id always holds the view currently being looked up, so the exception below names the
        // first one that is missing.
        int id = R.id.dateTextView;

        TextView dateView = (TextView)ViewBindings.findChildViewById(layout, id);
        TextView usernameView;
        TextView lastMessageView;

        AvatarView profilePhotoView;
        View newMessageIcon;
        ImageView replyImageView;
        // The lookups are nested, so the first missing view stops the rest.
        if (dateView != null) {
            id = R.id.lastMessageTextView;

            lastMessageView = (TextView)ViewBindings.findChildViewById(layout, id);
            if (lastMessageView != null) {
                id = R.id.newMessageIcon;

                newMessageIcon = ViewBindings.findChildViewById(layout, id);
                if (newMessageIcon != null) {
                    id = R.id.profilePhotoImageView;

                    profilePhotoView = (AvatarView)ViewBindings.findChildViewById(layout, id);
                    if (profilePhotoView != null) {
                        id = R.id.replyImageView;

                        replyImageView = (ImageView)ViewBindings.findChildViewById(layout, id);
                        if (replyImageView != null) {
                            id = R.id.usernameTextView;

                            usernameView = (TextView)ViewBindings.findChildViewById(layout, id);
                            if (usernameView != null) {
                                // The card view is passed twice, once as the binding root and once
                                // as the card.
                                return new ConversationViewHolder(
                                      new e_2(cardView, cardView, dateView, lastMessageView, newMessageIcon, profilePhotoView, replyImageView, usernameView, 10));
                            }
                        }
                    }
                }
            }
        }

        // For example, if newMessageIcon is absent, id still holds R.id.newMessageIcon and the
        // message ends with that resource's full name.
        String resourceName = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
