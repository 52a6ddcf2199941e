/*
 * Drives the live chat block and report dialogs for one user, selected by variant. Variant 0 asks
 * to confirm a block; variant 1 shows a two-item menu whose items hold new ReportUserRunnables
 * with variants 2 and 3, which ask to confirm an abusive-chat or fake-profile report. Each confirm
 * dialog carries a UserActionRunnable, variant 0, 1 or 2, that performs the action.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Context;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

/**
 * Asks to block a live chat user, offers the report types, or asks to confirm a report.
 */
public final class ReportUserRunnable implements Runnable {
    public final int variant;
    public final LiveChatFragment fragment;
    public final String userName;
    public final int userId;

    /**
     * Argument order is fragment, user name, user id, variant; the name only fills dialog text and
     * the id is passed on unchanged.
     */
    public ReportUserRunnable(LiveChatFragment f, String s, int i, int tag) {
        variant = tag;
        fragment = f;
        userName = s;
        userId = i;
    }

    @Override
    public final void run() {
        int targetUserId = userId;
        String name = userName;
        LiveChatFragment frag = fragment;
        switch (variant) {
            case 0: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                // The dialog paths pass getContext(), which can be null, while the menu path uses
                // requireContext(), which throws once the fragment is detached.
                Context context1 = frag.getContext();
                String title = frag.getString(R.string.are_you_sure);
                String msg = frag.getString(R.string.do_you_want_to_block_user, name);

                CommonUtils.showConfirmDialog(context1, title, msg, new UserActionRunnable(frag, targetUserId, 0));
                break;
            }
            case 1: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                ContextMenuItem menuItem1 = new ContextMenuItem(
                        0, frag.getString(R.string.report_type_abusive_chat), 1,
                        new ReportUserRunnable(frag, name, targetUserId, 2));
                ContextMenuItem menuItem2 = new ContextMenuItem(
                        0, frag.getString(R.string.report_type_fake_profile), 3,
                        new ReportUserRunnable(frag, name, targetUserId, 3));

                // Menu order is abusive chat first, then fake profile; showContextMenu gets null
                // as its third argument.
                Object en = new ArrayList<>();
                ArrayList list = (ArrayList) en;
                list.add(menuItem1);
                list.add(menuItem2);

                CommonUtils.showContextMenu(frag.requireContext(), list, null);
                break;
            }
            case 2: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                Context contextAbuse = frag.getContext();
                String titleAbuse = frag.getString(R.string.are_you_sure);
                // The confirmation string is filled with the user name, then the localized report
                // type label, the same label shown in the menu.
                String msgAbuse = frag.getString(R.string.report_user_confirmation, name, frag.getString(R.string.report_type_abusive_chat));

                CommonUtils.showConfirmDialog(contextAbuse, titleAbuse, msgAbuse, new UserActionRunnable(frag, targetUserId, 1));
                break;
            }
            default: {
                int defaultOffset = LiveChatFragment.DEFAULT_OFFSET;

                Context contextFake = frag.getContext();
                String titleFake = frag.getString(R.string.are_you_sure);
                String msgFake = frag.getString(R.string.report_user_confirmation, name, frag.getString(R.string.report_type_fake_profile));

                // Confirming runs UserActionRunnable variant 2, which reports with type 3.
                CommonUtils.showConfirmDialog(contextFake, titleFake, msgFake, new UserActionRunnable(frag, targetUserId, 2));
            }
        }
    }
}
