/*
 * Non-cancelable dialog that lists choices in a vertical RecyclerView fed by a SelectionAdapter it
 * creates itself. The save button, which is the view with id updateButton, sends its clicks to a
 * ClickDispatcher built with this dialog and kind 13.
 */
package dialogs;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.view.activity.HomeActivity;

import adapters.SelectionAdapter;
import app.clicks.ClickDispatcher;

/**
 * Asks for the sexual preference. Save (ClickDispatcher kind 13) sends the chosen option;
 * ActionCallback closes the dialog on success or turns the button (updateButton) back on.
 */
public final class SelectionDialog extends Dialog {
    public final HomeActivity activity;
    public final Binding binding;

    public SelectionDialog(HomeActivity activity) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;
        setContentView(R.layout.dialog_selection);
        // Back and taps outside cannot close it, so it stays until an answer goes through.
        setCancelable(false);
        this.binding = new Binding(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter takes no arguments, so its options come from within it.
        binding.recyclerView.setAdapter(new SelectionAdapter());
        binding.confirmButton.setOnClickListener(new ClickDispatcher(this, 13));
    }

    /** Views of dialog_selection. */
    public static final class Binding {
        public final RecyclerView recyclerView;
        public final MaterialButton confirmButton;

        Binding(Dialog dialog) {
            this.recyclerView = dialog.findViewById(R.id.selectionRecyclerView);
            this.confirmButton = dialog.findViewById(R.id.updateButton);
        }
    }
}
