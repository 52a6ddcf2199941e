package com.talnofen.vanillapp.view.activity.subscriptionsettings;

import android.app.Activity;

import androidx.activity.m_2;
import androidx.lifecycle.d1_2;

import com.talnofen.vanillapp.util.CommonUtils;

import callbacks.ContextAvailableCallback;
import components.ComponentManager;

public abstract class SubscriptionSettingsActivityBase extends m_2 implements ComponentManager {

    /**
     * Volatile is needed for the double-checked locking below; without it another thread could see
     * a non-null manager that is not fully constructed.
     */
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SubscriptionSettingsActivityBase() {
        s(new ContextAvailableCallback(this, 14));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager using double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock so two threads that both passed the first check still
                // build only one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2((Activity) this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final d1_2 h() {
        return CommonUtils.createActivityViewModel(this, super.h());
    }
}
