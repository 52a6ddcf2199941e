package com.talnofen.vanillapp.service;

import ah.b_2;

import dagger.hilt.android.internal.managers.j_2;

import e1.u_2;

import app.network.ApiService;

import di.AppComponent;
import di.ServiceCImpl;

public abstract class CreateStoryServiceBase extends u_2 implements b_2 {
    public volatile j_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object d() {
        // Double-checked locking: componentManager is volatile, so at most one j_2 is built and
        // other threads see it fully set.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j_2(this);
                }
            }
        }
        return componentManager.d();
    }


    @Override
    public final void onCreate() {
        // Injection runs once per instance and before super.onCreate, so apiService is set before
        // the superclass's onCreate runs.
        if (!injected) {
            injected = true;
            CreateStoryServiceEntryPoint entryPoint =  ((CreateStoryServiceEntryPoint) d());
            CreateStoryService service = (CreateStoryService) this;
            AppComponent appComponent = ((ServiceCImpl) entryPoint).appComponent;
            service.apiService = (ApiService) appComponent.apiServiceProvider.get();
            AppComponent.storyServiceDependency(appComponent);
        }
        super.onCreate();
    }
}
