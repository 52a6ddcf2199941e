/*
 * View-model component that creates one ViewModelSwitch per view model, each holding the app
 * component and a fixed index from 0 to 22. The indices follow the alphabetical key list in
 * ActivityComponentImpl, so position i there and index i here name the same view model; for
 * example, index 3 is the feed. The switches are not wrapped in a caching provider, so each get on
 * a field builds a new view model.
 */
package di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import viewmodel.ViewModelMapEntryPoint;

public final class ViewModelCImpl implements ViewModelMapEntryPoint, ViewModelComponent, GeneratedComponent {
    /**
     * All 23 switches share the same appComponent, so every view model they make draws on the same
     * app-wide providers.
     */
    public ViewModelCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
        this.claimSubscriptionProvider = new ViewModelSwitch(appComponent, 0);
        this.conversationRequestCooldownProvider = new ViewModelSwitch(appComponent, 1);
        this.conversationsProvider = new ViewModelSwitch(appComponent, 2);
        this.feedProvider = new ViewModelSwitch(appComponent, 3);
        this.followListProvider = new ViewModelSwitch(appComponent, 4);
        this.homeProvider = new ViewModelSwitch(appComponent, 5);
        this.locationProvider = new ViewModelSwitch(appComponent, 6);
        this.mainProvider = new ViewModelSwitch(appComponent, 7);
        this.measurementSystemProvider = new ViewModelSwitch(appComponent, 8);
        this.nearbyUsersProvider = new ViewModelSwitch(appComponent, 9);
        this.notificationsProvider = new ViewModelSwitch(appComponent, 10);
        this.outgoingUserVisitsProvider = new ViewModelSwitch(appComponent, 11);
        this.searchSettingsProvider = new ViewModelSwitch(appComponent, 12);
        this.subscriptionProvider = new ViewModelSwitch(appComponent, 13);
        this.userConversationProvider = new ViewModelSwitch(appComponent, 14);
        this.userPhotoCommentsProvider = new ViewModelSwitch(appComponent, 15);
        this.userPhotoProvider = new ViewModelSwitch(appComponent, 16);
        this.userPostCommentsProvider = new ViewModelSwitch(appComponent, 17);
        this.userPostsProvider = new ViewModelSwitch(appComponent, 18);
        this.userProfileProvider = new ViewModelSwitch(appComponent, 19);
        this.userStoriesProvider = new ViewModelSwitch(appComponent, 20);
        this.userSubscriptionSettingsProvider = new ViewModelSwitch(appComponent, 21);
        // 22 is the highest index ViewModelSwitch accepts; any other index makes its get throw
        // AssertionError, so a new view model also needs a case there.
        this.videoCallProvider = new ViewModelSwitch(appComponent, 22);
    }

    /**
     * These fields are assigned in the constructor above, and their order matches the index each
     * one holds.
     */
    public ViewModelSwitch claimSubscriptionProvider;
    public ViewModelSwitch conversationRequestCooldownProvider;
    public ViewModelSwitch conversationsProvider;
    public ViewModelSwitch feedProvider;
    public ViewModelSwitch followListProvider;
    public ViewModelSwitch homeProvider;
    public ViewModelSwitch locationProvider;
    public ViewModelSwitch mainProvider;
    public ViewModelSwitch measurementSystemProvider;
    public ViewModelSwitch nearbyUsersProvider;
    public ViewModelSwitch notificationsProvider;
    public ViewModelSwitch outgoingUserVisitsProvider;
    public ViewModelSwitch searchSettingsProvider;
    public ViewModelSwitch subscriptionProvider;
    public ViewModelSwitch userConversationProvider;
    public ViewModelSwitch userPhotoCommentsProvider;
    public ViewModelSwitch userPhotoProvider;
    public ViewModelSwitch userPostCommentsProvider;
    public ViewModelSwitch userPostsProvider;
    public ViewModelSwitch userProfileProvider;
    public ViewModelSwitch userStoriesProvider;
    public ViewModelSwitch userSubscriptionSettingsProvider;
    public ViewModelSwitch videoCallProvider;



}
