package com.google.android.exoplayer2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.TranslateButton;

/**
 * View binding of the profile screen's content (layout user_profile_content). The short field
 * names are the ones the profile's listeners and callbacks read.
 */
public final class c1_2 {
    public final View root;
    /** The scroll view around the profile. */
    public final ScrollView A;
    /** userDetailsContainer: the card with the user's details. */
    public final CardView B;
    /** userPhotosRecyclerView. */
    public final RecyclerView F;
    /** The conversation request message field. */
    public final EditText l;
    /** The chat button, shown once the users have a conversation. */
    public final FloatingActionButton o;
    /** The button that sends the conversation request. */
    public final MaterialButton p;
    /** The box holding the message field and its send button. */
    public final RelativeLayout q;
    /** sendRequestView: the bar that opens the message box. */
    public final RelativeLayout t;
    /** The about text. */
    public final TextView v;
    /** The translate button of the about text. */
    public final TranslateButton w;
    /** The row holding the translate button. */
    public final RelativeLayout x;

    public final ImageView profilePhotoImageView;
    public final TextView usernameTextView;
    public final TextView ageTextView;
    public final TextView followersCountTextView;
    public final TextView followingsCountTextView;
    public final LinearLayout followersContainer;
    public final LinearLayout followingsContainer;
    public final MaterialButton followButton;
    public final MaterialButton removeFollowerButton;
    public final TextView userDetailsTextView;
    public final TextView blockedInfoTextView;
    public final TextView sendRequestTextView;

    public c1_2(View root) {
        this.root = root;
        this.A = root.findViewById(R.id.userProfileScrollView);
        this.B = root.findViewById(R.id.userDetailsContainer);
        this.F = root.findViewById(R.id.userPhotosRecyclerView);
        this.l = root.findViewById(R.id.conversationRequestMessageEditText);
        this.o = root.findViewById(R.id.openConversationFab);
        this.p = root.findViewById(R.id.sendConversationRequestButton);
        this.q = root.findViewById(R.id.conversationRequestMessageBox);
        this.t = root.findViewById(R.id.sendRequestView);
        this.v = root.findViewById(R.id.userAboutTextView);
        this.w = root.findViewById(R.id.aboutTranslateButton);
        this.x = root.findViewById(R.id.aboutTranslateContainer);
        this.profilePhotoImageView = root.findViewById(R.id.userProfilePhotoImageView);
        this.usernameTextView = root.findViewById(R.id.userUsernameTextView);
        this.ageTextView = root.findViewById(R.id.userAgeTextView);
        this.followersCountTextView = root.findViewById(R.id.followersCountTextView);
        this.followingsCountTextView = root.findViewById(R.id.followingsCountTextView);
        this.followersContainer = root.findViewById(R.id.followersContainer);
        this.followingsContainer = root.findViewById(R.id.followingsContainer);
        this.followButton = root.findViewById(R.id.followButton);
        this.removeFollowerButton = root.findViewById(R.id.removeFollowerButton);
        this.userDetailsTextView = root.findViewById(R.id.userDetailsTextView);
        this.blockedInfoTextView = root.findViewById(R.id.blockedInfoTextView);
        this.sendRequestTextView = root.findViewById(R.id.sendRequestTextView);
    }
}
