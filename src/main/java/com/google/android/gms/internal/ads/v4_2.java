/*
 * Wraps a conversation content view that is already inflated. The constructor treats the view
 * passed in as the root RelativeLayout and looks up each child by id once, keeping the results in
 * final fields. So the view must be the root of that layout and must exist before construction.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;

import loading.LoadingProgressBarBinding;

/**
 * Binding of the conversation content (user_conversation_content layout): the message list and
 * the input row. b is the input row, h the text field, i the send button and j the socket status.
 */
public final class v4_2 {
    public final RelativeLayout root;
    public final RelativeLayout b;
    public final EditText h;
    public final MaterialButton i;
    public final TextView j;
    public final RecyclerView messagesRecyclerView;
    public final View conversationNotApprovedView;
    public final LoadingProgressBarBinding loadingProgressBar;
    public final ImageButton attachButton;
    public final ImageButton recordAudioButton;
    public final ImageButton gifButton;

    public v4_2(View view) {
        // The cast throws a ClassCastException if the view passed in is not a RelativeLayout, for
        // example a child of the layout.
        this.root = (RelativeLayout) view;
        // A child missing from the layout leaves its field null, because findViewById returns null
        // rather than throwing.
        this.b = view.findViewById(R.id.textMessageParentLayout);
        this.h = view.findViewById(R.id.messageEditText);
        this.i = view.findViewById(R.id.sendMessageButton);
        this.j = view.findViewById(R.id.socketStatusTextView);
        this.messagesRecyclerView = view.findViewById(R.id.messagesRecyclerView);
        this.conversationNotApprovedView = view.findViewById(R.id.conversationNotApprovedView);
        // The spinner is cast to SpinKitView and wrapped in a LoadingProgressBarBinding, so
        // callers reach it through that wrapper rather than as a raw view.
        this.loadingProgressBar = new LoadingProgressBarBinding((SpinKitView) view.findViewById(R.id.loadingProgressBar));
        this.attachButton = view.findViewById(R.id.attachButton);
        this.recordAudioButton = view.findViewById(R.id.recordAudioButton);
        this.gifButton = view.findViewById(R.id.gifButton);
    }
}
