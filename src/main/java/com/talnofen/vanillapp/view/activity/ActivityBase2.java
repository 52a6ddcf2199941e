/*
 * Gives four subscription activities a shared Hilt setup, with every method branching on
 * activityIndex: 0 is EditUserActivity, 1 HomeActivity, 2 UserConversationActivity, and anything
 * else UserProfileActivity. The constructor registers a context-available listener. The component
 * manager is created lazily once per instance, and generatedComponent reads through it.
 * injectActivity uses that component once to fill fields, which happens only for
 * UserConversationActivity and UserProfileActivity. If the index does not match the actual
 * subclass, the casts in injectActivity throw ClassCastException.
 */
package com.talnofen.vanillapp.view.activity;

import android.media.AudioManager;

import com.talnofen.vanillapp.util.CommonUtils;

import di.ActivityComponentImpl;
import di.AppComponent;

// Hilt base shared by several activities; the index picks the concrete activity.
public abstract class ActivityBase2 extends BaseSubscriptionActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Fixed at construction; it selects the branch that every method takes.
     */
    public final int activityIndex;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltComponentManager;
    public final Object componentLock;
    /**
     * Set on the first injectActivity call so that later calls do nothing.
     */
    public boolean injected;

    public ActivityBase2(int activityIndex) {
        // The lock and flag are set before the switch, so every index, including those that reach
        // default, starts with them initialised.
        this.componentLock = new Object();
        this.injected = false;
        this.activityIndex = activityIndex;
        // Every branch ends in registerInjection; index 0 reaches it through default and still
        // registers its listener with 2.
        switch (activityIndex) {
            case 1:
                this.registerInjection();
                break;
            case 2:
                this.injected = false;
                this.registerInjection();
                break;
            case 3:
                this.injected = false;
                this.registerInjection();
                break;
            default:
                this.injected = false;
                this.registerInjection();
                break;
        }
    }

    /**
     * Adds the listener with a number chosen per index: 0 gives 2, 1 gives 5, 2 gives 9, and
     * anything else gives 11.
     */
    public final void registerInjection() {
        switch (this.activityIndex) {
            case 0:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 2));
                break;
            case 1:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 5));
                break;
            case 2:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 9));
                break;
            default:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 11));
                break;
        }
    }

    /**
     * Creates the manager lazily, once per instance. The unlocked check keeps later calls cheap,
     * and the locked recheck stops two threads from both creating one. All branches are identical.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        switch (this.activityIndex) {
            case 0:
                if (this.hiltComponentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.hiltComponentManager == null) {
                            this.hiltComponentManager = this.createComponentManager();
                        }
                    }
                }
                return this.hiltComponentManager;
            case 1:
                if (this.hiltComponentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.hiltComponentManager == null) {
                            this.hiltComponentManager = this.createComponentManager();
                        }
                    }
                }
                return this.hiltComponentManager;
            case 2:
                if (this.hiltComponentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.hiltComponentManager == null) {
                            this.hiltComponentManager = this.createComponentManager();
                        }
                    }
                }
                return this.hiltComponentManager;
            default:
                if (this.hiltComponentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.hiltComponentManager == null) {
                            this.hiltComponentManager = this.createComponentManager();
                        }
                    }
                }
                return this.hiltComponentManager;
        }
    }

    /**
     * Builds a new manager bound to this activity on each call; reached through
     * getComponentManager, it runs only while the field is still null.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        switch (this.activityIndex) {
            case 0:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            case 1:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            case 2:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            default:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
    }

    public final void injectActivity() {
        switch (this.activityIndex) {
            case 0:
                // The flag is set before the component is fetched, so a failure below still
                // prevents a second attempt.
                if (!this.injected) {
                    this.injected = true;
                    ActionCallback actionCallback = (ActionCallback) this.generatedComponent();
                    EditUserActivity activity = (EditUserActivity) this;
                    // Only casts here; no fields are filled for EditUserActivity, and getClass
                    // throws NullPointerException if the component is null.
                    actionCallback.getClass();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    EmptyCallback emptyCallback = (EmptyCallback) this.generatedComponent();
                    HomeActivity activity = (HomeActivity) this;
                    emptyCallback.getClass();
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    ActivityMarker activityMarker = (ActivityMarker) this.generatedComponent();
                    UserConversationActivity activity = (UserConversationActivity) this;
                    // UserConversationActivity gets three fields: dao from
                    // AppComponent.provideDao, a new Gson, and audioManager from
                    // repositoryProvider cast to AudioManager.
                    AppComponent appComponent = ((ActivityComponentImpl) activityMarker).appComponent;
                    activity.dao = AppComponent.provideDao(appComponent);
                    activity.gson = new com.google.gson.Gson();
                    activity.audioManager = (AudioManager) appComponent.repositoryProvider.get();
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    UserActionCallback userActionCallback = (UserActionCallback) this.generatedComponent();
                    UserProfileActivity activity = (UserProfileActivity) this;
                    // The default index fills only dao, using the same AppComponent.provideDao
                    // call as case 2.
                    activity.dao = AppComponent.provideDao(((ActivityComponentImpl) userActionCallback).appComponent);
                }
                break;
        }
    }

    /**
     * Returns the component from the lazily created manager; all branches do the same.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.activityIndex) {
            case 0:
                return this.getComponentManager().generatedComponent();
            case 1:
                return this.getComponentManager().generatedComponent();
            case 2:
                return this.getComponentManager().generatedComponent();
            default:
                return this.getComponentManager().generatedComponent();
        }
    }

    /**
     * Wraps super's default factory through CommonUtils.createActivityViewModel, identically for
     * every index.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.activityIndex) {
            case 0:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
            default:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
