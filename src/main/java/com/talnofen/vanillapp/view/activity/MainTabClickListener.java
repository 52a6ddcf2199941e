/*
 * Maps a tab index to EventBus posts. Index 0 does nothing. Index 1 posts a conversations change
 * followed by a notifications case change. Index 2, or any other value, posts a RefreshEvent.
 * Which screen reacts depends on the subscribers registered for each event type.
 */
package com.talnofen.vanillapp.view.activity;

import android.view.View;

import com.talnofen.vanillapp.view.fragment.ConversationsFragment;
import com.talnofen.vanillapp.view.fragment.FeedFragment;

import event.ConversationsChangeEvent;
import event.NotificationsCaseChangeEvent;
import event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab click handler with no activity reference. It only posts events on the default
 * EventBus.
 */
public final class MainTabClickListener implements View.OnClickListener {
    public final int type;

    public MainTabClickListener(int i) {
        this.type = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Reading REQUEST_CODE has no effect, so a click with type 0 does nothing.
                int i = CameraActivity.REQUEST_CODE;
                return;
            case 1:
                int i2 = ConversationsFragment.DEFAULT_FLAG;
                EventBus eventBus = EventBus.getDefault();
                // Every type 1 click posts both events, always in this order: the conversations
                // change first, then the notifications case change.
                eventBus.post(new ConversationsChangeEvent());
                eventBus.post(new NotificationsCaseChangeEvent());
                return;
            case 2:
                int i3 = ConversationsFragment.DEFAULT_FLAG;
                // Type 2 and the default branch post the same RefreshEvent; the constant reads
                // that come before them have no effect.
                EventBus.getDefault().post(new RefreshEvent());
                return;
            default:
                int i4 = FeedFragment.DEFAULT_FLAG;
                EventBus.getDefault().post(new RefreshEvent());
                return;
        }
    }
}
