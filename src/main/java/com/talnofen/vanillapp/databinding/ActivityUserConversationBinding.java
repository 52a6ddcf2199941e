/*
 * Holds direct references to the conversation screen's views, each looked up once by id when the
 * layout is inflated. inflate creates the tree and the private constructor resolves every view.
 * The content area is wrapped in its own v4_2 object instead of being exposed as a plain view.
 */
package com.talnofen.vanillapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.v4_2;
import com.talnofen.vanillapp.R;

import xyz.schwaab.avvylib.AvatarView;

/**
 * Binding of activity_user_conversation: the top bar with the partner, and the content below.
 */
public final class ActivityUserConversationBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final AvatarView receiverUserProfilePhotoImageView;
    public final TextView receiverUsernameTextView;
    public final ImageView adTypes;
    public final ImageButton videoCallButton;
    public final ImageButton conversationMenuButton;
    public final v4_2 content;

    /**
     * The layout's root must be a LinearLayout, or this cast fails when the binding is built.
     */
    private ActivityUserConversationBinding(View view) {
        this.root = (LinearLayout) view;
        this.backButton = view.findViewById(R.id.backButton);
        this.receiverUserProfilePhotoImageView = view.findViewById(R.id.receiverUserProfilePhotoImageView);
        this.receiverUsernameTextView = view.findViewById(R.id.receiverUsernameTextView);
        this.adTypes = view.findViewById(R.id.readReceiptButton);
        this.videoCallButton = view.findViewById(R.id.videoCallButton);
        this.conversationMenuButton = view.findViewById(R.id.conversationMenuButton);
        this.content = new v4_2(view.findViewById(R.id.conversationContent));
    }

    public static ActivityUserConversationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        // The returned root has no parent until the caller adds it somewhere.
        return new ActivityUserConversationBinding(inflater.inflate(R.layout.activity_user_conversation, null, false));
    }
}
