package com.talnofen.vanillapp.view.dialogfragment

import androidx.lifecycle.lifecycleScope
import app.ui.MultiTypeHolder
import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.util.translation.TranslationModelManager
import kotlinx.coroutines.launch
import models.ModelManager
import translate.TranslateModelId
import ui.adapter.TranslationModelAdapter

class TranslationModelsDialog : FullScreenDialogFragment() {
	var binding: MultiTypeHolder? = null
	var viewModel: TranslationModelAdapter? =null
	
	fun displayTranslationModels() {
		lifecycleScope.launch {
			// The adapter gets a mutable copy so deleteModel can remove entries.
			val done: (Set<TranslateModelId>) -> Unit = {
				viewModel = TranslationModelAdapter(requireContext(), it.toMutableList(), ModelDeleter(this@TranslationModelsDialog))
				binding!!.extra2.adapter = viewModel
			}
			
			val failed: (Exception?) -> Unit = {
				it?.printStackTrace()
				y5_2.u(this@TranslationModelsDialog)
			}
			
			val modelManager: ModelManager = ModelManager.getInstance()
			val downloadedModels = modelManager.getDownloadedModels(TranslateModelId::class.java)
			downloadedModels.addOnSuccessListener(done)
			downloadedModels.addOnFailureListener(failed)
		}
	}

	fun deleteModel(translateRemoteModel: TranslateModelId) {
		lifecycleScope.launch {
			TranslationModelManager.deleteModel(translateRemoteModel, {
				viewModel?.let { adapter: TranslationModelAdapter ->
					val language = translateRemoteModel.language
					val collection = adapter.models
					
					// Index of the last model with this language, or -1 when there is none
					var index: Int = -1
					try {
						// Scanning from the end picks the last match, e.g. languages [a, b, a]
						// give index 2.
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
					
					// getOrNull returns null for -1, so nothing is removed when no model has this
					// language; removal and notifyItemRemoved use the same index so the list stays
					// in step.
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
