/*
 * Dialog fragment base that opens with no title in the full-screen dialog theme and stretches its
 * window to fill the parent when it starts. It adds itself through a transaction that is committed
 * while allowing state loss.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

public class FullScreenDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            CommonUtils.requireNonNull(window);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, used here for both width and height.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            // Allowing state loss lets show run after the host has saved its state. An
            // IllegalStateException from the transaction is printed, and the dialog is then not
            // shown.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
