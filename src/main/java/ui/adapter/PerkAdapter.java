/*
 * Shows a list of perk strings, one text row each. onCreateViewHolder inflates sub_perk_layout and
 * wraps it, with its text view, in a PerkBinding and PerkViewHolder. onBindViewHolder writes the
 * string at the row's position into that text view. The list reference is stored as given, so a
 * later change to it needs a notify call for the view to follow.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.PerkBinding;

import androidx.viewbinding.ViewBindings;

public final class PerkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final java.util.List perks;

	public PerkAdapter(java.util.List perks) {
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(perks, "perks");
		this.perks = perks;
	}

	@Override
	public final int getItemCount() {
		return this.perks.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		PerkViewHolder perkViewHolder = (PerkViewHolder) viewHolder;
		// Every element is cast to String, so the list must hold only strings.
		String param = (String) this.perks.get(i);
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(param, "perk");
		((TextView) perkViewHolder.binding.textView).setText(param);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(parent, "parent");
		// attachToRoot is false because RecyclerView attaches the row itself.
		View layout = LayoutInflater.from(parent.getContext()).inflate(com.talnofen.vanillapp.R.layout.sub_perk_layout, parent, false);
		int i2 = com.talnofen.vanillapp.R.id.textView;
		TextView textView = (TextView) ViewBindings.findChildViewById(layout, com.talnofen.vanillapp.R.id.textView);
		if (textView != null) {
			PerkBinding binding = new PerkBinding((LinearLayout) layout, textView);
			return new PerkViewHolder(binding);
		}
		// i2 holds the id that was searched for, so the message names textView by its resource
		// name.
		throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(i2)));
	}
}
