/*
 * Wraps a view tree that was inflated elsewhere. bind inflates nothing; it only resolves each
 * child once by id, so callers avoid repeated lookups.
 */
package com.talnofen.vanillapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnofen.vanillapp.R;

/**
 * Binding of dialog_audio_recorder_layout: the record button, the elapsed-time label and the
 * release-to-cancel hint.
 */
public final class DialogAudioRecorderLayoutBinding {
    public final RelativeLayout root;
    public final ImageButton recordAudioButton;
    public final TextView recordAudioInfoTextView;
    public final TextView releaseToCancelTextView;

    private DialogAudioRecorderLayoutBinding(View view) {
        // bind expects the layout's own root, a RelativeLayout. Any other view fails this cast.
        this.root = (RelativeLayout) view;
        this.recordAudioButton = view.findViewById(R.id.recordAudioButton);
        this.recordAudioInfoTextView = view.findViewById(R.id.recordAudioInfoTextView);
        this.releaseToCancelTextView = view.findViewById(R.id.releaseToCancelTextView);
    }

    /**
     * Each call builds a new binding; nothing is cached on the view.
     */
    public static DialogAudioRecorderLayoutBinding bind(View view) {
        return new DialogAudioRecorderLayoutBinding(view);
    }
}
