package com.talnofen.vanillapp.view.activity;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_auth_api.mb_2;
import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Handles two unrelated buttons, picked by the mode fixed at construction. Mode 0 sends a
 * FollowListActivity back. Any other mode retries a location request in a LocationActivity. The
 * mode must match the activity's real type, because each branch casts the stored activity to its
 * own class.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public RetryClickListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // With mode 0 and an activity of another type, this cast throws a
                // ClassCastException.
                FollowListActivity followListActivity = (FollowListActivity) this.activity;
                int i = FollowListActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(followListActivity, "this$0");
                followListActivity.onBackPressed();
                return;
            default:
                LocationActivity locationActivity = (LocationActivity) this.activity;
                i = LocationActivity.REQUEST_OK;
                CommonUtils.checkParameterNotNull(locationActivity, "this$0");
                // Counts each retry on the activity before the new request starts.
                locationActivity.retryCount = locationActivity.retryCount + 1;
                views.MergedViewBinding binding = locationActivity.binding;
                if (binding == null) {
                    CommonUtils.throwUninitialized("binding");
                }
                // The retry button is passed to mb_2.d before the location is requested again.
                MaterialButton retryButton = (MaterialButton) binding.thirdView;
                CommonUtils.checkNamedNotNull(retryButton, "binding.retryButton");
                mb_2.d(retryButton);
                // The status text is set only after requestLocation returns, and the binding is
                // checked again first.
                locationActivity.requestLocation();
                binding = locationActivity.binding;
                if (binding == null) {
                    CommonUtils.throwUninitialized("binding");
                }
                ((TextView) binding.secondView).setText(locationActivity.getString(R.string.waiting_for_location));
                return;
        }
    }
}
