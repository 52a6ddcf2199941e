/*
 * Supplies request headers as a map with one Authorization entry; its value is Bearer followed by
 * the token read from stored preferences.
 */
package di;

import android.content.Context;

import java.util.HashMap;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import headers.HeaderProvider;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AuthHeaderProvider implements HeaderProvider {

    public final Context context;

    public AuthHeaderProvider(Context context) {
        super();
        CommonUtils.checkParameterNotNull(context, "context");
        this.context = context;
    }

    @Override
    public final HashMap getHeaders() {
        // The token is read on each call, so a newly stored token applies to the next header map.
        final String token = AppPreferences.getToken(this.context);
        return MapsKt.hashMapOf(new Pair<String, String>("Authorization", "Bearer " + token));
    }

}
