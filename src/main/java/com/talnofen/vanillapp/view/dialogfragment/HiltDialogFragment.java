package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_common.i6;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Both onAttach overloads cast this to ClaimSubscriptionDialog. Any other subclass fails with ClassCastException
 * on first attach.
 */
public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;

    /**
     * volatile plus componentLock gives double-checked locking. The component is built once even
     * under concurrent calls, and readers outside the lock see it fully built.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean injectionDone = false;

    /**
     * Built once. injected keeps the i6.c result for the context present at that moment.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = i6.c(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    /**
     * Called when this fragment is first attached to its activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = componentManager;
        // Attach is accepted only when no wrapper exists yet or the activity of the existing
        // wrapper is this same activity.
        sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        CoroutineBridge.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // injectionDone keeps injection to a single run, whichever onAttach sees the attach
        // first.
        if (!injectionDone) {
            injectionDone = true;
            UserStoryMarker carouselInjector = (UserStoryMarker) generatedComponent();
            ClaimSubscriptionDialog claimSubscriptionDialog = (ClaimSubscriptionDialog) this;
            carouselInjector.getClass();
        }
    }

    /**
     * Called when this fragment is attached to its context.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            UserStoryMarker carouselInjector = (UserStoryMarker) generatedComponent();
            ClaimSubscriptionDialog claimSubscriptionDialog = (ClaimSubscriptionDialog) this;
            carouselInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get the fragment context wrapper as their
        // context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and injected is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
