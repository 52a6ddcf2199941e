package dialogs;

import android.app.Dialog;
import android.content.Context;

import com.talnofen.vanillapp.R;

/**
 * Spinner shown while a request runs; the user cannot cancel it, the caller dismisses it.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
