/*
 * Shows each non-zero SexualPreferenceOptions entry as a single-choice row and keeps the chosen
 * code in selectedIndex. The constructor fills options once. onBindViewHolder derives each row's
 * check mark from selectedIndex. A click stores that row's code and rebinds every row, so only the
 * matching row stays checked.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.model.user.detail.UserDetailOption;
import com.talnofen.vanillapp.model.user.detail.options.SexualPreferenceOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of the sexual preference options. selectedIndex holds the code of the
 * chosen option, 0 while none is chosen.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.OptionHolder> {
    public final List<UserDetailOption> options = new ArrayList<>();
    public int selectedIndex;

    public SelectionAdapter() {
        for (SexualPreferenceOptions option : SexualPreferenceOptions.values()) {
            // Code 0 is the no-choice value, so it gets no row, and the initial selectedIndex of 0
            // then checks no row.
            if (option.getUserDetailOption().getValue() != 0) {
                options.add(option.getUserDetailOption());
            }
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new OptionHolder((CheckedTextView) view);
    }

    @Override
    public void onBindViewHolder(final OptionHolder holder, int position) {
        final UserDetailOption option = options.get(position);
        holder.textView.setText(option.getDescriptionResId());
        holder.textView.setChecked(option.getValue() == selectedIndex);
        // A new listener is set on every bind so that a recycled holder captures the option at its
        // current position.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = option.getValue();
                // A full refresh rebinds the previously checked row so its mark is cleared.
                notifyDataSetChanged();
            }
        });
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView textView;

        OptionHolder(CheckedTextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
