/*
 * Lists downloaded translation models, one row each, with a delete button. onCreateViewHolder
 * inflates translation_model_layout and wraps the root, the delete button and the name text view
 * in a w9_2 binding. That binding goes into a TranslationModelViewHolder, which receives the
 * adapter's ModelDeleter. onBindViewHolder shows the model's language name and gives the delete
 * button an ActionClickListener of kind 15, built from the holder and the model.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_translate.w9_2;
import app.ui.feedback.ActionClickListener;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import androidx.viewbinding.ViewBindings;

public final class TranslationModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final android.content.Context context;
	/**
	 * Every element must be a TranslateRemoteModel, as onBindViewHolder casts it.
	 */
	public final java.util.List models;
	public final com.talnofen.vanillapp.view.dialogfragment.ModelDeleter modelDeleter;

	public TranslationModelAdapter(android.content.Context context, java.util.List downloadedLockedModels, com.talnofen.vanillapp.view.dialogfragment.ModelDeleter modelDeleter) {
		this.context = context;
		this.models = downloadedLockedModels;
		this.modelDeleter = modelDeleter;
	}

	@Override
	public final int getItemCount() {
		return this.models.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		TranslateRemoteModel translateModelId = (TranslateRemoteModel) this.models.get(i);
		android.content.Context context = this.context;
		TranslationModelViewHolder holder = (TranslationModelViewHolder) viewHolder;
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "context");
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(translateModelId, "translateRemoteModel");
		w9_2 binding = holder.binding;
		// The model's language code becomes a Locale whose display name, in the device's default
		// locale, is shown; for example "de" gives "German" on an English device.
		java.util.Locale locale = new java.util.Locale(translateModelId.getLanguage());
		((TextView) binding.Y).setText(locale.getDisplayLanguage());
		com.google.android.material.button.MaterialButton deleteButton = (com.google.android.material.button.MaterialButton) binding.X;
		ActionClickListener actionClickListener = new ActionClickListener(15, holder, translateModelId);
		deleteButton.setOnClickListener(actionClickListener);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(parent, "parent");
		View layout = LayoutInflater.from(parent.getContext()).inflate(com.talnofen.vanillapp.R.layout.translation_model_layout, parent, false);
		int i2 = com.talnofen.vanillapp.R.id.deleteButton;
		com.google.android.material.button.MaterialButton materialButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(layout, com.talnofen.vanillapp.R.id.deleteButton);
		if (materialButton != null) {
			// i2 is moved to the next id before each lookup, so the exception message names
			// whichever view was missing: deleteButton if the first lookup fails, nameTextView if
			// the second does.
			i2 = com.talnofen.vanillapp.R.id.nameTextView;
			TextView textView = (TextView) ViewBindings.findChildViewById(layout, com.talnofen.vanillapp.R.id.nameTextView);
			if (textView != null) {
				w9_2 binding = new w9_2((RelativeLayout) layout, materialButton, textView, 0);
				return new TranslationModelViewHolder(binding, this.modelDeleter);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(i2)));
	}
}
