/*
 * Runs one of four NotificationsFragment actions picked by the index given at construction: 0
 * loads the ad banner, 1 clears the ad container, 2 fetches notifications with false as the
 * argument, and any other value redraws the whole notifications list.
 */
package com.talnofen.vanillapp.view.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.databinding.FragmentNotificationsBinding;

import com.talnofen.vanillapp.util.CommonUtils;

import java.util.List;

public final class NotificationsActionRunnable implements Runnable {
    /**
     * Fixed per instance; every value above 2 takes the default branch.
     */
    public final int caseIndex;
    public final NotificationsFragment fragment;

    public NotificationsActionRunnable(NotificationsFragment notificationsFragment, int i) {
        this.caseIndex = i;
        this.fragment = notificationsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (i) {
            case 0:
                List list = NotificationsFragment.CANCELABLE_TAGS;
                CommonUtils.checkParameterNotNull(notificationsFragment, "this$0");
                notificationsFragment.loadAdBanner();
                return;
            case 1:
                List list2 = NotificationsFragment.CANCELABLE_TAGS;
                CommonUtils.checkParameterNotNull(notificationsFragment, "this$0");
                FragmentNotificationsBinding binding = notificationsFragment.binding;
                // The binding must be non-null here; the next step removes every child view from
                // its ad container.
                CommonUtils.requireNonNull(binding);
                ((RelativeLayout) binding.adViewContainer).removeAllViews();
                return;
            case 2:
                List list3 = NotificationsFragment.CANCELABLE_TAGS;
                CommonUtils.checkParameterNotNull(notificationsFragment, "this$0");
                notificationsFragment.getNotifications(false);
                return;
            default:
                List list4 = NotificationsFragment.CANCELABLE_TAGS;
                CommonUtils.checkParameterNotNull(notificationsFragment, "this$0");
                RecyclerView.Adapter adapter = notificationsFragment.notificationsAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    // An unset adapter is reported through throwUninitialized rather than skipped,
                    // unlike a null messageAdapter in FeedActionRunnable.
                    CommonUtils.throwUninitialized("notificationsAdapter");
                    throw null;
                }
        }
    }
}
