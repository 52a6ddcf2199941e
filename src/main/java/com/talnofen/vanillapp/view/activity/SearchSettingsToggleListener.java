/*
 * Reacts to the switches of the search-settings screen, one instance per switch, chosen by an
 * action code. Codes 0 to 3 send nothing until the activity's settingsLoaded is true. Code 0 asks
 * the server to toggle talkative, answered through a SearchSettingsCallback with code 2. Codes 1
 * to 3 send filter_male, filter_female or filter_transgender as "1" or "0", answered with callback
 * code 1. Every other code skips the loaded check and updates isHidden through the view model,
 * observing the returned LiveData to call onIsHiddenUpdated.
 */
package com.talnofen.vanillapp.view.activity;

import android.widget.CompoundButton;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.SearchSettingsViewModel;

import app.chat.SearchSettingsCallback;
import app.chat.SearchSettingsHolder;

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
                // Before the settings have loaded, nothing is sent and the switch keeps its
                // enabled state.
                if (this.activity.settingsLoaded) {
                    // In action 0 the switch is disabled on change, and isChecked is not read: the
                    // server toggles talkative and answers with the settings, whose load enables
                    // the switch again.
                    buttonView.setEnabled(false);
                    SearchSettingsHolder holder0 = this.activity.settingsHolder;
                    if (holder0 != null) {
                        String token0 = AppPreferences.getToken(this.activity);
                        int userId0 = AppPreferences.getUserId(this.activity);
                        holder0.getApi().toggleTalkative(token0, userId0).enqueue(new SearchSettingsCallback(holder0, 2));
                    }
                }
                break;
            case 1:
                int requestCode = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");

                if (this.activity.settingsLoaded) {
                    // Checked maps to "1" and unchecked to "0"; for example, turning this switch
                    // off sends filter_male with value "0". The same mapping holds for codes 2 and
                    // 3.
                    String value1 = String.valueOf(isChecked ? 1 : 0);
                    SearchSettingsHolder holder1 = this.activity.settingsHolder;
                    // Without a holder the change is not sent; the switch keeps its new checked
                    // state.
                    if (holder1 != null) {
                        String token1 = AppPreferences.getToken(this.activity);
                        int userId1 = AppPreferences.getUserId(this.activity);
                        holder1.getApi().updateSearchFilter(token1, userId1, "filter_male", value1).enqueue(new SearchSettingsCallback(holder1, 1));
                    }
                }
                break;
            case 2:
                requestCode = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");

                if (this.activity.settingsLoaded) {
                    String value2 = String.valueOf(isChecked ? 1 : 0);
                    SearchSettingsHolder holder2 = this.activity.settingsHolder;
                    if (holder2 != null) {
                        String token2 = AppPreferences.getToken(this.activity);
                        int userId2 = AppPreferences.getUserId(this.activity);
                        holder2.getApi().updateSearchFilter(token2, userId2, "filter_female", value2).enqueue(new SearchSettingsCallback(holder2, 1));
                    }
                }
                break;
            case 3:
                requestCode = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");

                if (this.activity.settingsLoaded) {
                    String value3 = String.valueOf(isChecked ? 1 : 0);
                    SearchSettingsHolder holder3 = this.activity.settingsHolder;
                    if (holder3 != null) {
                        String token3 = AppPreferences.getToken(this.activity);
                        int userId3 = AppPreferences.getUserId(this.activity);
                        // All three filter codes use callback code 1, unlike the talkative toggle,
                        // which uses 2.
                        holder3.getApi().updateSearchFilter(token3, userId3, "filter_transgender", value3).enqueue(new SearchSettingsCallback(holder3, 1));
                    }
                }
                break;
            default:
                requestCode = SearchSettingsActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // No settingsLoaded check here, so every change reaches updateIsHidden, with 1 for
                // checked and 0 for unchecked.
                androidx.lifecycle.LiveData liveData = ((SearchSettingsViewModel) this.activity.viewModel.getValue()).updateIsHidden(isChecked ? 1 : 0);
                SearchSettingsActivity searchSettingsActivity = this.activity;
                // A new observer tied to the activity's lifecycle is added on each change, and
                // each one passes every result its LiveData emits to onIsHiddenUpdated.
                liveData.observe(this.activity, new FunctionObserver(4, result -> {
                    searchSettingsActivity.onIsHiddenUpdated(result);
                    return kotlin.Unit.INSTANCE;
                }));
                break;
        }

    }
}
