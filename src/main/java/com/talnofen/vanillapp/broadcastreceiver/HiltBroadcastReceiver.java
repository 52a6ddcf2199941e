/*
 * BroadcastReceiver base that injects an ApiService from the Hilt application component on the
 * first onReceive. Subclasses must call super.onReceive before they use the api field.
 */
package com.talnofen.vanillapp.broadcastreceiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppComponent;

import app.network.ApiService;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking: the volatile flag skips the lock after injection, and the second
        // check stops two racing broadcasts from injecting twice.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    boolean isInstance = application instanceof GeneratedComponentManager;
                    Object[] formatArgs = new Object[] { application.getClass() };
                    // An application that is not a GeneratedComponentManager fails with its class name in the
                    // message.
                    if (!isInstance) {
                        throw new IllegalArgumentException(
                            String.format(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                                formatArgs
                            )
                        );
                    } else {
                        // The cast below means this base injects only into
                        // IncomingCallNotificationActionReceiver instances.
                        GeneratedComponent component = (GeneratedComponent) ((GeneratedComponentManager) application).generatedComponent();
                        ApiService api = (ApiService) ((AppComponent) component).apiProvider.get();
                        ((IncomingCallNotificationActionReceiver) this).api = api;
                        injected = true;
                    }
                }
            }
        }
    }
}
