/*
 * Looks up every view of one feed row once, when bind is called, and keeps them in public final
 * fields so adapters avoid repeated findViewById calls. The constructor is private, so bind is the
 * only entry point. bind casts the row to LinearLayout and require checks each id, so a layout
 * without one of these views fails at binding time rather than later, when the field is used.
 */
package feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.TranslateButton;

import xyz.schwaab.avvylib.AvatarView;

/**
 * Binding of feed_base_layout, one feed row: the author header, the texts, the optional photo, the
 * like and comment buttons and the translate controls.
 */
public final class FeedPostBinding {
    public final LinearLayout root;
    public final AvatarView feedUserProfilePhotoImageView;
    public final TextView feedUsernameTextView;
    public final TextView feedDateTextView;
    public final ImageView feedTypeImageView;
    public final AppCompatImageButton optionsButton;
    public final TextView followersOnlyTextView;
    public final TextView suggestedTextView;
    public final SocialTextView feedBaseTextTextView;
    public final SocialTextView feedBaseSubTextTextView;
    public final MaterialCardView feedBasePhotoImageViewWrapper;
    public final ImageView feedBasePhotoImageView;
    public final TranslateButton translateButton;
    public final TextView showOriginalTextView;
    public final LinearLayout postActionsContainer;
    /**
     * Held as plain View, so the like and comment buttons may be any view type in the layout.
     */
    public final View likeButton;
    public final ImageView likeButtonIcon;
    public final TextView likeButtonTextView;
    public final View commentButton;
    public final TextView commentButtonTextView;

    /**
     * Runs require in field order, so the first absent id is the one reported.
     */
    private FeedPostBinding(LinearLayout root) {
        this.root = root;
        this.feedUserProfilePhotoImageView = require(root, R.id.feedUserProfilePhotoImageView);
        this.feedUsernameTextView = require(root, R.id.feedUsernameTextView);
        this.feedDateTextView = require(root, R.id.feedDateTextView);
        this.feedTypeImageView = require(root, R.id.feedTypeImageView);
        this.optionsButton = require(root, R.id.optionsButton);
        this.followersOnlyTextView = require(root, R.id.followersOnlyTextView);
        this.suggestedTextView = require(root, R.id.suggestedTextView);
        this.feedBaseTextTextView = require(root, R.id.feedBaseTextTextView);
        this.feedBaseSubTextTextView = require(root, R.id.feedBaseSubTextTextView);
        this.feedBasePhotoImageViewWrapper = require(root, R.id.feedBasePhotoImageViewWrapper);
        this.feedBasePhotoImageView = require(root, R.id.feedBasePhotoImageView);
        this.translateButton = require(root, R.id.translateButton);
        this.showOriginalTextView = require(root, R.id.showOriginalTextView);
        this.postActionsContainer = require(root, R.id.postActionsContainer);
        this.likeButton = require(root, R.id.likeButton);
        this.likeButtonIcon = require(root, R.id.likeButtonIcon);
        this.likeButtonTextView = require(root, R.id.likeButtonTextView);
        this.commentButton = require(root, R.id.commentButton);
        this.commentButtonTextView = require(root, R.id.commentButtonTextView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws ClassCastException when the row's root is not a LinearLayout.
     */
    public static FeedPostBinding bind(View view) {
        return new FeedPostBinding((LinearLayout) view);
    }

    /**
     * The cast is unchecked because of erasure. The real type check happens where the result is
     * assigned to a typed field, so an id that points at another kind of view throws
     * ClassCastException there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full name of the id, such as package:id/likeButton, so the
            // message tells which view is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
