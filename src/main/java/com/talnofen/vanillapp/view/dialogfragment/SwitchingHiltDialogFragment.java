/*
 * Base for several full-screen dialogs that share one Hilt setup; the int variant passed by each
 * subclass constructor decides which dialog type injection casts to. On attach, it checks the
 * activity, builds the context wrapper through initComponentManager, then runs injectIfNeeded.
 * injectIfNeeded gets the component through generatedComponent and getComponentManager and copies
 * dependencies from the app component into the subclass fields. getContext and onGetLayoutInflater
 * hand out the wrapper, so lookups and inflated views see the Hilt context. The component and the
 * wrapper are created lazily and then kept.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_common.i6;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitListener;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitsDialogFragment;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;
import di.AppComponent;
import di.FragmentCImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SwitchingHiltDialogFragment extends FullScreenDialogFragment implements GeneratedComponentManager {
    /**
     * Context wrapper built on first need from the base context; onAttach compares its activity
     * with the one being attached.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * volatile, so the unsynchronized first null check in the getters sees a component that
     * another thread has fully set inside the synchronized block.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Result of i6.c on the base context, stored when the wrapper is built; getContext consults it
     * when the base context is null.
     */
    public boolean injected = false;
    // selects which dialog subclass is being injected
    public final int variant;
    /**
     * Set before the injection body runs, so a later call from either onAttach overload skips
     * injection.
     */
    public boolean injectionDone = false;

    public SwitchingHiltDialogFragment(int i) {
        this.variant = i;
        this.injectionDone = false;
    }

    /**
     * Double-checked lazy creation: the lock is taken only while the component is still null, and
     * the second check inside it stops two threads from each creating one.
     */
    private final FragmentComponentManager getComponentVariant1() {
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

    /**
     * Same lazy creation under componentLock, reached for variant 2.
     */
    private final FragmentComponentManager getComponentVariant2() {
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

    private final FragmentComponentManager getComponentVariant3() {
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

    private final FragmentComponentManager getComponentVariant4() {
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
        // Delegates to the FragmentComponentManager that variant selects; the first call creates
        // it.
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Every branch creates and returns the same kind of FragmentComponentManager under
        // componentLock, and variant only picks the getter that does it; example: variant 7 falls
        // to default and uses getComponentVariant4.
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
    public final Context getContext() {
        // Returns null only when there is no base context and injected is false; otherwise the
        // wrapper is built if needed and returned in place of the base context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final FragmentComponentManager createComponent() {
        return new FragmentComponentManager(this);
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // super.getContext is used because this class's getContext calls initComponentManager
            // and would recurse while componentManager is still null.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = i6.c(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // Cases 0, 2, 3 and default cast this to one dialog class each, so a subclass must pass
        // the variant matching its own class or that cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    DialogCallbacksMarker injector = (DialogCallbacksMarker) generatedComponent();
                    ConversationRequestCooldownDialog dialog = (ConversationRequestCooldownDialog) this;
                    injector.getClass();
                }
                return;
            case 1:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // Variant 1 belonged to a RepositoryDialog that no screen opens any more; its
                    // injection has nothing left to set.
                    SettingsCallbacks injector = (SettingsCallbacks) generatedComponent();
                    injector.getClass();
                }
                return;
            case 2:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // Variant 2 sets the session of a UserPostsDialog from the app component held
                    // by the fragment component.
                    DialogActionsListener injector = (DialogActionsListener) generatedComponent();
                    ((UserPostsDialog) this).userSession = AppComponent.provideUserSession(((FragmentCImpl) injector).appComponent);
                }
                return;
            case 3:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    DialogCallbacks injector = (DialogCallbacks) generatedComponent();
                    UserStoriesDialog dialog = (UserStoriesDialog) this;
                    AppComponent appComponent = ((FragmentCImpl) injector).appComponent;
                    // Both fields come from one appComponent, so the conversation DAO and the
                    // session share the same component scope.
                    dialog.userConversationDao = AppComponent.provideDao(appComponent);
                    dialog.userSession = AppComponent.provideUserSession(appComponent);
                }
                return;
            default:
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // The default branch, reached by any variant other than 0 to 3, reads
                    // SharedPreferences from the app component's provider into the
                    // OutgoingUserVisitsDialogFragment.
                    OutgoingUserVisitListener injector = (OutgoingUserVisitListener) generatedComponent();
                    ((OutgoingUserVisitsDialogFragment) this).sharedPreferences = (SharedPreferences) ((FragmentCImpl) injector).appComponent.preferencesProvider.get();
                }
                return;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Attach is accepted only when no wrapper exists yet or the activity of the existing wrapper
        // is this same activity.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // A mismatched activity fails here, before any wrapper is built or injection runs.
        CoroutineBridge.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The wrapper is built before injection; because of injectionDone, whichever overload runs
        // second does no injection.
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // This overload skips the activity check; it only makes sure the wrapper exists and that
        // injection has run once.
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get the fragment context wrapper as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
