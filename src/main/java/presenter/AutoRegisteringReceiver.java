package presenter;

import android.content.Context;

import receiver.BaseReceiver;

public final class AutoRegisteringReceiver extends BaseReceiver {
    public final AutoRegisteringReceiverListener listener;

    public AutoRegisteringReceiver(Context context, AutoRegisteringReceiverListener listener) {
        super(9);
        this.context = context;
        this.listener = listener;
        // Context is assigned before this call because register() runs inside the constructor.
        register();
    }
}
