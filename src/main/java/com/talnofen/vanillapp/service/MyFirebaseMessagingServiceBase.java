package com.talnofen.vanillapp.service;

import ah.b_2;

import com.google.android.gms.internal.mlkit_common.f6_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.talnofen.vanillapp.db.AppDatabase;
import com.talnofen.vanillapp.util.CommonUtils;

import dagger.hilt.android.internal.managers.j_2;

import app.network.ApiService;

import di.AppComponent;
import di.ServiceCImpl;

import notifications.db.NotificationDao;

public abstract class MyFirebaseMessagingServiceBase extends FirebaseMessagingService implements b_2 {
    public volatile j_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Sets apiService, notificationDao and messagingDependency once per instance, before
        // super.onCreate, so they are in place before the superclass's onCreate runs.
        if (!injected) {
            injected = true;
            MessagingServiceEntryPoint entryPoint =  ((MessagingServiceEntryPoint) d());
            MyFirebaseMessagingService service = (MyFirebaseMessagingService) this;
            AppComponent appComponent = ((ServiceCImpl) entryPoint).appComponent;
            service.apiService = (ApiService) appComponent.apiServiceProvider.get();
            AppDatabase database = (AppDatabase) appComponent.appDatabaseProvider.get();
            // getClass() throws NullPointerException if databaseModule is null; its result is
            // unused.
            appComponent.databaseModule.getClass();
            CommonUtils.checkParameterNotNull(database, "appDatabase");
            // notificationDao comes from the AppDatabase obtained above.
            NotificationDao notificationDao = database.notificationDao();
            f6_2.d(notificationDao);
            service.notificationDao = notificationDao;
            service.messagingDependency = AppComponent.messagingServiceDependency(appComponent);
        }
        super.onCreate();
    }

    @Override
    public final Object d() {
        // Same double-checked locking as in CreateStoryServiceBase: the volatile componentManager
        // is built at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j_2(this);
                }
            }
        }
        return componentManager.d();
    }

}
