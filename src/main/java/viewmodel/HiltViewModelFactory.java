package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.mlkit_common.g6_2;
import com.google.common.collect.b0_2;
import com.google.common.collect.x_2;

import java.io.Closeable;
import java.util.LinkedHashSet;

import keys.ExtrasKey;

import binding.LikeNotificationBinding;

import component.ViewModelBuilder;

import di.ActivityRetainedCImpl;
import di.AppComponent;
import di.ViewModelCImpl;

import extras.ViewModelExtras;

import provider.InstanceProvider;

/**
 * A factory that can be used to create ViewModel instances.
 */
public final class HiltViewModelFactory extends f1_2 implements d1_2 {

    /**
     * This must be a LikeNotificationBinding; b casts it and would fail on any other type.
     */
    public final ViewModelBuilder componentBuilder;

    public HiltViewModelFactory(ViewModelBuilder builder) {
        super();
        this.componentBuilder = builder;
    }

    @Override
    public final ViewModel b(
            Class modelClass, ViewModelExtras extras) {
        ExtrasKey viewModelKey = ExtrasKey.VIEW_MODEL;
        // ViewModelProvider puts the key into the extras; its absence is treated as a usage error.
        String key = (String) extras.map.get(viewModelKey);
        if (key == null) {
            throw new IllegalStateException(
                    "VIEW_MODEL_KEY must always be provided by ViewModelProvider");
        }
        t0_2 handle = u0_2.b(extras);
        // Each created view model gets its own registry, closed together with it.
        CloseableRegistry closeableRegistry = new CloseableRegistry();
        LikeNotificationBinding builder = (LikeNotificationBinding) this.componentBuilder;
        // getClass() throws NullPointerException on a null builder before any field is written.
        builder.getClass();
        // These fields are overwritten on every call, so the component built next sees this call's
        // handle and registry.
        builder.savedStateHandle = handle;
        builder.viewModelLifecycle = closeableRegistry;
        // A new ViewModelCImpl is built per call from the shared singleton and activity-retained
        // components.
        ViewModelMapEntryPoint component = (ViewModelMapEntryPoint) g6_2.e(ViewModelMapEntryPoint.class,
                new ViewModelCImpl((AppComponent) builder.singletonComponent, (ActivityRetainedCImpl) builder.activityRetainedComponent));
        ViewModelCImpl component2 = (ViewModelCImpl) component;
        component2.getClass();
        // The expected size 23 equals the number of entries put below. Keep it in step when adding
        // a view model.
        x_2.d(23, "expectedSize");
        b0_2 viewModels = new b0_2(23);
        // Keys are binary class names, matched against modelClass.getName(). A nested class would
        // need '$' in its key.
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.ClaimSubscriptionViewModel",
                component2.claimSubscriptionViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.ConversationRequestCooldownViewModel",
                component2.conversationRequestCooldownViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.ConversationsViewModel",
                component2.conversationsViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.FeedViewModel",
                component2.feedViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.FollowListViewModel",
                component2.followListViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.HomeViewModel",
                component2.homeViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.LocationViewModel",
                component2.locationViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.MainViewModel",
                component2.mainViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.MeasurementSystemViewModel",
                component2.measurementSystemViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.NearbyUsersViewModel",
                component2.nearbyUsersViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.NotificationsViewModel",
                component2.notificationsViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.OutgoingUserVisitsViewModel",
                component2.outgoingUserVisitsViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.SearchSettingsViewModel",
                component2.searchSettingsViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.SubscriptionViewModel",
                component2.subscriptionViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.UserConversationViewModel",
                component2.userConversationViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.UserPhotoCommentsViewModel",
                component2.userPhotoCommentsViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.UserPhotoViewModel",
                component2.userPhotoViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.UserPostCommentsViewModel",
                component2.userPostCommentsViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.UserPostsViewModel",
                component2.userPostsViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.UserProfileViewModel",
                component2.userProfileViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.UserStoriesViewModel",
                component2.userStoriesViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.UserSubscriptionSettingsViewModel",
                component2.userSubscriptionSettingsViewModelProvider);
        viewModels.b(
                "com.talnofen.vanillapp.viewmodel.VideoCallViewModel",
                component2.videoCallViewModelProvider);
        InstanceProvider creatorProvider = (InstanceProvider) viewModels.a().get(modelClass.getName());
        // Classes missing from the map fail here, rather than falling back to another factory.
        if (creatorProvider == null) {
            throw new IllegalStateException(
                    "Expected the @HiltViewModel-annotated class '"
                            + modelClass.getName()
                            + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        ViewModel viewModel = (ViewModel) creatorProvider.get();
        // The registry is closed together with the view model
        Closeable closeable = closeableRegistry::closeAll;
        LinkedHashSet closeables = viewModel.b;
        // When the view model has no closeable set, the registry is not attached and is never
        // closed from here.
        if (closeables != null) {
            // The set is locked because other threads may add to it at the same time.
            synchronized (closeables) {
                viewModel.b.add(closeable);
            }
        }
        return viewModel;
    }

    @Override
    public final ViewModel a(Class modelClass) {
        // Local and anonymous classes have no canonical name and are rejected first.
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels");
        }
        // Creation without extras always throws. Only b, with a view model key in the extras,
        // builds view models.
        throw new UnsupportedOperationException(
                "AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(" +
                        "modelClass: Class<T>, extras: CreationExtras" + ")."
        );
    }

    @Override
    public final void c(ViewModel viewModel) {
    }
}
