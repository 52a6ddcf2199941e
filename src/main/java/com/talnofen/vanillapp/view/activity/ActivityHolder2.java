/*
 * Holds a FollowListActivity reference in a final field and adds no behaviour.
 */
package com.talnofen.vanillapp.view.activity;

public final class ActivityHolder2 {
    public final FollowListActivity activity;

    public ActivityHolder2(FollowListActivity activity) {
        this.activity = activity;
    }
}
