package com.talnofen.vanillapp.service;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.network.ApiService;

import di.AppComponent;
import di.ServiceCImpl;

public abstract class CreateStoryServiceBase extends JobIntentService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so at most one manager is built and
        // other threads see it fully set.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final void onCreate() {
        // Injection runs once per instance and before super.onCreate, so api is set before
        // the superclass's onCreate runs.
        if (!injected) {
            injected = true;
            CreateStoryServiceEntryPoint entryPoint =  ((CreateStoryServiceEntryPoint) generatedComponent());
            CreateStoryService service = (CreateStoryService) this;
            AppComponent appComponent = ((ServiceCImpl) entryPoint).appComponent;
            service.api = (ApiService) appComponent.apiProvider.get();
        }
        super.onCreate();
    }
}
