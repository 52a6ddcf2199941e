/*
 * Binds a Context, passed through checkParameterNotNull, and a SearchSettingsTarget that
 * SearchSettingsCallback reads as activity and skips when it is null.
 */
package app.chat;

import android.content.Context;

import receiver.ReceiverBase;
import com.talnofen.vanillapp.util.CommonUtils;

public final class SearchSettingsHolder extends ReceiverBase {
    public final SearchSettingsTarget activity;

    public SearchSettingsHolder(Context context, SearchSettingsTarget listener) {
        super(9);
        CommonUtils.checkParameterNotNull(context, "context");
        this.activity = listener;
        this.context = context;
        this.init();
    }

}
