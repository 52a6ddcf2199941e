package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.view.dialogfragment.StoryRequestListener;

import java.util.List;

/**
 * A menu of options. Choosing one closes the menu and runs the option's action. However the menu
 * closes, a given listener is then told to carry on (a story paused behind it resumes).
 */
public final class ContextMenuDialog {
    public final Context context;
    public final List<ContextMenuItem> items;
    public final StoryRequestListener listener;

    public ContextMenuDialog(Context context, List<ContextMenuItem> items, StoryRequestListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getOption();
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(labels, (menu, which) -> {
                    menu.dismiss();
                    Runnable action = items.get(which).getRunnable();
                    if (action != null) {
                        action.run();
                    }
                })
                .create();
        dialog.setOnDismissListener((DialogInterface menu) -> {
            if (listener != null) {
                listener.onRequestResult(true);
            }
        });
        dialog.show();
    }
}
