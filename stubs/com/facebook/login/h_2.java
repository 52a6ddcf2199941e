// Stand-in for an internal class of the Facebook Login SDK (served, but not under this obfuscated name): the device-login dialog, whose cancel button closes it.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class h_2 extends DialogFragment {
    /** Cancels the device login and closes the dialog. */
    public void n0() {
        dismiss();
    }
}
