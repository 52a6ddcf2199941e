package presenter;

import android.content.Context;

import receiver.ReceiverBase;

public final class AutoRegisteringReceiver extends ReceiverBase {
    public final AutoRegisteringReceiverListener listener;

    public AutoRegisteringReceiver(Context context, AutoRegisteringReceiverListener listener) {
        super(9);
        this.context = context;
        this.listener = listener;
        // Context is assigned before this call because init() runs inside the constructor.
        init();
    }
}
