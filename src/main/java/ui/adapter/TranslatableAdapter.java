package ui.adapter;

import com.talnofen.vanillapp.model.Translatable;

/**
 * Adapter whose translatable items are found by id: getTranslatableIndex maps an id to its position.
 */
public abstract class TranslatableAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
	public abstract int getTranslatableIndex(int id);

	public abstract java.util.List<com.talnofen.vanillapp.model.Translatable> getTranslatables();

	public final void setTranslating(int id, boolean z) {
		int translatableIndex = getTranslatableIndex(id);
		// The item's id is mapped to its position. A missing item is skipped, but notifyItemChanged
		// still receives the mapped position.
		Translatable translatable = (Translatable) kotlin.collections.CollectionsKt.getOrNull(getTranslatables(), translatableIndex);
		if (translatable != null) {
			translatable.updateTranslating(z);
		}
		notifyItemChanged(translatableIndex);
	}

	public final void showOriginal(int id) {
		int translatableIndex = getTranslatableIndex(id);
		Translatable translatable = (Translatable) kotlin.collections.CollectionsKt.getOrNull(getTranslatables(), translatableIndex);
		if (translatable != null) {
			// The same rule applies here: null is skipped and the position is still passed on.
			translatable.updateShowingOriginal();
		}
		notifyItemChanged(translatableIndex);
	}
}
