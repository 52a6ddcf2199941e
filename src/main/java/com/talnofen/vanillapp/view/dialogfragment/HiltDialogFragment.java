package com.talnofen.vanillapp.view.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.r_2;
import androidx.lifecycle.d1_2;

import com.google.android.gms.internal.mlkit_common.i6;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;
import injection.ComponentSource;

/**
 * D and E cast this to ClaimSubscriptionDialog. Any other subclass fails with ClassCastException
 * on first attach.
 */
public abstract class HiltDialogFragment extends r_2 implements ComponentSource {
    public dagger.hilt.android.internal.managers.k_2 componentManager;

    /**
     * volatile plus componentLock gives double-checked locking. The component is built once even
     * under concurrent calls, and readers outside the lock see it fully built.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean injectionDone = false;

    /**
     * Built once. injected keeps the i6.c result for the context present at that moment.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager =
                    new dagger.hilt.android.internal.managers.k_2(super.n(), this);
            this.injected = i6.c(super.n());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return generatedComponent.d();
    }

    /**
     * Called when this fragment is first attached to its activity.
     */
    @Override
    public final void D(Activity activity) {
        boolean sameContext = true;
        y0 = true;
        dagger.hilt.android.internal.managers.k_2 contextWrapper = componentManager;
        // Attach is accepted only when no wrapper exists yet or g_2.b of the existing wrapper is
        // this same activity.
        sameContext = contextWrapper == null || dagger.hilt.android.internal.managers.g_2.b(contextWrapper) == activity;
        CoroutineBridge.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // injectionDone keeps injection to a single run, whichever of D or E sees the attach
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
    public final void E(Context context) {
        super.E(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            UserStoryMarker carouselInjector = (UserStoryMarker) generatedComponent();
            ClaimSubscriptionDialog claimSubscriptionDialog = (ClaimSubscriptionDialog) this;
            carouselInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater K(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.K(savedInstanceState);
        // Views inflated through the returned inflater get the k_2 wrapper as their context.
        return localInflater.cloneInContext(new dagger.hilt.android.internal.managers.k_2(localInflater, this));
    }

    @Override
    public final d1_2 h() {
        return CommonUtils.createFragmentViewModel(this, super.h());
    }

    @Override
    public final Context n() {
        // Returns null only when the superclass has no context and injected is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.n() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
