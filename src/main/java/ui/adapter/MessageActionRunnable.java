/*
 * Runs one action on a chat message: it copies the text, asks the adapter to show the original, or
 * requests a translation. The action code is fixed at construction and selected in run, and the
 * adapter supplies both the context and the translation callbacks.
 */
package ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.conversation.Message;
import com.talnofen.vanillapp.view.activity.UserConversationCallbacks;

public final class MessageActionRunnable implements Runnable {
    /**
     * 0 copies the text, 1 shows the original, and any other value requests translation.
     */
    public final int action;
    public final Message message;
    public final MessageAdapter presenter;

    public MessageActionRunnable(Message message, MessageAdapter presenter) {
        // The two-argument constructor always selects translation.
        action = 2;
        this.message = message;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int action = this.action;
        Message message = this.message;
        MessageAdapter presenter = this.presenter;
        switch (action) {
            case 0:
                {
                    // copy the message text to the clipboard
                    String text = message.getMessage();
                    Context context = presenter.context;
                    // The literal "clipboard" equals Context.CLIPBOARD_SERVICE; if no manager is
                    // returned, the copy is skipped silently.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                    ClipData data = ClipData.newPlainText(context.getString(R.string.copied), text);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(data);
                    }
                    return;
                }
            case 1:
                // The message id, not the Message itself, is what showOriginal receives.
                presenter.showOriginal(message.getMessageId());
                return;
            default:
                // A message already marked as translating is not passed to translateMessage again.
                // Nothing happens when the adapter has no translationListener.
                if (!message.isTranslating()) {
                    UserConversationCallbacks callbacks = presenter.translationListener;
                    if (callbacks != null) {
                        callbacks.translateMessage(message);
                    }
                }
                return;
        }
    }

    public MessageActionRunnable(MessageAdapter presenter, Message message, int action) {
        this.action = action;
        this.presenter = presenter;
        this.message = message;
    }
}
