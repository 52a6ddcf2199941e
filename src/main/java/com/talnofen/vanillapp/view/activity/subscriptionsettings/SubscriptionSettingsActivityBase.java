/*
 * Base activity that sets up Hilt injection by hand and supplies its own default ViewModel
 * factory. The constructor registers a context-available listener that calls generatedComponent
 * once and casts the result to SubscriptionSettingsMarker, so a component without that interface
 * fails with ClassCastException. generatedComponent builds an ActivityComponentManager on first
 * use and hands back that manager's component. The default factory is the superclass factory
 * passed through CommonUtils.createActivityViewModel.
 */
package com.talnofen.vanillapp.view.activity.subscriptionsettings;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talnofen.vanillapp.util.CommonUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SubscriptionSettingsActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has assigned it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SubscriptionSettingsActivityBase() {
        // Injection runs once, as soon as the activity has a context.
        addOnContextAvailableListener(context -> {
            // The flag is set before the component is fetched, so a later context-available
            // callback skips injection.
            if (!injected) {
                injected = true;
                ((SubscriptionSettingsMarker) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager using double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
    }
}
