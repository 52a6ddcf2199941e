package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.a_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.t0_2;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

public class FullScreenDialogFragment extends r_2 {

    @Override
    public void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        h0(1, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void O() {
        super.O();
        Dialog dialog = this.c1;
        // The dialog can be null here, so the window layout is only set when one exists.
        if (dialog != null) {
            Window window = dialog.getWindow();
            CommonUtils.requireNonNull(window);
            // -1 is MATCH_PARENT, so the window fills the screen in both width and height.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void j0(t0_2 fragmentManager, String tag) {
        // An IllegalStateException from the transaction is logged and swallowed, so the caller
        // never sees it.
        try {
            a_2 ft = new a_2(fragmentManager);
            ft.f(0, this, tag, 1);
            ft.d(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

}
