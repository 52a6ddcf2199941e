/*
 * Gives a family of fragments one injection setup, with the int variant choosing the case in every
 * method, though only inject differs between cases. On attach, injectIfNeeded wraps the host
 * context once and stores it, then inject casts the lazily created component to a per-variant type
 * and fills fields of the matching subclass. getContext() and onGetLayoutInflater hand out wrapped
 * contexts in place of the raw ones. The component manager is created once under componentLock and
 * shared by generatedComponent(), while the wrapper, componentAvailable and injected are each set
 * once and nothing here resets them.
 */
package com.talnofen.vanillapp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.talnofen.vanillapp.util.CommonUtils;

import di.AppComponent;
import di.FragmentCImpl;
import com.google.android.gms.internal.mlkit_common.i6;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Common base fragment class with Hilt (Dagger) access
 */
public abstract class HiltBaseFragment extends androidx.fragment.app.Fragment
        implements GeneratedComponentManagerHolder {
    // selects which concrete fragment this base serves
    public final int variant;
    /**
     * Context wrapper built by injectIfNeeded and returned by getContext(). It stays null until first
     * needed, and the attach check compares activities only once it is set.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Holds the result of i6.c, taken once when the wrapper is built. After super.getContext() goes null,
     * getContext() keeps returning the wrapper only while this is true.
     */
    public boolean componentAvailable;

    // component holder
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Monitor for the double-checked creation of generatedComponentManager; being final, every
     * thread synchronizes on the same object, so two managers cannot be stored for one fragment.
     */
    public final Object componentLock = new Object();

    /**
     * Set before any field is assigned. Later calls from either onAttach do nothing, and this holds even if
     * the first run threw partway.
     */
    public boolean injected = false;

    /**
     * The variant is fixed here and read by every switch below; 0 to 4 have their own cases and
     * any other value takes default. It must match the subclass, since inject casts this per
     * variant, for example variant 1 to FeedFragment, and a mismatch throws ClassCastException on
     * first attach.
     */
    public HiltBaseFragment(int variant) {
        this.variant = variant;
    }

    /**
     * Double-checked creation: the unlocked volatile read skips the lock once the manager exists,
     * and the second read inside the lock stops two threads that both saw null from each creating
     * one. Every lazyComponentManager helper writes the same field, so a fragment ends up with one
     * manager whatever its variant.
     */
    private FragmentComponentManager lazyComponentManagerE() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        // Re-reads the volatile field, so a thread that lost the race returns the instance the
        // winner stored.
        return generatedComponentManager;
    }

    /**
     * Same creation as lazyComponentManagerE; componentManager() uses it for variant 2.
     */
    private FragmentComponentManager lazyComponentManagerF() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    /**
     * Same creation again, used by componentManager() for variant 3.
     */
    private FragmentComponentManager lazyComponentManagerG() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    /**
     * Same creation again, used by componentManager() for variant 4.
     */
    private FragmentComponentManager lazyComponentManagerH() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    /**
     * Same creation again, serving any variant outside 0 to 4.
     */
    private FragmentComponentManager lazyComponentManagerI() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Every case runs the same three steps in the same order. super.onAttach comes first so
        // that super.getContext(), read in injectIfNeeded, already returns the attached host and
        // not null.
        switch (variant) {
            case 0: {
                super.onAttach(activity);

                // True on first attach, when no wrapper exists yet. Otherwise findActivity of the wrapper
                // must be this very activity, compared by reference, not by equals.
                boolean isMatched = componentManager == null ||
                                FragmentComponentManager.findActivity(
                                        componentManager) ==
                                        activity;

                // Throws with this message when isMatched is false: injectIfNeeded never rebuilds
                // a non-null wrapper, so carrying on would keep handing out the old activity's
                // wrapper from getContext().
                Preconditions.checkState(
                        isMatched,
                        "onAttach called multiple times with different Context! " +
                                "Hilt Fragments should not be retained."
                );

                // On a second attach to the same activity this returns at once because the wrapper
                // already exists, and inject then returns because injected is set.
                injectIfNeeded();

                inject();
                return;
            }
            // Variants 1 to 4 and default repeat the variant 0 steps unchanged.
            case 1: {
                super.onAttach(activity);

                boolean isMatched = componentManager == null ||
                                FragmentComponentManager.findActivity(
                                        componentManager) ==
                                        activity;

                Preconditions.checkState(
                        isMatched,
                        "onAttach called multiple times with different Context! " +
                                "Hilt Fragments should not be retained."
                );

                injectIfNeeded();

                inject();
                return;
            }
            case 2: {
                super.onAttach(activity);

                boolean isMatched = componentManager == null ||
                                FragmentComponentManager.findActivity(
                                        componentManager) ==
                                        activity;

                Preconditions.checkState(
                        isMatched,
                        "onAttach called multiple times with different Context! " +
                                "Hilt Fragments should not be retained."
                );

                injectIfNeeded();

                inject();
                return;
            }
            case 3: {
                super.onAttach(activity);

                boolean isMatched = componentManager == null ||
                                FragmentComponentManager.findActivity(
                                        componentManager) ==
                                        activity;

                Preconditions.checkState(
                        isMatched,
                        "onAttach called multiple times with different Context! " +
                                "Hilt Fragments should not be retained."
                );

                injectIfNeeded();

                inject();
                return;
            }
            case 4: {
                super.onAttach(activity);

                boolean isMatched = componentManager == null ||
                                FragmentComponentManager.findActivity(
                                        componentManager) ==
                                        activity;

                Preconditions.checkState(
                        isMatched,
                        "onAttach called multiple times with different Context! " +
                                "Hilt Fragments should not be retained."
                );

                injectIfNeeded();

                inject();
                return;
            }
            default: {
                super.onAttach(activity);

                boolean isMatched = componentManager == null ||
                                FragmentComponentManager.findActivity(
                                        componentManager) ==
                                        activity;

                Preconditions.checkState(
                        isMatched,
                        "onAttach called multiple times with different Context! " +
                                "Hilt Fragments should not be retained."
                );

                injectIfNeeded();

                inject();
            }
        }
    }

    /**
     * Context attach path. The wrapper is built from whatever super.getContext() returns after super.onAttach. If
     * onAttach(Activity) already ran, the null check and the injected flag keep this from rebuilding or
     * reinjecting.
     */
    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, no case here checks that an existing wrapper belongs to
        // the new host before keeping it.
        switch (variant) {
            case 0:
                super.onAttach(context);
                injectIfNeeded();
                inject();
                return;
            case 1:
                super.onAttach(context);
                injectIfNeeded();
                inject();
                return;
            case 2:
                super.onAttach(context);
                injectIfNeeded();
                inject();
                return;
            case 3:
                super.onAttach(context);
                injectIfNeeded();
                inject();
                return;
            case 4:
                super.onAttach(context);
                injectIfNeeded();
                inject();
                return;
            default:
                super.onAttach(context);
                injectIfNeeded();
                inject();
        }
    }

    /**
     * Views inflated from the returned inflater get a new context wrapper around the inflater and this
     * fragment as their context. A new wrapper is made on every call.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each case asks super for the inflater first and clones it, so the inflater super
        // returned keeps its own context and only the clone gets the wrapper.
        switch (variant) {
            case 0: {
                LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
                return li.cloneInContext(
                        FragmentComponentManager.createContextWrapper(li, this));
            }
            case 1: {
                LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
                return li.cloneInContext(
                        FragmentComponentManager.createContextWrapper(li, this));
            }
            case 2: {
                LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
                return li.cloneInContext(
                        FragmentComponentManager.createContextWrapper(li, this));
            }
            case 3: {
                LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
                return li.cloneInContext(
                        FragmentComponentManager.createContextWrapper(li, this));
            }
            case 4: {
                LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
                return li.cloneInContext(
                        FragmentComponentManager.createContextWrapper(li, this));
            }
            default: {
                LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
                return li.cloneInContext(
                        FragmentComponentManager.createContextWrapper(li, this));
            }
        }
    }

    /**
     * Goes through componentManager(), so the same FragmentComponentManager serves every call.
     */
    @Override
    public final Object generatedComponent() {
        // All cases are alike; inject casts the object returned here to its per-variant interface.
        switch (variant) {
            case 0:
                return componentManager().generatedComponent();
            case 1:
                return componentManager().generatedComponent();
            case 2:
                return componentManager().generatedComponent();
            case 3:
                return componentManager().generatedComponent();
            case 4:
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    /**
     * Returns this fragment's single FragmentComponentManager, created on the first request.
     */
    public final FragmentComponentManager componentManager() {
        switch (variant) {
            case 0:
                // Variant 0 inlines the same double-checked creation the helpers use; every path
                // stores into generatedComponentManager, so no variant can yield a second manager.
                if (this.generatedComponentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.generatedComponentManager == null) {
                            this.generatedComponentManager = createComponentManager();
                        }
                    }
                }
                return generatedComponentManager;
            case 1:
                return lazyComponentManagerE();
            case 2:
                return lazyComponentManagerF();
            case 3:
                return lazyComponentManagerG();
            case 4:
                return lazyComponentManagerH();
            default:
                return lazyComponentManagerI();
        }
    }

    /**
     * Passes the default from super.getDefaultViewModelProviderFactory() through CommonUtils.createFragmentViewModel together with
     * this fragment.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super.getDefaultViewModelProviderFactory() is evaluated on each call, before
        // CommonUtils.createFragmentViewModel receives it.
        switch (variant) {
            case 0:
                return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
            default:
                return CommonUtils.createFragmentViewModel(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Builds a new FragmentComponentManager on every call. Any caller other than componentManager() gets a second,
     * separate instance.
     */
    public final FragmentComponentManager createComponentManager() {
        // Cases differ only in label; each passes this fragment to the new manager.
        switch (variant) {
            case 0:
                return new FragmentComponentManager(
                        this);
            case 1:
                return new FragmentComponentManager(
                        this);
            case 2:
                return new FragmentComponentManager(
                        this);
            case 3:
                return new FragmentComponentManager(
                        this);
            case 4:
                return new FragmentComponentManager(
                        this);
            default:
                return new FragmentComponentManager(
                        this);
        }
    }

    /**
     * Runs at most once per fragment, because later calls see the non-null wrapper and return.
     * Reads super.getContext(), not this.getContext(), so it never loops back through the override below.
     */
    public final void injectIfNeeded() {
        switch (variant) {
            case 0:
                // The null check is the only guard: if createContextWrapper throws, the field
                // stays null and the next call tries again.
                if (componentManager == null) {
                    Context contextT = super.getContext();
                    componentManager = FragmentComponentManager.createContextWrapper(contextT, this);
                    // componentAvailable is written only here, right after the wrapper and from a
                    // second super.getContext() read, so it is not recomputed once the wrapper
                    // exists.
                    componentAvailable = i6.c(super.getContext());
                }
                return;
            case 1:
                if (componentManager == null) {
                    Context contextT = super.getContext();
                    componentManager = FragmentComponentManager.createContextWrapper(contextT, this);
                    componentAvailable = i6.c(super.getContext());
                }
                return;
            case 2:
                if (componentManager == null) {
                    Context contextT = super.getContext();
                    componentManager = FragmentComponentManager.createContextWrapper(contextT, this);
                    componentAvailable = i6.c(super.getContext());
                }
                return;
            case 3:
                if (componentManager == null) {
                    Context contextT = super.getContext();
                    componentManager = FragmentComponentManager.createContextWrapper(contextT, this);
                    componentAvailable = i6.c(super.getContext());
                }
                return;
            case 4:
                if (componentManager == null) {
                    Context contextT = super.getContext();
                    componentManager = FragmentComponentManager.createContextWrapper(contextT, this);
                    componentAvailable = i6.c(super.getContext());
                }
                return;
            default:
                if (componentManager == null) {
                    Context contextT = super.getContext();
                    componentManager = FragmentComponentManager.createContextWrapper(contextT, this);
                    componentAvailable = i6.c(super.getContext());
                }
        }
    }

    /**
     * Called after injectIfNeeded in both onAttach overloads; it reaches the component through
     * generatedComponent(), which creates the manager on first use.
     */
    public final void inject() {
        // Each case checks and sets injected, casts generatedComponent() to a per-variant
        // interface and this to the matching subclass; variants 0, 1 and default then copy values
        // from the FragmentCImpl's appComponent into subclass fields.
        switch (variant) {
            case 0: {
                if (injected) return;
                injected = true;
                // Variant 0: the component must be a FragmentCImpl and this a
                // ConversationsFragment, or the casts throw; the DAO is taken from the component's
                // appComponent.
                FeedPostActionsListener entryPoint =
                        ((FeedPostActionsListener) generatedComponent());
                ConversationsFragment cf = (ConversationsFragment) this;
                FragmentCImpl impl = (FragmentCImpl) entryPoint;
                cf.userConversationDao = AppComponent.provideDao(impl.appComponent);

                return;
            }
            case 1: {
                if (injected) return;
                injected = true;
                // Variant 1 sets only userSession, on a FeedFragment.
                FeedDialogCallbacks entryPoint =
                        ((FeedDialogCallbacks) generatedComponent());
                FeedFragment feedFragment = (FeedFragment) this;
                FragmentCImpl impl = (FragmentCImpl) entryPoint;
                feedFragment.userSession = AppComponent.provideUserSession(impl.appComponent);

                return;
            }
            case 2: {
                if (injected) return;
                injected = true;
                FragmentEntryPoint entryPoint =
                        ((FragmentEntryPoint) generatedComponent());
                LiveChatFragment lf = (LiveChatFragment) this;

                return;
            }
            case 3: {
                if (injected) return;
                injected = true;
                ProfileFragmentListener entryPoint =
                        ((ProfileFragmentListener) generatedComponent());
                MyProfileFragment mpf = (MyProfileFragment) this;

                return;
            }
            case 4: {
                if (injected) return;
                injected = true;
                NearbyUsersMarker entryPoint =
                        ((NearbyUsersMarker) generatedComponent());
                NearbyUsersFragment nu = (NearbyUsersFragment) this;

                return;
            }
            default: {
                if (injected) return;
                injected = true;
                // Default: a NotificationsFragment receives both the DAO and the session, through
                // two separate provide calls on the same appComponent.
                FeedStoryActionsListener entryPoint =
                        ((FeedStoryActionsListener) generatedComponent());
                NotificationsFragment nf = (NotificationsFragment) this;
                FragmentCImpl impl = (FragmentCImpl) entryPoint;
                nf.userConversationDao = AppComponent.provideDao(impl.appComponent);
                nf.userSession = AppComponent.provideUserSession(impl.appComponent);
            }
        }
    }

    /**
     * Returns null only when super.getContext() is null and componentAvailable is false. Otherwise it
     * returns the wrapper, creating it first if needed, so callers never get the raw context.
     */
    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with componentAvailable false the
        // result is null, with it true the stored wrapper comes back, because injectIfNeeded then
        // sees a non-null wrapper and returns. componentAvailable is assigned only after the
        // wrapper, so true means the wrapper was already stored.
        switch (variant) {
            case 0:
                if (super.getContext() == null && !componentAvailable) {
                    return null;
                }
                // If no wrapper exists yet while super.getContext() is non-null, this call builds
                // it here instead of waiting for onAttach.
                injectIfNeeded();
                return componentManager;
            case 1:
                if (super.getContext() == null && !componentAvailable) {
                    return null;
                }
                injectIfNeeded();
                return componentManager;
            case 2:
                if (super.getContext() == null && !componentAvailable) {
                    return null;
                }
                injectIfNeeded();
                return componentManager;
            case 3:
                if (super.getContext() == null && !componentAvailable) {
                    return null;
                }
                injectIfNeeded();
                return componentManager;
            case 4:
                if (super.getContext() == null && !componentAvailable) {
                    return null;
                }
                injectIfNeeded();
                return componentManager;
            default:
                if (super.getContext() == null && !componentAvailable) {
                    return null;
                }
                injectIfNeeded();
                return componentManager;
        }
    }

}
