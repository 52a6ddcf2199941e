/*
 * Runs the action confirmed in a ReportUserRunnable dialog for one target user id. Variant 0 sends
 * a block request through the fragment's ChatHolder; variant 1 and any other value call
 * CommonUtils.syncWithServer with type 1 or 3.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Context;

import app.chat.ChatHolder;
import app.chat.LiveChatCallback;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Carries out a confirmed action on a live chat user: block, or report with report type 1 or 3.
 */
public final class UserActionRunnable implements Runnable {
    public final int variant;
    public final LiveChatFragment fragment;
    public final int userId;

    public UserActionRunnable(LiveChatFragment f, int i, int tag) {
        variant = tag;
        fragment = f;
        userId = i;
    }

    @Override
    public final void run() {
        int targetUserId = userId;
        LiveChatFragment frag = fragment;
        switch (variant) {
            case 0: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                ChatHolder holder = frag.liveChatApi;
                // With no ChatHolder the block is dropped without any message to the user.
                if (holder != null) {
                    // Token and own user id come from the holder's context, not the fragment's;
                    // the request result goes to a LiveChatCallback with tag 0.
                    String token = AppPreferences.getToken((Context) holder.context);
                    int ownUserId = AppPreferences.getUserId((Context) holder.context);

                    holder.getApi().blockUser(token, ownUserId, targetUserId).enqueue(new LiveChatCallback(holder, 0));
                }
                break;
            }
            case 1: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                // requireContext throws if the fragment detached before the user confirmed.
                Context context1 = frag.requireContext();
                CommonUtils.syncWithServer(context1, targetUserId, 1);
                break;
            }
            default: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                Context context2 = frag.requireContext();
                CommonUtils.syncWithServer(context2, targetUserId, 3);
            }
        }
    }
}
