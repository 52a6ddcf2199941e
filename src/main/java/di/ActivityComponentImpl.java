/*
 * Activity-level dependency component that keeps the app-wide component and the retained component
 * it was created with, and passes them to two kinds of object. Each fragmentComponentBuilder call
 * makes a new FragmentCBuilder that holds the app component and this instance as its parent. Each
 * createViewModelFactory call makes a new ViewModelFactorySource that pairs a fixed list of
 * view-model class names with a LikeNotificationBinding over both stored components. Both
 * components are fixed in the constructor, so every builder and factory this instance makes uses
 * the same pair. Nothing is cached between calls.
 */
package di;

import com.google.common.collect.ImmutableSet;
import com.talnofen.vanillapp.view.activity.ClaimSubscriptionActivityInjector;
import com.talnofen.vanillapp.view.activity.FollowListActivityInjector;
import com.talnofen.vanillapp.view.activity.HomeActivityInjector;
import com.talnofen.vanillapp.view.activity.LocationActivityInjector;
import com.talnofen.vanillapp.view.activity.MainActivityInjector;
import com.talnofen.vanillapp.view.activity.MeasurementSystemActivityInjector;
import com.talnofen.vanillapp.view.activity.NotificationsActivityInjector;
import com.talnofen.vanillapp.view.activity.SearchSettingsActivityInjector;
import com.talnofen.vanillapp.view.activity.SubscriptionActivityInjector;
import com.talnofen.vanillapp.view.activity.UserConversationActivityInjector;
import com.talnofen.vanillapp.view.activity.UserPhotoActivityInjector;
import com.talnofen.vanillapp.view.activity.UserProfileActivityInjector;
import com.talnofen.vanillapp.view.activity.VideoCallActivityInjector;
import com.talnofen.vanillapp.view.activity.subscriptionsettings.SubscriptionSettingsMarker;

import binding.LikeNotificationBinding;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import factories.ViewModelFactorySource;
import viewmodelfactory.ActivityEntryPoint;

/**
 * Implements many injector, marker and listener interfaces so one instance can be passed wherever
 * any of them is expected. The class itself declares only the two overriding methods below.
 */
public final class ActivityComponentImpl implements ClaimSubscriptionActivityInjector, FollowListActivityInjector, HomeActivityInjector, LocationActivityInjector, MainActivityInjector, MeasurementSystemActivityInjector, NotificationsActivityInjector, SearchSettingsActivityInjector, SubscriptionActivityInjector, UserConversationActivityInjector, UserPhotoActivityInjector, UserProfileActivityInjector, VideoCallActivityInjector, SubscriptionSettingsMarker, ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent, com.talnofen.vanillapp.view.activity.SettingsMarker, com.talnofen.vanillapp.view.activity.ProfileActionListener, com.talnofen.vanillapp.view.activity.FullScreenCallMarker, com.talnofen.vanillapp.view.activity.EditMarker, com.talnofen.vanillapp.view.activity.ActivityMarker2, com.talnofen.vanillapp.view.activity.PhotoMarker, com.talnofen.vanillapp.view.activity.VideoCallInjectable, com.talnofen.vanillapp.view.activity.EmptyListener, com.talnofen.vanillapp.view.activity.ActionCallback, com.talnofen.vanillapp.view.activity.EmptyCallback, com.talnofen.vanillapp.view.activity.ActivityMarker, com.talnofen.vanillapp.view.activity.UserActionCallback {


    /**
     * Always refers to this same object; it is set first in the constructor and never changes.
     */
    public final ActivityComponentImpl self;


    /**
     * App-wide component, shared with every fragment builder and view-model binding this instance
     * creates.
     */
    public final AppComponent appComponent;


    /**
     * Retained component; here it reaches only the view-model binding, not the fragment builders.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stores both components as passed, with no null checks; every later call reads these same
     * references.
     */
    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
        this.self = this;
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }


    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder holding the app component and this instance, so every
        // fragment builder from one activity component has the same parent.
        return new FragmentCBuilder(appComponent, this);
    }

    /**
     * Rebuilds the key set and the binding on every call; the returned source is never stored
     * here.
     */
    @Override
    public final ViewModelFactorySource createViewModelFactory() {
        // The names are in alphabetical order, and position i matches index i in ViewModelSwitch
        // and ViewModelCImpl. To add a view model, insert its name here, its case in
        // ViewModelSwitch and its provider in ViewModelCImpl, keeping all three in step.
        ImmutableSet viewModelKeys = ImmutableSet.copyOf(new Object[]{"com.talnofen.vanillapp.viewmodel.ClaimSubscriptionViewModel", "com.talnofen.vanillapp.viewmodel.ConversationRequestCooldownViewModel", "com.talnofen.vanillapp.viewmodel.ConversationsViewModel", "com.talnofen.vanillapp.viewmodel.FeedViewModel", "com.talnofen.vanillapp.viewmodel.FollowListViewModel", "com.talnofen.vanillapp.viewmodel.HomeViewModel", "com.talnofen.vanillapp.viewmodel.LocationViewModel", "com.talnofen.vanillapp.viewmodel.MainViewModel", "com.talnofen.vanillapp.viewmodel.MeasurementSystemViewModel", "com.talnofen.vanillapp.viewmodel.NearbyUsersViewModel", "com.talnofen.vanillapp.viewmodel.NotificationsViewModel", "com.talnofen.vanillapp.viewmodel.OutgoingUserVisitsViewModel", "com.talnofen.vanillapp.viewmodel.SearchSettingsViewModel", "com.talnofen.vanillapp.viewmodel.SubscriptionViewModel", "com.talnofen.vanillapp.viewmodel.UserConversationViewModel", "com.talnofen.vanillapp.viewmodel.UserPhotoCommentsViewModel", "com.talnofen.vanillapp.viewmodel.UserPhotoViewModel", "com.talnofen.vanillapp.viewmodel.UserPostCommentsViewModel", "com.talnofen.vanillapp.viewmodel.UserPostsViewModel", "com.talnofen.vanillapp.viewmodel.UserProfileViewModel", "com.talnofen.vanillapp.viewmodel.UserStoriesViewModel", "com.talnofen.vanillapp.viewmodel.UserSubscriptionSettingsViewModel", "com.talnofen.vanillapp.viewmodel.VideoCallViewModel"});
        // The binding is built from the two components this instance stores, not from the instance
        // itself.
        LikeNotificationBinding viewModelBinding = new LikeNotificationBinding(this.appComponent, this.activityRetainedCImpl);
        // ImmutableSet.copyOf keeps the array's order, and the index matching described above
        // depends on that order.
        return new ViewModelFactorySource(viewModelKeys, viewModelBinding);
    }
}
