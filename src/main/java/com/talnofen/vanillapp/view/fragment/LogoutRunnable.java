/*
 * Carries out one of three actions on a MyProfileFragment, chosen by caseIndex when run. Index 0
 * calls updatePremiumViews(false), index 1 calls it with true, and any other value logs the user
 * out. Logging out disables the logout button, signs out the Google sign-in client, calls
 * CommonUtils.deleteFacebookPermissions, and then sends the stored firebaseToken to the logout
 * API. The API call is queued with a ConnectivityTracker as its callback.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;

import app.bridge2.FragmentMyProfileBinding;
import app.connectivity.ConnectivityTracker;
import app.events.AppHelper;

public final class LogoutRunnable implements Runnable {
    /**
     * Only 0 and 1 have their own branches, so any other value logs out; SettingsMenuClickListener
     * builds this runnable with 2 for that reason.
     */
    public final int caseIndex;
    public final MyProfileFragment owner;

    public LogoutRunnable(MyProfileFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }


    @Override
    public final void run() {
        MyProfileFragment owner = this.owner;
        switch (this.caseIndex) {
            case 0:
                int state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                owner.updatePremiumViews(false);
                break;
            case 1:
                state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                owner.updatePremiumViews(true);
                break;
            default:
                state = MyProfileFragment.STATE_DEFAULT;
                CommonUtils.checkParameterNotNull(owner, "this$0");
                FragmentMyProfileBinding binding = owner.binding;
                // The binding is only set while the fragment's view exists, so running the logout
                // branch at any other time fails here.
                CommonUtils.requireNonNull(binding);
                ((MaterialButton) binding.logoutButton).setEnabled(false);
                Context context = owner.requireContext();
                GoogleSignInOptions gso = AppHelper.buildGoogleSignInOptions();
                GoogleSignInClient signInClient = GoogleSignIn.getClient(context, gso);
                // The Task that signOut returns is not awaited, so the logout request below is
                // sent without waiting for the Google sign-out to finish.
                signInClient.signOut();
                CommonUtils.deleteFacebookPermissions();
                // getActivity returns null once the fragment is detached, and that value is passed
                // on to the tracker as it is.
                FragmentActivity activity = owner.getActivity();
                Context ctx = owner.requireContext();
                FragmentMyProfileBinding binding3 = owner.binding;
                CommonUtils.requireNonNull(binding3);
                MaterialButton button = (MaterialButton) binding3.logoutButton;
                // If no token was ever stored, the default null is sent to logout unchanged.
                String firebaseToken = AppPreferences.getPreferences(ctx).getString("firebaseToken", null);
                AppHelper.createApiInterface(ctx).logout(firebaseToken).enqueue(new ConnectivityTracker(ctx, button, activity, 1));
        }

    }
}
