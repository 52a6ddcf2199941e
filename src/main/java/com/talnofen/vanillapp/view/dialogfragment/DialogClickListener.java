/*
 * Dismisses the ClaimSubscriptionDialog it was built with when the bound view is clicked. The
 * action code stored at construction is switched on in onClick. Code 0 and every other value run
 * the same null check and dismissal.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.view.View;

import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Click handler for ClaimSubscriptionDialog; action selects a branch, but every action dismisses
 * the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {

    /**
     * Any int is accepted here, and no value gives a different outcome.
     */
    public final int action;
    public final ClaimSubscriptionDialog fragment;

    public DialogClickListener(ClaimSubscriptionDialog fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                CommonUtils.requireNonNullArgument(this.fragment, "this$0");
                this.fragment.dismiss();
                return;
            default:
                CommonUtils.requireNonNullArgument(this.fragment, "this$0");
                this.fragment.dismiss();
                return;
        }
    }
}
