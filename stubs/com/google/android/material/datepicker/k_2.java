// Stand-in for an internal class of Material Components (served, but not under this obfuscated name): a date picker dialog, whose cancel button closes it.
package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

public class k_2 extends DialogFragment {
    /** Closes the picker without a selection. */
    public void k0() {
        dismiss();
    }
}
