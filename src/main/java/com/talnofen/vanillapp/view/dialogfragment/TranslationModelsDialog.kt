/*
 * Lists the on-device ML Kit translation models in a full-screen dialog and lets each one be
 * deleted. onCreateView inflates the layout and builds the binding from the title and list views,
 * throwing if either view is absent. onViewCreated gives the list a linear layout manager and then
 * starts loading. The set of downloaded TranslateRemoteModel instances becomes a mutable list
 * inside a new TranslationModelAdapter, and deletions edit that same list. The binding lives from
 * onCreateView until onDestroyView, and callbacks check it before touching views.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_common.y5_2
import com.google.android.gms.internal.mlkit_translate.w9_2
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.util.translation.TranslationModelManager
import kotlinx.coroutines.launch
import ui.adapter.TranslationModelAdapter

class TranslationModelsDialog : FullScreenDialogFragment() {
	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
	 */
	var binding: w9_2? = null
	/**
	 * Stays null until the model query succeeds, so a deletion that finishes earlier leaves no
	 * list to update.
	 */
	var viewModel: TranslationModelAdapter? =null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val inflate = inflater.inflate(R.layout.dialog_translation_models_layout, container, false)
		// missingId holds the ID being looked up, so the exception names the first view that is
		// missing.
		var missingId = R.id.dialogTitleTextView
		val textView = ViewBindings.findChildViewById<TextView>(inflate, R.id.dialogTitleTextView)
		if (textView != null) {
			missingId = R.id.translationModelsRecyclerView
			val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.translationModelsRecyclerView)
			if (recyclerView != null) {
				val newBinding = w9_2(inflate as RelativeLayout, textView, recyclerView, 1)
				binding = newBinding
				return inflate
			}
		}
		val resourceName = inflate.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing binding drops the view hierarchy.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Y is used as the list view, and the non-null assertion relies on onCreateView having run
		// first.
		val recyclerView = binding!!.Y as RecyclerView
		recyclerView.layoutManager = LinearLayoutManager(requireContext())
		// Models load asynchronously in the view's lifecycle scope, after the list's layout
		// manager is set.
		viewLifecycleOwner.lifecycleScope.launch { displayTranslationModels() }
	}

	fun displayTranslationModels() {
		lifecycleScope.launch {
			// If the view is destroyed before the query finishes, the callback returns without
			// attaching an adapter. The set is copied into a mutable list so that deleteModel can
			// remove entries.
			val done: (Set<TranslateRemoteModel>) -> Unit = done@{
				val currentBinding = binding ?: return@done
				viewModel = TranslationModelAdapter(requireContext(), it.toMutableList(), ModelDeleter(this@TranslationModelsDialog))
				(currentBinding.Y as RecyclerView).adapter = viewModel
			}
			
			// On failure, the stack trace is printed when an exception is present, and then y5_2.u
			// receives this dialog.
			val failed: (Exception?) -> Unit = {
				it?.printStackTrace()
				y5_2.u(this@TranslationModelsDialog)
			}
			
			val modelManager: RemoteModelManager = RemoteModelManager.getInstance()
			val downloadedModels = modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
			downloadedModels.addOnSuccessListener(done)
			downloadedModels.addOnFailureListener(failed)
		}
	}

	fun deleteModel(translateRemoteModel: TranslateRemoteModel) {
		lifecycleScope.launch {
			// The first lambda runs after a successful delete and the trailing one after a
			// failure.
			TranslationModelManager.deleteModel(translateRemoteModel, {
				viewModel?.let { adapter: TranslationModelAdapter ->
					val language = translateRemoteModel.language
					@Suppress("UNCHECKED_CAST")
					val collection = adapter.models as MutableList<TranslateRemoteModel>
					
					// Index of the last model with this language, or -1 when there is none
					var index: Int = -1
					try {
						// The scan runs from the end, so for languages [en, fr, en], deleting en
						// gives index 2 and removes only that entry.
						var i = collection.size - 1
						while (i >= 0) {
							if (collection[i].language == language) {
								index = i
								break
							}
							--i
						}
					} catch (e: NullPointerException) {
						e.printStackTrace()
					}
					
					// getOrNull(-1) is null, so nothing is removed when no language matched.
					// notifyItemRemoved keeps the list view in step with the removal.
					if (null != collection.getOrNull(index)) {
						collection.removeAt(index)
						adapter.notifyItemRemoved(index)
					}
				}
			}) {
				it?.printStackTrace()
				y5_2.u(this@TranslationModelsDialog)
			}
		}
	}
	
	
}
