/*
 * Handles two clicks on the search-settings screen, by an action code given at construction.
 * Action 0 creates a LoadingDialog, stores it on the activity, shows it, and, when a settings
 * holder exists, requests the settings with the stored token and user id, giving the response to a
 * SearchSettingsCallback with code 2. Every other action calls onBackPressed.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Context;
import android.view.View;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;

import dialogs.LoadingDialog;
import app.chat.SearchSettingsCallback;
import app.chat.SearchSettingsHolder;

public final class SearchSettingsClickListener implements View.OnClickListener {
    public final SearchSettingsActivity activity;
    public final int action;

    public SearchSettingsClickListener(SearchSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (this.action) {
            case 0:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // The dialog is stored on the activity before it is shown.
                this.activity.loadingDialog = new LoadingDialog(this.activity);

                LoadingDialog dialog = this.activity.loadingDialog;

                dialog.show();
                SearchSettingsHolder holder = this.activity.settingsHolder;
                // Without a holder no request is sent.
                if (holder != null) {
                    String token = AppPreferences.getToken((Context) holder.context);
                    int userId = AppPreferences.getUserId((Context) holder.context);
                    // Token and user id are read through the holder's context.
                    holder.getApi().getSettings(token, userId).enqueue(new SearchSettingsCallback(holder, 2));
                }
                break;
            default:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.onBackPressed();
                break;
        }

    }
}
