/*
 * Holds seven Retrofit call references next to the activity and context that UserEditCallback
 * reads back. The constructor passes 9 to ReceiverBase, stores both references, then calls init.
 */
package app.chat;

import android.content.Context;

import receiver.ReceiverBase;

public final class ApiCallTracker extends ReceiverBase {
    public retrofit2.Call aboutCall;
    public retrofit2.Call photoCall;
    public retrofit2.Call detailCall;
    public retrofit2.Call deleteCall;
    public retrofit2.Call interestCall;
    public retrofit2.Call profileCall;
    public retrofit2.Call updateCall;

    public final ActivityRef activity;

    public ApiCallTracker(Context context, ActivityRef activity) {
        super(9);
        this.activity = activity;
        this.context = context;
        this.init();
    }
}
