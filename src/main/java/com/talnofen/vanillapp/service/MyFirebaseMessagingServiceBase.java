/*
 * Base for MyFirebaseMessagingService that fills the subclass's dependencies by hand from the
 * generated component. generatedComponent lazily builds one ServiceComponentManager and returns
 * that manager's component. onCreate casts this component to ServiceCImpl to reach AppComponent.
 * From there it copies into the subclass the api, a NotificationDao taken from the app database,
 * and the userConversationDao.
 */
package com.talnofen.vanillapp.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.talnofen.vanillapp.db.AppDatabase;
import com.talnofen.vanillapp.util.CommonUtils;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.network.ApiService;

import di.AppComponent;
import di.ServiceCImpl;

import notifications.db.NotificationDao;

/**
 * onCreate casts this to MyFirebaseMessagingService, so any other subclass fails there with a
 * ClassCastException.
 */
public abstract class MyFirebaseMessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Sets api, notificationDao and userConversationDao once per instance, before
        // super.onCreate, so they are in place before the superclass's onCreate runs.
        if (!injected) {
            injected = true;
            MessagingServiceEntryPoint entryPoint =  ((MessagingServiceEntryPoint) generatedComponent());
            MyFirebaseMessagingService service = (MyFirebaseMessagingService) this;
            AppComponent appComponent = ((ServiceCImpl) entryPoint).appComponent;
            service.api = (ApiService) appComponent.apiProvider.get();
            AppDatabase database = (AppDatabase) appComponent.databaseProvider.get();
            // getClass() throws NullPointerException if the database module is null; its result
            // is unused.
            appComponent.sharedPrefsModule.getClass();
            CommonUtils.checkParameterNotNull(database, "appDatabase");
            NotificationDao notificationDao = database.notificationDao();
            CommonUtils.requireNonNull(notificationDao);
            service.notificationDao = notificationDao;
            // userConversationDao comes from the static AppComponent.provideDao rather than from
            // the database fetched above.
            service.userConversationDao = AppComponent.provideDao(appComponent);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips synchronization once the manager exists, and the recheck inside
        // the lock keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
