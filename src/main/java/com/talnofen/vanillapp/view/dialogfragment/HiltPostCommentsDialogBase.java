/*
 * Hilt base for the post comments bottom sheet. Attaching wraps the context once and lazily
 * creates the FragmentComponentManager. On the first attach it fills
 * UserPostCommentsDialog.userSession from the app component. The inflater, getContext and the
 * default ViewModel factory all use the same wrapped context.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import com.google.android.gms.internal.mlkit_common.i6;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppComponent;
import di.FragmentCImpl;

public abstract class HiltPostCommentsDialogBase extends BottomSheetDialogFragmentBase implements GeneratedComponentManager {

    public android.content.ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection, so a later onAttach of either overload returns early and userSession
     * is assigned only once.
     */
    public boolean componentInjected = false;

    public volatile FragmentComponentManager generatedComponentManager;
    public boolean contextWrapped;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // k is true on the first attach, when there is no wrapper yet, or when the wrapper
        // resolves to this same activity. A different activity gives false for the
        // retained-fragment check.
        boolean k = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) ? true : false;
        CoroutineBridge.checkState(k, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (componentInjected) {
            return;
        }
        componentInjected = true;
        // The component must be a FragmentCImpl and this must be a UserPostCommentsDialog. Either
        // wrong cast throws ClassCastException before userSession is set.
        UserPostCommentsListener listener = (UserPostCommentsListener)generatedComponent();
        ((UserPostCommentsDialog)(Object)this).userSession = AppComponent.provideUserSession(((FragmentCImpl) listener).appComponent);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (componentInjected) {
            return;
        }
        componentInjected = true;
        UserPostCommentsListener listener = (UserPostCommentsListener)generatedComponent();
        ((UserPostCommentsDialog)(Object)this).userSession = AppComponent.provideUserSession(((FragmentCImpl) listener).appComponent);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater whose views get the Hilt wrapper as their context,
        // leaving the inflater from super unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets later calls skip the lock. The second null check inside it makes
        // concurrent first callers share one manager.
        if (this.generatedComponentManager == null) {
            synchronized (componentLock) {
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

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    /**
     * After the wrapper exists, later calls neither rebuild it nor refresh contextWrapped.
     */
    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = i6.c(super.getContext());
        }
    }
}
