/*
 * Full-screen dialog that inflates a title and a RecyclerView into a MultiTypeHolder binding,
 * gives the list a vertical layout, and starts a coroutine that fills it with translation models.
 * The binding lives from onCreateView until onDestroyView, and onViewCreated, which runs between
 * them, requires it.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.g7_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

import app.ui.MultiTypeHolder;
import lifecycle.LifecycleScopes;
import ui.adapter.TranslationModelAdapter;

public final class TranslationModelsDialog extends FullScreenDialogFragment {
    public static final int index = 0;
    public MultiTypeHolder binding;
    public TranslationModelAdapter viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i;
        CommonUtils.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_translation_models_layout, viewGroup, false);
        // i2 tracks the id being looked up, so the exception names the first missing view. If the
        // title is found but the list is absent, the message names translationModelsRecyclerView.
        int i2 = R.id.dialogTitleTextView;
        TextView textView = (TextView) g7_2.g(inflate, R.id.dialogTitleTextView);
        if (textView != null) {
            i2 = R.id.translationModelsRecyclerView;
            RecyclerView recyclerView = (RecyclerView) g7_2.g(inflate, R.id.translationModelsRecyclerView);
            if (recyclerView != null) {
                this.binding = new MultiTypeHolder((RelativeLayout) inflate, textView, recyclerView, 1);
                RelativeLayout layout = this.binding.getRoot();
                CommonUtils.checkNamedNotNull(layout, "binding.root");
                return layout;
            }
            i = i2;
        } else {
            i = i2;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the destroyed views be released; any later use of binding
        // meets null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        CommonUtils.checkParameterNotNull(view, "view");
        MultiTypeHolder multiTypeHolder = this.binding;
        CommonUtils.requireNonNull(multiTypeHolder);
        // The holder keeps the list in its sendButton field, so the RecyclerView is read from
        // there.
        RecyclerView recyclerView = (RecyclerView) multiTypeHolder.sendButton;
        W();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // The coroutine runs in the lifecycle scope obtained from u(), so it is tied to that
        // lifecycle rather than to this call.
        CoroutineBridge.launch(LifecycleScopes.get(u()), null, null, new TranslationModelsDialog$displayTranslationModels$1(this, null), 3);
    }
}
