/*
 * TextInputListener that checks its context, the dialog and the entered text for null, then passes
 * the context and the text as a String to ma_2.v. Every branch of the switch makes this same call,
 * so mode does not change the result.
 */
package ui.adapter;

import android.content.Context;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.util.CommonUtils;

import dialog.InputDialog;
import dialog.TextInputListener;

public final class UsernameSelectListener implements TextInputListener {

    public final int mode;

    public final Context context;

    public UsernameSelectListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onInput(InputDialog dialog, CharSequence charSequence) {
        // default is written first, but Java matches cases regardless of position; values such as
        // 2 or 7 still land there.
        switch (mode) {
            default: {
                int defaultType = CommentViewHolder.DEFAULT;
                CommonUtils.checkParameterNotNull(context, "$context");
                CommonUtils.checkParameterNotNull(dialog, "<anonymous parameter 0>");
                // A null text fails here, before toString() is reached.
                CommonUtils.checkParameterNotNull(charSequence, "username");
                // The dialog is only null-checked and is not used otherwise.
                ma_2.v(context, charSequence.toString());
                break;
            }
            case 0:
            case 1:
                CommonUtils.checkParameterNotNull(context, "$context");
                CommonUtils.checkParameterNotNull(dialog, "<anonymous parameter 0>");
                CommonUtils.checkParameterNotNull(charSequence, "username");
                ma_2.v(context, charSequence.toString());
                break;
            case 3: {
                int defaultType = CommentViewHolder.DEFAULT;
                CommonUtils.checkParameterNotNull(context, "$context");
                CommonUtils.checkParameterNotNull(dialog, "<anonymous parameter 0>");
                CommonUtils.checkParameterNotNull(charSequence, "username");
                ma_2.v(context, charSequence.toString());
            }
        }
    }

}
