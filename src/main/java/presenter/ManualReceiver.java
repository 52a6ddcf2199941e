package presenter;

import android.content.Context;

import receiver.BaseReceiver;

public final class ManualReceiver extends BaseReceiver {
    public final ManualReceiverListener listener;

    /**
     * Unlike AutoRegisteringReceiver, this never registers itself; the owner must call register().
     */
    public ManualReceiver(Context context, ManualReceiverListener listener) {
        super(9);
        this.listener = listener;
        this.context = context;
    }
}
