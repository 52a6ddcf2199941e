/*
 * Application subclass that sets up process-wide state before any component runs. It initialises
 * Joda-Time once the base context is attached, keeps the current Resources and an AppGraph in
 * static fields, and gives WorkManager a configuration built from workerFactory. onCreate builds
 * the graph from a StoryItemBinding and an AuthHeaderProvider. It then registers an
 * AdsInitializationListener with the object from i2_2.c() and, depending on that object's state
 * and two flags, runs its setup on an executor or on the calling thread.
 */
package com.talnofen.vanillapp;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.RemoteException;

import androidx.startup.AppInitializer;
import androidx.work.Configuration.Provider;
import androidx.work.WorkerFactory;

import com.google.android.gms.internal.ads.ee_2;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.tj;
import com.talnofen.vanillapp.util.CommonUtils;

import ads.AdsInitializationListener;

import binding.StoryItemBinding;

import di.AuthHeaderProvider;
import di.GeneratedApplication;

import graph.AppGraph;
import graph.GraphConfig;

import java.io.File;

import k9.g2_2;
import k9.h2_2;
import k9.i2_2;
import k9.q_2;
import k9.t2_2;

import lifecycle.ActivityLifecycleTracker;

import m9.d0_2;

import net.danlew.android.joda.JodaTimeAndroid;
import net.danlew.android.joda.JodaTimeInitializer;

import preview.PhotoPreviewCallback;

import reporting.Reporter;

import serialization.Serializer;

import socket.SocketPayloadFactory;

import storage.StorageProvider;

public final class MyApp extends GeneratedApplication implements Provider {
   /**
    * Refreshed in onCreate and on every configuration change, so static readers get resources that
    * match the current configuration.
    */
   public static Resources appResources;
   /**
    * Assigned in onCreate from the binding's directory, serializer, storage, reporter and the
    * header provider.
    */
   public static AppGraph appGraph;
   public WorkerFactory workerFactory;

   static {
      new SocketPayloadFactory();
   }

   @Override
   public final void attachBaseContext(Context base) {
      CommonUtils.checkParameterNotNull(base, "base");
      // The base context must be attached first, because JodaTimeAndroid.init reads through this
      // Application and a ContextWrapper sends every call to its base.
      attachContext(base);
      JodaTimeAndroid.init(this);
   }

   /**
    * WorkManager is initialised on first use with this configuration, so the story worker is
    * created by the injected factory.
    */
   @Override
   public final androidx.work.Configuration getWorkManagerConfiguration() {
      return new androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build();
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      CommonUtils.checkParameterNotNull(newConfig, "newConfig");
      super.onConfigurationChanged(newConfig);
      Resources resources = this.getResources();
      CommonUtils.checkNamedNotNull(resources, "resources");
      appResources = resources;
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      this.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(2));
      Resources resources = this.getResources();
      CommonUtils.checkNamedNotNull(resources, "resources");
      appResources = resources;
      AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer.class);
      PhotoPreviewCallback.instance.init(this, null);

      StoryItemBinding binding = new StoryItemBinding(this);
      AuthHeaderProvider headerProvider = new AuthHeaderProvider(this);
      // The same provider instance is stored on the binding and also passed to GraphConfig.
      binding.headerProvider = headerProvider;
      GraphConfig config = new GraphConfig((File)binding.directory, (Serializer)binding.serializer, (StorageProvider)binding.storage, (Reporter)binding.reporter, headerProvider);
      appGraph = new AppGraph(config);

      // Mobile Ads initialization
      AdsInitializationListener listener = new AdsInitializationListener();
      // The early returns below leave onCreate, so nothing placed after this block runs when they
      // are taken.
      i2_2 settingManager = i2_2.c();
      Object lock = settingManager.a;
      synchronized (lock) {
         // When c is already set, the listener is only added to b and onCreate returns without the
         // steps that follow.
         if (settingManager.c) {
            settingManager.b.add(listener);
            return;
         }

         if (settingManager.d) {
            settingManager.b();
            return;
         }

         // c is set while the lock on a is still held, so a later call finds it set and takes the
         // first branch.
         settingManager.c = true;
         settingManager.b.add(listener);
      }

      synchronized (settingManager.e) {
         try {
            if (false) {
               throw (RemoteException) null;
            }
            settingManager.a(this);
            settingManager.f.c2(new h2_2(settingManager));
            settingManager.f.C1(new tj());
            d9.m_2 requestConfiguration = settingManager.g;
            // When both fields are -1, no t2_2 is sent. A RemoteException here is logged and the
            // rest of the setup still runs.
            if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  settingManager.f.k0(new t2_2(requestConfiguration));
               } catch (RemoteException e) {
                  d0_2.h("Unable to set request configuration parcel.", e);
               }
            }
         } catch (RemoteException e) {
            d0_2.k("MobileAdsSettingManager initialization failed", e);
         }

         fd_2.a(this);
         // Work goes to mq.a or mq.b when the matching flag and fd_2.g9 are both true. Otherwise
         // it runs synchronously on the main thread that calls onCreate.
         if ((Boolean)ee_2.a.l() && (Boolean)q_2.d.c.a(fd_2.g9)) {
            d0_2.e("Initializing on bg thread");
            mq.a.execute(new g2_2(settingManager, this, 0));
         } else if ((Boolean)ee_2.b.l() && (Boolean)q_2.d.c.a(fd_2.g9)) {
            mq.b.execute(new g2_2(settingManager, this, 1));
         } else {
            d0_2.e("Initializing on calling thread");
            settingManager.e(this);
         }
      }
   }
}
