/*
 * Runs one of two actions on a LiveChatMessage for a LiveChatFragment, picked by the variant given
 * at construction. Variant 0 puts the message at index 0 of the adapter list, scrolls to it and,
 * when the fragment is hidden, posts a MessageEvent on the default EventBus; any other variant
 * copies the message text to the clipboard.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.ui.node.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.MessageEvent;
import com.talnofen.vanillapp.model.livechat.LiveChatMessage;

import org.greenrobot.eventbus.EventBus;

import ui.adapter.LiveChatAdapter;

/**
 * Deferred work on a live chat message: insert it at the top of the list, or copy its text to the clipboard.
 */
public final class LiveChatMessageRunnable implements Runnable {
    /**
     * 0 inserts the message; every other value copies it.
     */
    public final int variant;
    public final LiveChatFragment fragment;
    public final LiveChatMessage liveChatMessage;

    public LiveChatMessageRunnable(LiveChatFragment f, LiveChatMessage msg, int tag) {
        variant = tag;
        fragment = f;
        liveChatMessage = msg;
    }

    @Override
    public final void run() {
        LiveChatMessage msg = liveChatMessage;
        LiveChatFragment frag = fragment;
        switch (variant) {
            case 0: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                // A null adapter skips the insert, but the list is still scrolled to the top.
                LiveChatAdapter adapter = frag.chatListener;
                if (adapter != null) {
                    // Adding at 0 and then notifying position 0 keeps the adapter in step with its
                    // list; older items shift down by one.
                    adapter.liveChatMessages.add(0, msg);
                    adapter.notifyItemInserted(0);
                }
                r0_2 binding = frag.binding;
                RecyclerView rv = (RecyclerView) binding.X;
                rv.scrollToPosition(0);

                // A type-0 MessageEvent with both flags set is posted only while the fragment is not visible.
                if (!frag.isVisible()) {
                    int defaultType = 0;
                    Object en = new MessageEvent(defaultType);
                    MessageEvent mEvent = (MessageEvent) en;
                    mEvent.setNotifyTabs(true);
                    mEvent.setOptionalBool(true);

                    EventBus.getDefault().post(mEvent);
                }
                break;
            }
            default: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                // requireContext throws if the fragment is no longer attached when this runs.
                Context context = frag.requireContext();
                String text = msg.getMessage();

                ClipboardManager cm = (ClipboardManager) context.getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText(context.getString(R.string.copied), text);
                // With no ClipboardManager nothing is copied and no error is shown.
                if (cm != null) cm.setPrimaryClip(clip);
            }
        }
    }
}
