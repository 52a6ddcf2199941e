/*
 * Creates Hilt-managed view models by class name. Each create call with extras reads the view
 * model key, makes a SavedStateHandle from the extras and a fresh CloseableRegistry, and stores
 * both on the shared component builder. It then builds a new view model component and looks the
 * class name up in a map of 23 providers taken from that component. The chosen provider makes the
 * view model, and the registry is attached so that it is closed when the view model is cleared.
 * Creation without extras only throws.
 */
package viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.EntryPoints;

import java.io.Closeable;

import javax.inject.Provider;

import binding.LikeNotificationBinding;

import component.ViewModelBuilder;

import di.ActivityRetainedCImpl;
import di.AppComponent;
import di.ViewModelCImpl;

/**
 * A factory that can be used to create ViewModel instances.
 */
public final class HiltViewModelFactory extends ViewModelProvider.OnRequeryFactory implements ViewModelProvider.Factory {

    /**
     * This must be a LikeNotificationBinding; create casts it and would fail on any other type.
     */
    public final ViewModelBuilder componentBuilder;

    /**
     * The same builder serves every create call, and each call overwrites its savedStateHandle and
     * viewModelLifecycle fields.
     */
    public HiltViewModelFactory(ViewModelBuilder builder) {
        super();
        this.componentBuilder = builder;
    }

    @Override
    public final ViewModel create(
            Class modelClass, CreationExtras extras) {
        // A missing key stops creation here, before any handle, registry or component is made.
        String key = extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY);
        if (key == null) {
            throw new IllegalStateException(
                    "VIEW_MODEL_KEY must always be provided by ViewModelProvider");
        }
        // A new SavedStateHandle and registry are made per call, so view models from separate
        // calls never share them.
        SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
        CloseableRegistry closeableRegistry = new CloseableRegistry();
        LikeNotificationBinding builder = (LikeNotificationBinding) this.componentBuilder;
        // getClass() throws NullPointerException here when the builder is null, before any field
        // is written.
        builder.getClass();
        builder.savedStateHandle = handle;
        builder.viewModelLifecycle = closeableRegistry;
        // A new ViewModelCImpl is built from the builder's singleton and activity-retained
        // components on every call. EntryPoints.get casts it to the entry point interface, and it
        // is then cast back to ViewModelCImpl to reach its provider fields.
        ViewModelMapEntryPoint component = (ViewModelMapEntryPoint) EntryPoints.get(
                new ViewModelCImpl((AppComponent) builder.singletonComponent, (ActivityRetainedCImpl) builder.activityRetainedComponent), ViewModelMapEntryPoint.class);
        ViewModelCImpl component2 = (ViewModelCImpl) component;
        component2.getClass();
        // The map is rebuilt on each call, sized for exactly the 23 entries below. Its keys are
        // fully qualified class names so that they match Class.getName().
        ImmutableMap.Builder viewModels = ImmutableMap.builderWithExpectedSize(23);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.ClaimSubscriptionViewModel",
                component2.claimSubscriptionProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.ConversationRequestCooldownViewModel",
                component2.conversationRequestCooldownProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.ConversationsViewModel",
                component2.conversationsProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.FeedViewModel",
                component2.feedProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.FollowListViewModel",
                component2.followListProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.HomeViewModel",
                component2.homeProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.LocationViewModel",
                component2.locationProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.MainViewModel",
                component2.mainProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.MeasurementSystemViewModel",
                component2.measurementSystemProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.NearbyUsersViewModel",
                component2.nearbyUsersProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.NotificationsViewModel",
                component2.notificationsProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.OutgoingUserVisitsViewModel",
                component2.outgoingUserVisitsProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.SearchSettingsViewModel",
                component2.searchSettingsProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.SubscriptionViewModel",
                component2.subscriptionProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.UserConversationViewModel",
                component2.userConversationProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.UserPhotoCommentsViewModel",
                component2.userPhotoCommentsProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.UserPhotoViewModel",
                component2.userPhotoProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.UserPostCommentsViewModel",
                component2.userPostCommentsProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.UserPostsViewModel",
                component2.userPostsProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.UserProfileViewModel",
                component2.userProfileProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.UserStoriesViewModel",
                component2.userStoriesProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.UserSubscriptionSettingsViewModel",
                component2.userSubscriptionSettingsProvider);
        viewModels.put(
                "com.talnofen.vanillapp.viewmodel.VideoCallViewModel",
                component2.videoCallProvider);
        // buildOrThrow throws IllegalArgumentException if two puts share a key. The lookup uses
        // getName(), so a nested class would have to be keyed by its binary name, e.g.
        // Outer$Inner, not by its dotted canonical name.
        Provider creatorProvider = (Provider) viewModels.buildOrThrow().get(modelClass.getName());
        // Any class whose name is not one of the 23 keys fails here with IllegalStateException.
        if (creatorProvider == null) {
            throw new IllegalStateException(
                    "Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName()
                            + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        // provider.get() builds the view model from the component made earlier in this call.
        ViewModel viewModel = (ViewModel) creatorProvider.get();
        // The registry is closed together with the view model
        Closeable closeable = closeableRegistry::closeAll;
        // The view model closes the registry when it is cleared, and closeAll then has to run on
        // the main thread or it throws.
        viewModel.addCloseable(closeable);
        return viewModel;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        // getCanonicalName() is null for local and anonymous classes, which only selects the more
        // specific message; every other class reaches the throw below.
        if (canonicalName == null) {
            throw new IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels");
        }
        // Creation without extras always throws. Only create with a view model key in the extras
        // builds view models.
        throw new UnsupportedOperationException(
                "AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(" +
                        "modelClass: Class<T>, extras: CreationExtras" + ")."
        );
    }

    /**
     * Nothing is done when an existing view model is requested again; all setup happens at
     * creation.
     */
    @Override
    public final void onRequery(ViewModel viewModel) {
    }
}
