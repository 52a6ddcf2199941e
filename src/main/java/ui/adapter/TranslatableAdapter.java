package ui.adapter;

import com.talnofen.vanillapp.model.Translatable;

/**
 * Adapter whose positions map to indexes in a translatable list through getTranslatableIndex.
 */
public abstract class TranslatableAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
	public abstract int getTranslatableIndex(int i);

	public abstract java.util.List<com.talnofen.vanillapp.model.Translatable> getTranslatables();

	public final void setTranslating(int i, boolean z) {
		int translatableIndex = getTranslatableIndex(i);
		// A null result is skipped, but notifyItemChanged still receives the mapped index rather than the adapter
		// position.
		Translatable translatable = (Translatable) kotlin.collections.CollectionsKt.getOrNull(getTranslatables(), translatableIndex);
		if (translatable != null) {
			translatable.updateTranslating(z);
		}
		notifyItemChanged(translatableIndex);
	}

	public final void showOriginal(int i) {
		int translatableIndex = getTranslatableIndex(i);
		Translatable translatable = (Translatable) kotlin.collections.CollectionsKt.getOrNull(getTranslatables(), translatableIndex);
		if (translatable != null) {
			// The same rule applies here: null is skipped and the index is still passed on.
			translatable.updateShowingOriginal();
		}
		notifyItemChanged(translatableIndex);
	}
}
