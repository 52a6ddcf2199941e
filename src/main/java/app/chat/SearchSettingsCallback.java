/*
 * Handles Retrofit results for three search-settings requests, chosen by the kind passed to the
 * constructor. Kind 0 loads the blocked users list into a BlockedUsersFragment, kind 1 saves the
 * settings, and any other value loads the search settings into the SearchSettingsActivity's views.
 * Each branch goes through the holder's activity field and does nothing when it is null. Loading
 * the settings fills the blocked-user count, the switches, the distance bar and the gender
 * filters, and marks settingsLoaded. Then, whatever the status was, it re-enables a switch and
 * dismisses the loading dialog. Every failure passes the holder's context and the error message to
 * ma_2.b.
 */
package app.chat;

import android.content.Context;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.q5_2;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.relation.BlockedUsersListResponse;
import com.talnofen.vanillapp.model.relation.UserBlock;
import com.talnofen.vanillapp.model.user.UserSearchSettingsResponse;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.SearchSettingsActivity;
import ui.adapter.BlockedUserGifAdapter;
import dialog.BlockedUsersFragment;
import dialogs.LoadingDialog;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchSettingsCallback implements Callback {

    // 0: blocked users list, 1: settings update, other: search settings load
    public final int kind;
    /**
     * Every branch reads holder.activity or holder.context, so the holder itself must be non-null.
     */
    public final SearchSettingsHolder holder;

    /**
     * The second argument is stored as kind. For example, (h, 1) handles the settings update and
     * (h, 5) falls to the settings load.
     */
    public SearchSettingsCallback(SearchSettingsHolder fragment, int checkPosition) {
        this.kind = checkPosition;
        holder = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        BlockedUsersListResponse serverResponse, responseData;
        Object listener, listener2;
        SearchSettingsHolder localActivity = holder;
        switch (kind) {
            case 0 -> {
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                // Blocked users are shown only when isSuccessful() is true and both the list and the fragment
                // exist.
                if (response.isSuccessful()) {
                    serverResponse = (BlockedUsersListResponse) response.body();
                    if (serverResponse != null) {
                        listener = localActivity.activity;
                        if (listener != null) {
                            SearchSettingsActivity activity = (SearchSettingsActivity) listener;
                            responseData = serverResponse;

                            // getBlockedUsers is read twice: the first read only tests for null,
                            // and the second feeds the adapter.
                            List<UserBlock> blockedUsers = responseData.getBlockedUsers();
                            if (blockedUsers != null) {
                                BlockedUsersFragment fragment = activity.blockedUsersFragment;
                                if (fragment != null) {
                                    List<UserBlock> blockedUsers2 = responseData.getBlockedUsers();
                                    CommonUtils.requireNonNull(blockedUsers2);

                                    // For an empty list, q5_2.a is first applied to the
                                    // RelativeLayout with 0.0 then 1.0, and to the RecyclerView
                                    // with 1.0 then 0.0. The adapter below is set whether or not
                                    // the list is empty.
                                    if (blockedUsers2.isEmpty()) {
                                        w9_2 binding = fragment.binding;
                                        if (binding == null) {
                                            CommonUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        q5_2.a((RelativeLayout) binding.Y, 0.0f, 1.0f, 150, 0);

                                        w9_2 binding2 = fragment.binding;
                                        if (binding2 == null) {
                                            CommonUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        q5_2.a((RecyclerView) binding2.X, 1.0f, 0.0f, 150, 8);
                                    }
                                    // A new adapter is created on every load, replacing whatever
                                    // the RecyclerView held before.
                                    BlockedUserGifAdapter adapter = new BlockedUserGifAdapter(fragment.getContext(), blockedUsers2, fragment, 0);
                                    w9_2 binding3 = fragment.binding;
                                    if (binding3 == null) {
                                        CommonUtils.throwUninitialized("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) binding3.X).setAdapter(adapter);
                                }
                            }
                        }
                    }
                }
            }

            case 1 -> {
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                // Any non-null body sets settingsChanged; neither isStatus nor isSuccessful() is consulted.
                if ((BaseResponse) response.body() != null) {
                    listener = localActivity.activity;
                    if (listener != null) {
                        ((SearchSettingsActivity) listener).settingsChanged = true;
                        Log.d("Update Settings", "Successful");
                    }
                }
            }

            default -> {
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(response, "response");
                // Unlike the blocked list, the settings load does not check isSuccessful(); any
                // body that parses is handled, and its isStatus decides the outcome.
                UserSearchSettingsResponse serverResponse2 = (UserSearchSettingsResponse) response.body();
                if (serverResponse2 != null) {
                    listener2 = localActivity.activity;
                    if (listener2 != null) {
                        SearchSettingsActivity activity = (SearchSettingsActivity) listener2;
                        UserSearchSettingsResponse searchSettings = serverResponse2;

                        if (searchSettings.isStatus()) {
                            // The distance is read here and applied to the SeekBar later.
                            // setProgress clamps to the bar's range, so a value above its maximum
                            // shows as the maximum.
                            int intValue = searchSettings.getSearchDistance();

                            // The count uses the default locale's NumberFormat with grouping; for
                            // example, 1234 shows as "1,234" in an English locale.
                            NumberFormat localNumberFormat = NumberFormat.getInstance(Locale.getDefault());
                            hp activityContentBinding = activity.contentBinding;
                            if (activityContentBinding == null) {
                                CommonUtils.throwUninitialized("contentBinding");
                                throw null;
                            }
                            int blockedUsersCount = searchSettings.getBlockedUsersCount();
                            ((TextView) activityContentBinding.X).setText(localNumberFormat.format(Integer.valueOf(blockedUsersCount)));
                            // Only the exact value 1 checks the switch, and 0 or any other value
                            // unchecks it. The hidden switch and the three filter checkboxes
                            // follow the same rule.
                            if (searchSettings.getTalkative() == 1) {
                                activityContentBinding = activity.contentBinding;
                                if (activityContentBinding == null) {
                                    CommonUtils.throwUninitialized("contentBinding");
                                    throw null;
                                }
                                ((SwitchCompat) activityContentBinding.e0).setChecked(true);
                            } else {
                                activityContentBinding = activity.contentBinding;
                                if (activityContentBinding == null) {
                                    CommonUtils.throwUninitialized("contentBinding");
                                    throw null;
                                }
                                ((SwitchCompat) activityContentBinding.e0).setChecked(false);
                            }

                            hp hiddenBinding = activity.contentBinding;
                            if (hiddenBinding == null) {
                                CommonUtils.throwUninitialized("contentBinding");
                                throw null;
                            }
                            ((SwitchCompat) hiddenBinding.c0).setChecked(searchSettings.isHidden() == 1);

                            hp activityContentBinding2 = activity.contentBinding;
                            if (activityContentBinding2 == null) {
                                CommonUtils.throwUninitialized("contentBinding");
                                throw null;
                            }
                            ((SeekBar) activityContentBinding2.d0).setProgress(intValue);

                            w9_2 maleBinding = activity.filterUsersBinding;
                            if (maleBinding == null) {
                                CommonUtils.throwUninitialized("filterUsersBinding");
                                throw null;
                            }
                            ((CheckBox) maleBinding.Y).setChecked(searchSettings.getFilterMale() == 1);

                            w9_2 w9Binding = activity.filterUsersBinding;
                            if (w9Binding == null) {
                                CommonUtils.throwUninitialized("filterUsersBinding");
                                throw null;
                            }
                            ((CheckBox) w9Binding.X).setChecked(searchSettings.getFilterFemale() == 1);

                            w9_2 binding = activity.filterUsersBinding;
                            if (binding == null) {
                                CommonUtils.throwUninitialized("filterUsersBinding");
                                throw null;
                            }
                            ((CheckBox) binding.Z).setChecked(searchSettings.getFilterTransgender() == 1);

                            // settingsLoaded is set only when the status is true; a false status
                            // goes to handleFailure and leaves the flag as it was.
                            activity.settingsLoaded = true;
                        } else {
                            searchSettings.handleFailure(activity);
                        }
                        // These steps run after both outcomes, so the switch is enabled and the
                        // dialog dismissed even when handleFailure ran.
                        hp switchBinding = activity.contentBinding;
                        if (switchBinding == null) {
                            CommonUtils.throwUninitialized("contentBinding");
                            throw null;
                        }
                        ((SwitchCompat) switchBinding.e0).setEnabled(true);
                        LoadingDialog loadingDialog = activity.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Kinds 0 and 1 only pass the message to ma_2.b and change no views.
        switch (kind) {
            case 0 -> {
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(throwable, "t");
                ma_2.b((Context) ((SearchSettingsHolder) holder).context, throwable.getMessage());
            }
            case 1 -> {
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(throwable, "t");
                ma_2.b((Context) ((SearchSettingsHolder) holder).context, throwable.getMessage());
            }
            default -> {
                CommonUtils.checkParameterNotNull(call, "call");
                CommonUtils.checkParameterNotNull(throwable, "t");
                ma_2.b((Context) ((SearchSettingsHolder) holder).context, throwable.getMessage());
                // The failed settings load re-enables the same switch and dismisses the same
                // dialog as the response path.
                SearchSettingsHolder fragment = holder;
                Object listener = fragment.activity;
                if (listener != null) {
                    SearchSettingsActivity activity = (SearchSettingsActivity) listener;
                    hp contentBinding = activity.contentBinding;
                    if (contentBinding == null) {
                        CommonUtils.throwUninitialized("contentBinding");
                        throw null;
                    }
                    ((SwitchCompat) contentBinding.e0).setEnabled(true);
                    LoadingDialog loadingDialog = activity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        }
    }
}
