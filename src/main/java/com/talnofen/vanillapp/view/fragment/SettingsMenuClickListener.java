/*
 * Handles taps on the entries of MyProfileFragment's profile menu. Indexes 0 and 1 both open
 * EditUserActivity, 2 opens SearchSettingsActivity, 3 opens UserSettingsActivity and 5 opens
 * UserSubscriptionSettingsActivity. Index 4 shows OutgoingUserVisitsDialogFragment through the
 * parent fragment manager. Any other index shows a confirm dialog with the exit strings and hands
 * it a LogoutRunnable, which takes its logout path.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Intent;
import android.view.View;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.EditUserActivity;
import com.talnofen.vanillapp.view.activity.SearchSettingsActivity;
import com.talnofen.vanillapp.view.activity.UserSettingsActivity;
import com.talnofen.vanillapp.view.activity.subscriptionsettings.UserSubscriptionSettingsActivity;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitsDialogFragment;

// Click handler for the profile menu entries; caseIndex selects the action
public final class SettingsMenuClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so each menu view needs its own instance with the matching
     * index.
     */
    public final int caseIndex;
    public final MyProfileFragment owner;


    public SettingsMenuClickListener(MyProfileFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;

    }

    @Override
    public final void onClick(View view) {
        MyProfileFragment owner = this.owner;
        switch (this.caseIndex) {
            case 0:
                int state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                // requireContext throws when the fragment is not attached, and every branch that
                // starts an activity depends on it.
                Intent intent2 = new Intent(owner.requireContext(), EditUserActivity.class);
                owner.startActivity(intent2);
                break;
            case 1:
                state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                Intent intent3 = new Intent(owner.requireContext(), EditUserActivity.class);
                owner.startActivity(intent3);
                break;
            case 2:
                state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                Intent intent4 = new Intent(owner.requireContext(), SearchSettingsActivity.class);
                owner.startActivity(intent4);
                break;
            case 3:
                state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                Intent intent5 = new Intent(owner.requireContext(), UserSettingsActivity.class);
                owner.startActivity(intent5);
                break;
            case 4:
                state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                (new OutgoingUserVisitsDialogFragment()).show(owner.getParentFragmentManager(), "OUTGOING_USER_VISITS_DG");
                break;
            case 5:
                state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                Intent intent7 = new Intent(owner.requireContext(), UserSubscriptionSettingsActivity.class);
                owner.startActivity(intent7);
                break;
            default:
                state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                // Index 2 has no case of its own in LogoutRunnable and falls to its default
                // branch, which signs out, clears Facebook permissions and calls the logout API.
                CommonUtils.showConfirmDialog(owner.requireContext(), owner.getString(R.string.exit), owner.getString(R.string.are_you_sure_exit), new LogoutRunnable(owner, 2));
        }

    }
}
