/*
 * Runs one of five FeedFragment actions selected by an index fixed at construction. Indices 0 and
 * 1 hide or show the subscription proposal in messageAdapter and redraw it, 2 opens
 * CameraActivity, 3 removes the user story wrapper from view, and any higher value makes it
 * visible again. FeedStoryClickHandler uses index 2 for its create-story menu item.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.hp;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.CameraActivity;

import ui.adapter.ProposeSubscriptionAdapter;

public final class FeedActionRunnable implements Runnable {
    /**
     * Picks the branch in run(); 0 to 3 are separate actions, and every other value shows the
     * story wrapper.
     */
    public final int caseIndex;
    public final FeedFragment fragment;

    public FeedActionRunnable(FeedFragment feedFragment, int i) {
        this.caseIndex = i;
        this.fragment = feedFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        FeedFragment feedFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = FeedFragment.DEFAULT_FLAG;
                CommonUtils.checkParameterNotNull(feedFragment, "this$0");
                ProposeSubscriptionAdapter proposeSubscriptionAdapter2 = feedFragment.messageAdapter;
                // A null messageAdapter makes cases 0 and 1 quiet no-ops rather than failures.
                if (proposeSubscriptionAdapter2 != null) {
                    proposeSubscriptionAdapter2.visible = false;
                    // Setting the plain visible field does not rebind any rows by itself;
                    // notifyDataSetChanged rebinds the list so the change shows.
                    proposeSubscriptionAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                int i3 = FeedFragment.DEFAULT_FLAG;
                CommonUtils.checkParameterNotNull(feedFragment, "this$0");
                ProposeSubscriptionAdapter proposeSubscriptionAdapter3 = feedFragment.messageAdapter;
                if (proposeSubscriptionAdapter3 != null) {
                    proposeSubscriptionAdapter3.visible = true;
                    proposeSubscriptionAdapter3.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                CommonUtils.checkParameterNotNull(feedFragment, "this$0");
                int i4 = FeedFragment.DEFAULT_FLAG;
                Intent intent = new Intent(feedFragment.requireContext(), CameraActivity.class);
                feedFragment.startActivity(intent);
                return;
            case 3:
                CommonUtils.checkParameterNotNull(feedFragment, "this$0");
                hp binding = feedFragment.binding;
                CommonUtils.requireNonNull(binding);
                RelativeLayout relativeLayout = (RelativeLayout) binding.f0;
                CommonUtils.checkNamedNotNull(relativeLayout, "binding.userStoryWrapper");
                // 8 is View.GONE, so the wrapper also stops taking layout space; the default
                // branch passes 0, View.VISIBLE, to bring it back.
                relativeLayout.setVisibility(8);
                return;
            default:
                CommonUtils.checkParameterNotNull(feedFragment, "this$0");
                hp binding2 = feedFragment.binding;
                CommonUtils.requireNonNull(binding2);
                RelativeLayout relativeLayout2 = (RelativeLayout) binding2.f0;
                CommonUtils.checkNamedNotNull(relativeLayout2, "binding.userStoryWrapper");
                relativeLayout2.setVisibility(0);
                return;
        }
    }
}
