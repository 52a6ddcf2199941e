/*
 * Binds live-chat messages from a list into rows inflated from live_chat_message_object_layout.
 * onCreateViewHolder looks up five child views, wraps them in a j4_2 held by a ViewHolderWithRoot,
 * and throws if any view is absent. onBindViewHolder loads the sender's avatar with Glide, fills
 * in the username, text and date, and wires the click and long-press listeners. The user id read
 * from AppPreferences at construction decides whether a row belongs to the current user; such rows
 * get no avatar or name click listeners.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.j4_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.t5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.TrimmedTextView;
import com.talnofen.vanillapp.model.livechat.LiveChatMessage;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.fragment.FragmentHolder;

import java.util.List;

import app.events.AppHelper;
import formatting.DateFormatter;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List liveChatMessages;
    public final FragmentHolder listener;
    /**
     * Read once in the constructor, so a later change of the signed-in user is not seen by this
     * adapter.
     */
    public final int currentUserId;

    public LiveChatAdapter(Context context, List liveChatMessages, FragmentHolder listener) {
        super();
        this.context = context;
        this.liveChatMessages = liveChatMessages;
        this.listener = listener;
        currentUserId = AppPreferences.getUserId(context);
    }

    @Override
    public final int getItemCount() {
        return liveChatMessages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderWithRoot holder = (ViewHolderWithRoot) viewHolder;
        // Holders are marked non-recyclable, so RecyclerView does not reuse this row for another
        // position and listeners or images left from earlier binds cannot show up on a different
        // message.
        holder.setIsRecyclable(false);
        LiveChatMessage message = (LiveChatMessage) this.liveChatMessages.get(position);
        FragmentHolder listener = this.listener;
        j4_2 binding = holder.binding;
        Context context = this.context;
        int userId;
        try {
            String profilePhotoURL = message.getProfilePhotoURL();
            // A null URL becomes an empty string so that t5_2.c always receives a value.
            if (profilePhotoURL == null) {
                profilePhotoURL = "";
            }
            RequestBuilder<Drawable> requestBuilder;
            // When t5_2.c accepts the URL, the avatar is loaded from
            // AppHelper.buildAuthenticatedUrl; otherwise the bundled no_photo drawable is used.
            if (t5_2.c(profilePhotoURL)) {
                requestBuilder = Glide.with(context)
                        .load(AppHelper.buildAuthenticatedUrl(context, profilePhotoURL));
            } else {
                requestBuilder = Glide.with(context).load(R.drawable.no_photo);
            }
            // Either source is cropped to a circle and cached on disk for both original and
            // transformed data.
            requestBuilder.circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((AppCompatImageView) binding.b0);
            userId = message.getUserId();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int currentUserId = this.currentUserId;
        try {
            // Only other users' rows get LiveChatClickListener on the avatar (code 0) and the
            // username (code 1); the current user's row gets no click listeners and has ma_2.t
            // applied with colorPrimary. Both kinds of row then get ContextMenuLongClickListener
            // with code 2.
            if (userId != currentUserId) {
                ((AppCompatImageView) binding.b0).setOnClickListener(new LiveChatClickListener(context, message, 0));
                ((TextView) binding.c0).setOnClickListener(new LiveChatClickListener(context, message, 1));
            } else {
                TextView usernameTextView = (TextView) binding.c0;
                ma_2.t(usernameTextView, R.color.colorPrimary);
            }
            ((RelativeLayout) binding.Z).setOnLongClickListener(new ContextMenuLongClickListener(2, message, listener));
            ((TextView) binding.c0).setText(message.getUsername());
            ((TrimmedTextView) binding.a0).setText(message.getMessage());
            // The date is always prefixed with ", ". For example, a null or rejected createdAt
            // yields ", " followed by the R.string.unknown text.
            String createdAt = message.getCreatedAt();
            String dateString = ", " + (createdAt != null && t5_2.c(createdAt)
                    ? DateFormatter.formatDate(context, message.getCreatedAt()) : context.getString(R.string.unknown));
            ((TextView) binding.Y).setText(dateString);
        } catch (Exception e) {
            // A failure here keeps whatever parts of the row were set before it.
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_chat_message_object_layout, parent, false);
        // tracks the id of the first view that could not be found
        int missingId = R.id.dateTextView;
        TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, R.id.dateTextView);
        if (dateTextView != null) {
            missingId = R.id.messageFrameLayout;
            RelativeLayout messageFrameLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.messageFrameLayout);
            if (messageFrameLayout != null) {
                // The root view is cast once and passed twice to j4_2, as both the root and a
                // layout slot.
                RelativeLayout rootLayout = (RelativeLayout) view;
                missingId = R.id.messageTextView;
                TrimmedTextView messageTextView = (TrimmedTextView) ViewBindings.findChildViewById(view, R.id.messageTextView);
                if (messageTextView != null) {
                    missingId = R.id.profilePhotoImageView;
                    AppCompatImageView profilePhotoImageView =
                            (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.profilePhotoImageView);
                    if (profilePhotoImageView != null) {
                        missingId = R.id.usernameTextView;
                        TextView usernameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.usernameTextView);
                        if (usernameTextView != null) {
                            j4_2 binding = new j4_2(rootLayout, dateTextView, messageFrameLayout, rootLayout,
                                    messageTextView, profilePhotoImageView, usernameTextView);
                            return new ViewHolderWithRoot(binding);
                        }
                    }
                }
            }
        }
        // The exception names only the first required view that was not found, following the order
        // of the lookups above.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
