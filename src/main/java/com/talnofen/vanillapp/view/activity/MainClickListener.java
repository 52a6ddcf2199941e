/*
 * Handles clicks for several MainActivity buttons in one class, with kind choosing the branch.
 * Kinds 0 and 1 open a ConfirmDialog that runs MainActionRunnable, storing it in loginDialog so
 * the runnable can dismiss it. Kind 2 shows a lazily created OptionsDialog, kind 3 starts
 * SignUpActivity for a result, kind 4 retries session validation, and any other kind just hides
 * the retry overlay.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.z20;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import dialogs.ConfirmDialog;
import dialogs.OptionsDialog;

public final class MainClickListener implements View.OnClickListener {

    // Selects which button action onClick performs.
    public final int kind;
    /**
     * Supplies the dialogs' context and holds the dialog fields and content binding these branches
     * use.
     */
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // Kind 0 pairs with runnable kind 1 (Google) and kind 1 with runnable kind 0
                // (Facebook); each click replaces loginDialog with a fresh dialog.
                mainActivity.loginDialog = new ConfirmDialog(mainActivity, new MainActionRunnable(mainActivity, 1));
                mainActivity.loginDialog.show();
                return;
            }
            case 1: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                mainActivity.loginDialog = new ConfirmDialog(mainActivity, new MainActionRunnable(mainActivity, 0));
                mainActivity.loginDialog.show();
                return;
            }
            case 2: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // The options dialog is built once and reused by later clicks, so its
                // FacebookLoginHelper is the one made on the first click.
                if (mainActivity.optionsDialog == null) {
                    mainActivity.optionsDialog = new OptionsDialog(mainActivity, new FacebookLoginHelper(mainActivity));
                }
                OptionsDialog optionsDialog = mainActivity.optionsDialog;
                CommonUtils.requireNonNull(optionsDialog);
                optionsDialog.show();
                return;
            }
            case 3: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // Request code 100 tags the sign-up result for the activity's result callback.
                mainActivity.startActivityForResult(new Intent(mainActivity, SignUpActivity.class), 100);
                return;
            }
            case 4: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // When ma_2.o is false for the application context, u5_2.l receives the
                // error_no_internet string and the overlay stays visible.
                if (!ma_2.o(mainActivity.getApplicationContext())) {
                    u5_2.l(mainActivity, R.string.error_no_internet);
                    return;
                }
                z20 contentBinding = mainActivity.contentBinding;
                // A missing contentBinding goes to throwUninitialized and then throw null, so the
                // branch stops with an exception.
                if (contentBinding == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) contentBinding.o;
                CommonUtils.checkNamedNotNull(linearLayout, "contentBinding.retryOverlay");
                // The overlay is hidden and loading is shown before the stored session is validated again.
                linearLayout.setVisibility(LinearLayout.GONE);
                mainActivity.setLoadingVisible(true);
                mainActivity.validateTokenOnStart();
                return;
            }
            default: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                z20 contentBinding = mainActivity.contentBinding;
                if (contentBinding == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                    throw null;
                }
                LinearLayout retryOverlay = (LinearLayout) contentBinding.o;
                CommonUtils.checkNamedNotNull(retryOverlay, "contentBinding.retryOverlay");
                // Unlike kind 4, this only hides the overlay, with no loading state or validation.
                retryOverlay.setVisibility(LinearLayout.GONE);
                return;
            }
        }
    }
}
