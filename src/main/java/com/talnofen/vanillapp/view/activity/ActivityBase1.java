/*
 * Shares one Hilt setup among eight activity classes, with each method switching on activityIndex.
 * The constructor registers a context-available listener. getComponentManager creates an
 * ActivityComponentManager on first use, generatedComponent reads the component through it, and
 * injectActivity uses that component once to set fields on the concrete activity. Only
 * FullScreenCallActivity and MainActivity get fields set here; the other branches just cast.
 * getDefaultViewModelProviderFactory routes super's factory through CommonUtils for every index.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.SharedPreferences;

import com.talnofen.vanillapp.util.CommonUtils;

import di.ActivityComponentImpl;

// Hilt base shared by several activities; the index picks the concrete activity.
public abstract class ActivityBase1 extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Selects the concrete activity: 0 CameraActivity, 1 FollowListActivity, 2
     * FullScreenCallActivity, 3 MainActivity, 4 SearchSettingsActivity, 5 UserPhotoActivity, 6
     * UserSettingsActivity, and anything else VideoCallActivity.
     */
    public final int activityIndex;
    /**
     * Written once under componentLock; being volatile lets the unlocked read in
     * getComponentManager see a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltComponentManager;
    /**
     * Guards only the creation of hiltComponentManager.
     */
    public final Object componentLock;
    /**
     * Set on the first injectActivity call so that injection happens once per instance.
     */
    public boolean injected;

    /**
     * Every branch assigns componentLock, which as a final field must be definitely assigned on
     * each path, and resets injected.
     */
    public ActivityBase1(int activityIndex) {
        this.activityIndex = activityIndex;
        // Every index except 5 goes through setupInjection. Index 0, negative indices and 8 or
        // more reach default and call it too.
        switch (activityIndex) {
            case 1:
                this.componentLock = new Object();
                this.injected = false;
                this.setupInjection();
                break;
            case 2:
                this.componentLock = new Object();
                this.injected = false;
                this.setupInjection();
                break;
            case 3:
                this.componentLock = new Object();
                this.injected = false;
                this.setupInjection();
                break;
            case 4:
                this.componentLock = new Object();
                this.injected = false;
                this.setupInjection();
                break;
            // setupInjection has no case 5, so calling it here would register 13; index 5
            // therefore adds its listener directly with 10.
            case 5:
                this.componentLock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 10));
                break;
            case 6:
                this.componentLock = new Object();
                this.injected = false;
                this.setupInjection();
                break;
            case 7:
                this.componentLock = new Object();
                this.injected = false;
                this.setupInjection();
                break;
            default:
                this.componentLock = new Object();
                this.injected = false;
                this.setupInjection();
                break;
        }
    }

    /**
     * Registers a context-available listener carrying a per-index number: 0 gives 1, 1 gives 3, 2
     * gives 4, 3 gives 7, 4 gives 8 and 6 gives 12; 5 and 7 upward fall to default and give 13. It
     * runs from the constructor, so the listener is in place before the activity gets its context.
     */
    public final void setupInjection() {
        switch (this.activityIndex) {
            case 0:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 1));
                break;
            case 1:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 3));
                break;
            case 2:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 4));
                break;
            case 3:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 7));
                break;
            case 4:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 8));
                break;
            case 6:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 12));
                break;
            default:
                this.addOnContextAvailableListener(new base.ActivityCallback(this, 13));
                break;
        }
    }

    /**
     * Lazily creates one manager per instance with double-checked locking. The first null test
     * skips the lock once the manager exists, and the second test inside the lock stops two
     * threads from both creating one. Every branch does the same.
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
            case 3:
                if (this.hiltComponentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.hiltComponentManager == null) {
                            this.hiltComponentManager = this.createComponentManager();
                        }
                    }
                }
                return this.hiltComponentManager;
            case 4:
                if (this.hiltComponentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.hiltComponentManager == null) {
                            this.hiltComponentManager = this.createComponentManager();
                        }
                    }
                }
                return this.hiltComponentManager;
            case 5:
                if (this.hiltComponentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.hiltComponentManager == null) {
                            this.hiltComponentManager = this.createComponentManager();
                        }
                    }
                }
                return this.hiltComponentManager;
            case 6:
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
     * Builds a fresh manager bound to this activity, identically for every branch; in this class
     * it is reached only from getComponentManager while the field is still null.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        switch (this.activityIndex) {
            case 0:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            case 1:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            case 2:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            case 3:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            case 4:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            case 5:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            case 6:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            default:
                return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
    }

    /**
     * Fetches the generated component, casts it to the marker type for the index, and casts this
     * to the matching activity. The cast of this throws ClassCastException when activityIndex does
     * not match the real subclass.
     */
    public final void injectActivity() {
        switch (this.activityIndex) {
            case 0:
                // injected is flipped before the component is fetched, so even if fetching or
                // casting throws, a later call will not retry.
                if (!this.injected) {
                    this.injected = true;
                    SettingsMarker settingsMarker = (SettingsMarker) this.generatedComponent();
                    CameraActivity activity = (CameraActivity) this;
                    // getClass on the component throws NullPointerException when the component is
                    // null; nothing is injected into CameraActivity.
                    settingsMarker.getClass();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    ProfileActionListener profileActionListener = (ProfileActionListener) this.generatedComponent();
                    FollowListActivity activity = (FollowListActivity) this;
                    profileActionListener.getClass();
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    // FullScreenCallActivity gets apiService from the app component's apiProvider,
                    // reached by casting the marker to ActivityComponentImpl.
                    FullScreenCallMarker fullScreenCallMarker = (FullScreenCallMarker) this.generatedComponent();
                    ((FullScreenCallActivity) this).apiService = (app.network.ApiService) ((ActivityComponentImpl) fullScreenCallMarker).appComponent.apiProvider.get();
                    new com.google.gson.Gson();
                }
                break;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    // MainActivity gets its SharedPreferences from the app component's
                    // preferencesProvider, again reached through ActivityComponentImpl.
                    EditMarker editMarker = (EditMarker) this.generatedComponent();
                    ((MainActivity) this).sharedPreferences = (SharedPreferences) ((ActivityComponentImpl) editMarker).appComponent.preferencesProvider.get();
                }
                break;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    ActivityMarker2 activityMarker2 = (ActivityMarker2) this.generatedComponent();
                    // SearchSettingsActivity, like the activities for indices 0, 1, 5 and 6,
                    // receives no fields.
                    SearchSettingsActivity activity = (SearchSettingsActivity) this;
                    activityMarker2.getClass();
                }
                break;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    PhotoMarker photoMarker = (PhotoMarker) this.generatedComponent();
                    UserPhotoActivity activity = (UserPhotoActivity) this;
                    photoMarker.getClass();
                }
                break;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    VideoCallInjectable videoCallInjectable = (VideoCallInjectable) this.generatedComponent();
                    UserSettingsActivity activity = (UserSettingsActivity) this;
                    videoCallInjectable.getClass();
                }
                break;
            default:
                // Covers index 7 and any index outside 0 to 6, casting this to VideoCallActivity
                // without setting any field on it.
                if (!this.injected) {
                    this.injected = true;
                    EmptyListener emptyListener = (EmptyListener) this.generatedComponent();
                    VideoCallActivity activity = (VideoCallActivity) this;
                    ((ActivityComponentImpl) emptyListener).getClass();
                    new com.google.gson.Gson();
                }
                break;
        }
    }

    /**
     * Obtains the manager through getComponentManager, which creates it on first use, then returns
     * its component; all branches match.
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
            case 3:
                return this.getComponentManager().generatedComponent();
            case 4:
                return this.getComponentManager().generatedComponent();
            case 5:
                return this.getComponentManager().generatedComponent();
            case 6:
                return this.getComponentManager().generatedComponent();
            default:
                return this.getComponentManager().generatedComponent();
        }
    }

    /**
     * Hands the default factory from super, together with this activity, to
     * CommonUtils.createActivityViewModel and returns the result; this is the same for every
     * index.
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
            case 3:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
            default:
                return CommonUtils.createActivityViewModel(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
