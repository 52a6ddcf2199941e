/*
 * Binds the views of the photo comments sheet once at inflation, so callers get typed references
 * to the comment list, the load-all button, and the comment input with its send button. The
 * included progress indicator gets its own nested binding that holds only its root.
 */
package com.talnofen.vanillapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView;
import com.talnofen.vanillapp.R;

/**
 * View binding of the photo comments sheet (layout dialog_user_photo_comments_layout).
 */
public final class DialogUserPhotoCommentsLayoutBinding {
    public final LinearLayout root;
    public final RecyclerView userPhotoCommentsRecyclerView;
    public final MaterialButton loadAllCommentsButton;
    public final RelativeLayout commentContainer;
    public final SocialAutoCompleteTextView userPhotoCommentEditText;
    public final MaterialButton userPhotoCommentButton;
    public final LoadingBinding loadingProgressBar;

    /** The included progress indicator. */
    public static final class LoadingBinding {
        public final View root;

        LoadingBinding(View root) {
            this.root = root;
        }
    }

    private DialogUserPhotoCommentsLayoutBinding(View root) {
        this.root = (LinearLayout) root;
        this.userPhotoCommentsRecyclerView = root.findViewById(R.id.userPhotoCommentsRecyclerView);
        this.loadAllCommentsButton = root.findViewById(R.id.loadAllCommentsButton);
        this.commentContainer = root.findViewById(R.id.commentContainer);
        this.userPhotoCommentEditText = root.findViewById(R.id.userPhotoCommentEditText);
        this.userPhotoCommentButton = root.findViewById(R.id.userPhotoCommentButton);
        // The included layout is wrapped as a whole; only its root view is kept.
        this.loadingProgressBar = new LoadingBinding(root.findViewById(R.id.loadingProgressBar));
    }

    public static DialogUserPhotoCommentsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout_ attributes be
        // resolved from that parent. It also returns the root itself; attaching during inflation
        // would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_user_photo_comments_layout, parent, false);
        if (attachToParent) {
            // This happens only on request; otherwise the caller adds root itself.
            parent.addView(root);
        }
        return new DialogUserPhotoCommentsLayoutBinding(root);
    }
}
