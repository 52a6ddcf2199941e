package com.talnofen.vanillapp.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.ApiService;
import di.AppComponent;
import work.AssistedWorkerFactory;

/**
 * The assisted factory of CreateUserStoryWorker: WorkManager supplies the context and parameters,
 * the app component the ApiService and the UserSession. Its map key is the worker's class name.
 */
public final class CreateUserStoryWorkerFactory implements AssistedWorkerFactory {
    public static final String KEY = "com.talnofen.vanillapp.service.CreateUserStoryWorker";

    public final AppComponent appComponent;

    public CreateUserStoryWorkerFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters parameters) {
        return new CreateUserStoryWorker(context, parameters,
                (ApiService) appComponent.apiProvider.get(),
                AppComponent.provideUserSession(appComponent));
    }
}
