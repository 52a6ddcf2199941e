/*
 * Pairs one Retrofit call with its ProfileView owner. Like ApiCallTracker, it passes 9 to
 * ReceiverBase, stores the context and owner, then calls init.
 */
package app.chat;

import android.content.Context;

import receiver.ReceiverBase;

public final class SingleCallTracker extends ReceiverBase {
    public retrofit2.Call call;
    public final ProfileView owner;

    public SingleCallTracker(Context context, ProfileView socketClient) {
        super(9);
        this.owner = socketClient;
        this.context = context;
        this.init();
    }
}
