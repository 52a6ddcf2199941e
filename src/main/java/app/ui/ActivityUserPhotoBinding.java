/*
 * Inflates the photo viewer layout and looks up its views once, so the screen's code reads the
 * header, the photo navigator, the like and comment controls, the notices and the latest comments
 * from fields instead of searching the tree again. inflate is the only way in: it builds the view
 * tree and hands the root to the private constructor, which casts it and resolves each id against
 * it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;

/**
 * View binding of the photo viewer (layout activity_user_photo).
 */
public final class ActivityUserPhotoBinding {
    /**
     * The inflated root itself; the cast in the constructor throws ClassCastException if the
     * layout's top view is not a RelativeLayout.
     */
    public final RelativeLayout root;
    public final ImageButton backImageButton;
    public final ImageButton menuImageButton;
    public final ImageView userProfilePhotoImageView;
    public final TextView usernameTextView;
    public final TextView dateTextView;
    public final ImageView userPhotoImageView;
    public final LinearLayout userPhotoNavigator;
    public final ImageButton userPhotoPreviousButton;
    public final ImageButton userPhotoNextButton;
    public final TextView userPhotoIndexIndicatorTextView;
    public final LinearLayout pendingApprovalInfoWrapper;
    public final LinearLayout followersOnlyInfoWrapper;
    public final LinearLayout userPhotoLikeButton;
    public final ImageView userPhotoLikeIcon;
    public final TextView userPhotoLikeCountTextView;
    public final LinearLayout userPhotoCommentButton;
    public final TextView userPhotoCommentCountTextView;
    public final LinearLayout userPhotoLatestCommentsContainer;
    public final RecyclerView userPhotoLatestCommentsRecyclerView;
    public final MaterialButton displayAllCommentsButton;

    /**
     * No lookup here is checked. An id missing from the layout leaves its field null. A view of
     * another type throws ClassCastException at its assignment, because findViewById takes its
     * type from the field.
     */
    private ActivityUserPhotoBinding(View root) {
        this.root = (RelativeLayout) root;
        this.backImageButton = root.findViewById(R.id.backImageButton);
        this.menuImageButton = root.findViewById(R.id.menuImageButton);
        this.userProfilePhotoImageView = root.findViewById(R.id.userProfilePhotoImageView);
        this.usernameTextView = root.findViewById(R.id.usernameTextView);
        this.dateTextView = root.findViewById(R.id.dateTextView);
        this.userPhotoImageView = root.findViewById(R.id.userPhotoImageView);
        this.userPhotoNavigator = root.findViewById(R.id.userPhotoNavigator);
        this.userPhotoPreviousButton = root.findViewById(R.id.userPhotoPreviousButton);
        this.userPhotoNextButton = root.findViewById(R.id.userPhotoNextButton);
        this.userPhotoIndexIndicatorTextView = root.findViewById(R.id.userPhotoIndexIndicatorTextView);
        this.pendingApprovalInfoWrapper = root.findViewById(R.id.pendingApprovalInfoWrapper);
        this.followersOnlyInfoWrapper = root.findViewById(R.id.followersOnlyInfoWrapper);
        this.userPhotoLikeButton = root.findViewById(R.id.userPhotoLikeButton);
        this.userPhotoLikeIcon = root.findViewById(R.id.userPhotoLikeIcon);
        this.userPhotoLikeCountTextView = root.findViewById(R.id.userPhotoLikeCountTextView);
        this.userPhotoCommentButton = root.findViewById(R.id.userPhotoCommentButton);
        this.userPhotoCommentCountTextView = root.findViewById(R.id.userPhotoCommentCountTextView);
        this.userPhotoLatestCommentsContainer = root.findViewById(R.id.userPhotoLatestCommentsContainer);
        this.userPhotoLatestCommentsRecyclerView = root.findViewById(R.id.userPhotoLatestCommentsRecyclerView);
        this.displayAllCommentsButton = root.findViewById(R.id.displayAllCommentsButton);
    }

    public static ActivityUserPhotoBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the new root unattached,
        // and the root's layout_ attributes get no LayoutParams; whatever later attaches the view
        // supplies them.
        return new ActivityUserPhotoBinding(inflater.inflate(R.layout.activity_user_photo, null, false));
    }
}
