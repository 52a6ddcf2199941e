/*
 * Hilt base for the photo comments bottom sheet. On attach it builds a context wrapper once,
 * creates the component manager once through double-checked locking, and runs injection once.
 * getContext, onGetLayoutInflater and the default ViewModel factory all go through
 * FragmentComponentManager, so views and view models see the wrapped context.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import com.google.android.gms.internal.mlkit_common.i6;
import com.talnofen.vanillapp.util.CommonUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPhotoCommentsDialogBase extends BottomSheetDialogFragmentBase implements GeneratedComponentManager {

    public ContextWrapper componentManager;
    /**
     * Both onAttach overloads share this flag, so injection runs a single time even if both are
     * called or the fragment attaches again.
     */
    public boolean componentInjected = false;
    public boolean contextWrapped;

    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        boolean z = true;
        // Only the Activity overload checks that a second attach targets the activity the existing
        // wrapper resolves to. The first attach has no wrapper yet, so it passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        // The component is cast and then null-checked by getClass(). This must be a
        // UserPhotoCommentsDialog, or the cast throws ClassCastException.
        CommentDialogCallback callback = (CommentDialogCallback) generatedComponent();
        UserPhotoCommentsDialog dialog = (UserPhotoCommentsDialog) this;
        callback.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        CommentDialogCallback callback = (CommentDialogCallback) generatedComponent();
        UserPhotoCommentsDialog dialog = (UserPhotoCommentsDialog) this;
        callback.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets later calls skip the lock. The second check under componentLock
        // stops two first callers from each creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = i6.c(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextWrapped is false. Otherwise
        // the wrapper is created on demand and returned in place of the base context.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }
}
