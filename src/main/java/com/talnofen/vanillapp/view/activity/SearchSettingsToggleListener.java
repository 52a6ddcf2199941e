package com.talnofen.vanillapp.view.activity;

import android.widget.CompoundButton;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.SearchSettingsViewModel;

/**
 * A single listener serves several switches on the search settings screen. The action value picks
 * the branch.
 */
public final class SearchSettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchSettingsActivity activity;
    public final int action;

    public SearchSettingsToggleListener(SearchSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.action) {
            case 0:
                int code = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                CommonUtils.checkParameterNotNull(buttonView, "compoundButton");
                // Toggle events that arrive before settingsLoaded is true are ignored.
                if (this.activity.settingsLoaded) {
                    // In action 0 the switch is disabled on change, and isChecked is not read.
                    buttonView.setEnabled(false);
                    if (this.activity.settingsHolder != null) {
                        AppPreferences.getToken(this.activity);
                        AppPreferences.getUserId(this.activity);

                    }
                }
                break;
            case 1:
                int requestCode = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");

                if (this.activity.settingsLoaded) {
                    // The checked state maps to 1 for on and 0 for off.
                    String.valueOf(isChecked ? 1 : 0);
                    if (this.activity.settingsHolder != null) {
                        AppPreferences.getToken(this.activity);
                        AppPreferences.getUserId(this.activity);

                    }
                }
                break;
            case 2:
                requestCode = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");

                if (this.activity.settingsLoaded) {
                    String.valueOf(isChecked ? 1 : 0);
                    if (this.activity.settingsHolder != null) {
                        AppPreferences.getToken(this.activity);
                        AppPreferences.getUserId(this.activity);

                    }
                }
                break;
            case 3:
                requestCode = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");

                if (this.activity.settingsLoaded) {
                    String.valueOf(isChecked ? 1 : 0);
                    if (this.activity.settingsHolder != null) {
                        AppPreferences.getToken(this.activity);
                        AppPreferences.getUserId(this.activity);

                    }
                }
                break;
            // Covers 4 and any higher value. The hidden flag is sent as 1 or 0, and the returned
            // value is observed with the activity and passed to updateIsHidden.
            default:
                requestCode = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                androidx.lifecycle.c0_2 liveData = ((SearchSettingsViewModel) this.activity.viewModel.getValue()).setHidden(isChecked ? 1 : 0);
                SearchSettingsActivity$updateIsHidden$1 result = new SearchSettingsActivity$updateIsHidden$1(this.activity);
                liveData.d(this.activity, new FunctionObserver(4, result));
                break;
        }

    }
}
