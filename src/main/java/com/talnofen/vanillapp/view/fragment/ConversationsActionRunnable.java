/*
 * Runs one of three ConversationsFragment actions chosen by an index fixed at construction, so one
 * class can be posted as several different Runnables bound to the same fragment. Index 0 redraws
 * the conversation list, 1 reloads conversations for the fragment's current page, and any other
 * value expands the extended floating action button.
 */
package com.talnofen.vanillapp.view.fragment;

import ui.adapter.ConversationListAdapter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.bridge2.FragmentConversationsBinding;

import com.talnofen.vanillapp.util.CommonUtils;

public final class ConversationsActionRunnable implements Runnable {
    /**
     * Picks the switch branch in run(); every value other than 0 and 1 falls to the default
     * branch.
     */
    public final int caseIndex;
    public final ConversationsFragment fragment;

    public ConversationsActionRunnable(ConversationsFragment conversationsFragment, int i) {
        this.caseIndex = i;
        this.fragment = conversationsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        ConversationsFragment conversationsFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ConversationsFragment.DEFAULT_FLAG;
                CommonUtils.checkParameterNotNull(conversationsFragment, "this$0");
                ConversationListAdapter adapter = conversationsFragment.conversationAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    // throwUninitialized reports the unset adapter, and the throw null after it
                    // keeps the branch from ever going on if that call returned.
                    CommonUtils.throwUninitialized("conversationAdapter");
                    throw null;
                }
            case 1:
                int i3 = ConversationsFragment.DEFAULT_FLAG;
                CommonUtils.checkParameterNotNull(conversationsFragment, "this$0");
                conversationsFragment.loadConversations(1, conversationsFragment.currentPage, 1, false);
                return;
            default:
                int i4 = ConversationsFragment.DEFAULT_FLAG;
                CommonUtils.checkParameterNotNull(conversationsFragment, "this$0");
                // Any Exception raised while reading the binding or expanding the button is
                // printed and sent to Crashlytics, so it never reaches whoever runs this Runnable.
                try {
                    FragmentConversationsBinding binding = conversationsFragment.binding;
                    CommonUtils.requireNonNull(binding);
                    ((ExtendedFloatingActionButton) binding.extendedFab).extend();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
        }
    }
}
