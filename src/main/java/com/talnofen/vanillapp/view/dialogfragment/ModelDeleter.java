package com.talnofen.vanillapp.view.dialogfragment;

import translate.TranslateModelId;

import lifecycle.LifecycleScopes;

import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

/**
 * Deletes a translation model for the dialog it was created with.
 */
public final class ModelDeleter {
    public final TranslationModelsDialog fragment;

    public ModelDeleter(TranslationModelsDialog translationModelsDialog) {
        this.fragment = translationModelsDialog;
    }

    /**
     * Deletion runs asynchronously in the lifecycle scope of the dialog's u(); this method returns
     * before the model is deleted.
     */
    public final void deleteModel(TranslateModelId translateModelId) {
        int i = TranslationModelsDialog.index;
        TranslationModelsDialog translationModelsDialog = this.fragment;
        CoroutineBridge.launch(LifecycleScopes.get(translationModelsDialog.u()), null, null, new TranslationModelsDialog$deleteModel$1(translateModelId, translationModelsDialog, null), 3);
    }
}
