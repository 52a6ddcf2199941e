package com.talnofen.vanillapp.view.dialogfragment;

import com.google.mlkit.nl.translate.TranslateRemoteModel;

/**
 * Deletes a translation model for the dialog it was created with.
 */
public final class ModelDeleter {
    public final TranslationModelsDialog fragment;

    public ModelDeleter(TranslationModelsDialog translationModelsDialog) {
        this.fragment = translationModelsDialog;
    }

    /**
     * Deletion runs asynchronously in the dialog's lifecycle scope; this method returns before the
     * model is deleted.
     */
    public final void deleteModel(TranslateRemoteModel translateModelId) {
        this.fragment.deleteModel(translateModelId);
    }
}
