package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.talnofen.vanillapp.R;

/**
 * Tells the user that the follow request was refused because too many requests are waiting
 * (server error 00021 on follow/request/create).
 */
public final class FollowRequestDialog extends AlertDialog {

    public FollowRequestDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.follow_request_limit_title));
        setMessage(context.getString(R.string.follow_request_limit_message));
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
