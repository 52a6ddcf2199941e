/*
 * Holder that keeps a j4_2 binding and uses the view returned by binding.l() as its item view.
 */
package ui.adapter;

import androidx.appcompat.widget.j4_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderWithRoot extends RecyclerView.ViewHolder {
	public static final int viewType;
	public final j4_2 binding;

	static {
		viewType = 0;
	}

	public ViewHolderWithRoot(j4_2 binding) {
		super(binding.l());
		this.binding = binding;
	}
}
