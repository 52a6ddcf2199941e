package receiver;

import android.content.Context;

import api.ApiInterface;
import app.events.AppHelper;

/**
 * Base of the holders that send legacy API requests for a screen: they set context, then call
 * init(), which builds the API interface from it. kind tells the holders apart.
 */
public abstract class ReceiverBase {
    public final int kind;
    public Context context;
    public ApiInterface api;

    public ReceiverBase(int kind) {
        this.kind = kind;
    }

    public final void init() {
        this.api = AppHelper.createApiInterface(context);
    }

    public final ApiInterface getApi() {
        return api;
    }
}
