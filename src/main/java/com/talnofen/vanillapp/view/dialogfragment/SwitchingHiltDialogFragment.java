package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d1_2;

import com.google.android.gms.internal.mlkit_common.i6;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitListener;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitsDialogFragment;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;
import di.AppComponent;
import di.FragmentCImpl;
import injection.ComponentSource;

/**
 * One base serves five dialogs. variant picks the injection branch: 0
 * ConversationRequestCooldownDialog, 1 RepositoryDialog, 2 UserPostsDialog, 3 UserStoriesDialog,
 * anything else OutgoingUserVisitsDialogFragment. A variant that doesn't match the subclass throws
 * ClassCastException in injectIfNeeded.
 */
public abstract class SwitchingHiltDialogFragment extends FullScreenDialogFragment implements ComponentSource {
    public dagger.hilt.android.internal.managers.k_2 componentManager;
    /**
     * volatile with componentLock lets the double-checked creation below build the component once
     * and publish it fully built.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    // selects which dialog subclass is being injected
    public final int variant;
    public boolean injectionDone = false;

    public SwitchingHiltDialogFragment(int i) {
        this.variant = i;
        this.injectionDone = false;
    }

    private final dagger.hilt.android.internal.managers.g_2 getComponentVariant1() {
        if (this.generatedComponent == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    private final dagger.hilt.android.internal.managers.g_2 getComponentVariant2() {
        if (this.generatedComponent == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    private final dagger.hilt.android.internal.managers.g_2 getComponentVariant3() {
        if (this.generatedComponent == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    private final dagger.hilt.android.internal.managers.g_2 getComponentVariant4() {
        if (this.generatedComponent == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponent();
                }
            }
        }
        return this.generatedComponent;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().d();
    }

    @Override
    public final d1_2 h() {
        return CommonUtils.createFragmentViewModel(this, super.h());
    }

    /**
     * Every variant lazily builds the same component through createComponent under componentLock.
     * variant changes only which path reaches it, not what is built.
     */
    public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
        switch (this.variant) {
            case 0:
                if (this.generatedComponent == null) {
                    Object obj = this.componentLock;
                    synchronized (obj) {
                        if (this.generatedComponent == null) {
                            this.generatedComponent = createComponent();
                        }
                    }
                }
                return this.generatedComponent;
            case 1:
                return getComponentVariant1();
            case 2:
                return getComponentVariant2();
            case 3:
                return getComponentVariant3();
            default:
                return getComponentVariant4();
        }
    }

    @Override
    public final Context n() {
        // Returns null only when the superclass has no context and injected is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.n() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final dagger.hilt.android.internal.managers.g_2 createComponent() {
        return new dagger.hilt.android.internal.managers.g_2(this);
    }

    /**
     * Built once. injected keeps the i6.c result for the context present at creation.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.k_2(super.n(), this);
            this.injected = i6.c(super.n());
        }
    }

    /**
     * Runs its branch at most once per instance, because injectionDone is set before any provider
     * is called.
     */
    public final void injectIfNeeded() {
        switch (this.variant) {
            case 0:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    ConversationRequestCooldownDialogInjector injector = (ConversationRequestCooldownDialogInjector) generatedComponent();
                    ConversationRequestCooldownDialog dialog = (ConversationRequestCooldownDialog) this;
                    injector.getClass();
                }
                return;
            case 1:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    RepositoryDialogInjector injector = (RepositoryDialogInjector) generatedComponent();
                    RepositoryDialog dialog = (RepositoryDialog) this;
                    AppComponent.provideRepository(((FragmentCImpl) injector).appComponent);
                }
                return;
            case 2:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    UserPostsDialogInjector injector = (UserPostsDialogInjector) generatedComponent();
                    ((UserPostsDialog) this).repository = AppComponent.provideRepository(((FragmentCImpl) injector).appComponent);
                }
                return;
            case 3:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    UserStoriesDialogInjector injector = (UserStoriesDialogInjector) generatedComponent();
                    UserStoriesDialog dialog = (UserStoriesDialog) this;
                    AppComponent appComponent = ((FragmentCImpl) injector).appComponent;
                    // Both fields come from one appComponent, so the story service and repository
                    // share the same component scope.
                    dialog.storyService = AppComponent.provideStoryService(appComponent);
                    dialog.repository = AppComponent.provideRepository(appComponent);
                }
                return;
            default:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    OutgoingUserVisitListener injector = (OutgoingUserVisitListener) generatedComponent();
                    ((OutgoingUserVisitsDialogFragment) this).sharedPreferences = (SharedPreferences) ((FragmentCImpl) injector).appComponent.sharedPreferencesProvider.get();
                }
                return;
        }
    }

    @Override
    public final void D(Activity activity) {
        this.y0 = true;
        dagger.hilt.android.internal.managers.k_2 contextWrapper = this.componentManager;
        // Attach is accepted only when no wrapper exists yet or g_2.b of the existing wrapper is
        // this same activity.
        boolean sameContext = contextWrapper == null || dagger.hilt.android.internal.managers.g_2.b(contextWrapper) == activity;
        CoroutineBridge.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // D and E both reach injectIfNeeded, and the injectionDone flag keeps injection to the
        // first of them.
        injectIfNeeded();
    }

    @Override
    public final void E(Context context) {
        super.E(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater inflater = super.K(bundle);
        // Views inflated through the returned inflater get the k_2 wrapper as their context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.k_2(inflater, this));
    }
}
