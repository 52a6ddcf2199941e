package presenter;

import android.content.Context;

import receiver.ReceiverBase;

public final class ManualReceiver extends ReceiverBase {
    public final ManualReceiverListener listener;

    /**
     * Unlike AutoRegisteringReceiver, this never registers itself; the owner must call init().
     */
    public ManualReceiver(Context context, ManualReceiverListener listener) {
        super(9);
        this.listener = listener;
        this.context = context;
    }
}
