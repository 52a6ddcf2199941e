/*
 * Provider that builds one kind of view model, chosen by the index fixed at construction, and
 * returns a new instance on every get. Each case takes its dependencies from the app component at
 * call time. All 23 cases get the API service from apiProvider. A few cases also get a
 * conversation DAO, a freshly built user session, or the AppInformation from dependencyProvider.
 * The index order matches the alphabetical key list in ActivityComponentImpl and the field order
 * in ViewModelCImpl.
 */
package di;

import com.talnofen.vanillapp.viewmodel.ClaimSubscriptionViewModel;
import com.talnofen.vanillapp.viewmodel.ConversationRequestCooldownViewModel;
import com.talnofen.vanillapp.viewmodel.ConversationsViewModel;
import com.talnofen.vanillapp.viewmodel.FeedViewModel;
import com.talnofen.vanillapp.viewmodel.FollowListViewModel;
import com.talnofen.vanillapp.viewmodel.HomeViewModel;
import com.talnofen.vanillapp.viewmodel.LocationViewModel;
import com.talnofen.vanillapp.viewmodel.MainViewModel;
import com.talnofen.vanillapp.viewmodel.MeasurementSystemViewModel;
import com.talnofen.vanillapp.viewmodel.NearbyUsersViewModel;
import com.talnofen.vanillapp.viewmodel.NotificationsViewModel;
import com.talnofen.vanillapp.viewmodel.OutgoingUserVisitsViewModel;
import com.talnofen.vanillapp.viewmodel.SearchSettingsViewModel;
import com.talnofen.vanillapp.viewmodel.SubscriptionViewModel;
import com.talnofen.vanillapp.viewmodel.UserConversationViewModel;
import com.talnofen.vanillapp.viewmodel.UserPhotoCommentsViewModel;
import com.talnofen.vanillapp.viewmodel.UserPhotoViewModel;
import com.talnofen.vanillapp.viewmodel.UserPostCommentsViewModel;
import com.talnofen.vanillapp.viewmodel.UserPostsViewModel;
import com.talnofen.vanillapp.viewmodel.UserProfileViewModel;
import com.talnofen.vanillapp.viewmodel.UserStoriesViewModel;
import com.talnofen.vanillapp.viewmodel.UserSubscriptionSettingsViewModel;
import com.talnofen.vanillapp.viewmodel.VideoCallViewModel;
import javax.inject.Provider;
import app.network.ApiService;

public final class ViewModelSwitch implements Provider {
    public final AppComponent appComponent;
    /**
     * Valid values are 0 to 22. The index is not checked here, so a bad value shows up only when
     * get is called.
     */
    public final int index;

    public ViewModelSwitch(AppComponent appComponent, int index) {
        this.appComponent = appComponent;
        this.index = index;
    }

    /**
     * Builds a new object on each call; any caching is up to whoever wraps this provider.
     */
    @Override
    public final Object get() {
        AppComponent appComponent = this.appComponent;
        int index = this.index;
        switch (index) {
            // Example: a switch built with index 0 returns a ClaimSubscriptionViewModel whose
            // session is read from preferences at this moment, so a token stored later does not
            // reach that view model.
            case 0:
                return new ClaimSubscriptionViewModel((ApiService)
                        appComponent.apiProvider.get(),
                        AppComponent.provideUserSession(appComponent));
            // Cases 1, 3 to 6, 8 to 18, 21 and 22 need only the API service.
            case 1:
                return new ConversationRequestCooldownViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 2:
                // Gets the DAO through provideDao, which reads the database provider and
                // null-checks both the database and the DAO.
                return new ConversationsViewModel((ApiService)
                        appComponent.apiProvider.get(),
                        AppComponent.provideDao(appComponent));
            case 3:
                return new FeedViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 4:
                return new FollowListViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 5:
                return new HomeViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 6:
                return new LocationViewModel((ApiService)
                        appComponent.apiProvider.get());
            // Index 7 and indices 19 and 20 also take AppInformation from dependencyProvider,
            // which is the app component's provider at index 7.
            case 7:
                return new MainViewModel(
                        (ApiService) appComponent.apiProvider.get(),
                        (AppInformation)appComponent.dependencyProvider.get());
            case 8:
                return new MeasurementSystemViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 9:
                return new NearbyUsersViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 10:
                return new NotificationsViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 11:
                return new OutgoingUserVisitsViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 12:
                return new SearchSettingsViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 13:
                return new SubscriptionViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 14:
                return new UserConversationViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 15:
                return new UserPhotoCommentsViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 16:
                return new UserPhotoViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 17:
                return new UserPostCommentsViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 18:
                return new UserPostsViewModel((ApiService)
                        appComponent.apiProvider.get());
            case 19:
                return new UserProfileViewModel(
                        (ApiService) appComponent.apiProvider.get(),
                        (AppInformation)appComponent.dependencyProvider.get());
            case 20:
                // This is the only view model that takes three dependencies: the API service, a
                // new session from provideUserSession, and AppInformation, fetched in that
                // argument order.
                return new UserStoriesViewModel(
                        (ApiService) appComponent.apiProvider.get(),
                        AppComponent.provideUserSession(appComponent),
                        (AppInformation)appComponent.dependencyProvider.get());
            case 21:
                return new UserSubscriptionSettingsViewModel(
                        (ApiService) appComponent.apiProvider.get());
            case 22:
                return new VideoCallViewModel((ApiService)
                        appComponent.apiProvider.get());
            // Any index outside 0 to 22, such as 23 or -1, throws AssertionError carrying that
            // index value.
            default:
                throw new AssertionError(index);
        }
    }
}
