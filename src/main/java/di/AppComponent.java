/*
 * Application-wide dependency component. The constructor stores three module objects and sets up
 * eight providers. Each provider is a ProviderSwitch over this component with its own index from 0
 * to 7. Seven are wrapped with ScopedProvider.of, and index 1 is wrapped with SingleProvider. The
 * retained and service builders receive this component. The two static methods build a
 * conversation DAO and a user session from the database and preferences providers, so those fields
 * must already be set, which the constructor does before it returns.
 */
package di;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.pc1;
import com.talnofen.vanillapp.UserSession;
import com.talnofen.vanillapp.db.AppDatabase;
import com.talnofen.vanillapp.util.CommonUtils;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import notifications.db.UserConversationDao;
import javax.inject.Provider;
import modules.DefaultModule;
import app.di.ScopedProvider;
import app.di.SingleProvider;

public final class AppComponent implements GeneratedApplicationComponent, com.talnofen.vanillapp.broadcastreceiver.GeneratedComponent, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponent self;

    public final pc1 appModule;
    public final retrofit2.a_2 retrofit;
    public final DefaultModule sharedPrefsModule;

    public AppComponent(pc1 appModule, DefaultModule sharedPrefsModule, retrofit2.a_2 retrofit) {
        this.self = this;
        this.appModule = appModule;
        this.retrofit = retrofit;
        this.sharedPrefsModule = sharedPrefsModule;
        // No provider's get is called inside the constructor, so each ProviderSwitch only holds
        // this reference for later use. The indices do not follow field order: serviceProvider
        // uses 3 and apiProvider uses 2.
        this.okHttpClientProvider = ScopedProvider.of(
                new ProviderSwitch(
                        this,
                        0
                )
        );
        this.serviceProvider = ScopedProvider.of(
                new ProviderSwitch(
                        this,
                        3
                )
        );
        this.apiProvider = ScopedProvider.of(
                new ProviderSwitch(
                        this,
                        2
                )
        );
        this.preferencesProvider = ScopedProvider.of(
                new ProviderSwitch(
                        this,
                        4
                )
        );
        Provider switchProvider = new ProviderSwitch(this, 1);
        Provider wrappedProvider;
        // Wrap only when the provider is not already a caching provider
        if (!(switchProvider instanceof SingleProvider) && !(switchProvider instanceof ScopedProvider)) {
            // Index 1 is the only provider given SingleProvider rather than ScopedProvider.
            // GeneratedApplication later puts it into the worker factory map.
            wrappedProvider = new SingleProvider(switchProvider);
        } else {
            wrappedProvider = switchProvider;
        }

        this.viewModelFactoryMapProvider = wrappedProvider;
        this.databaseProvider = (Provider)ScopedProvider.of((Provider)(new ProviderSwitch(this, 5)));
        this.repositoryProvider = (Provider)ScopedProvider.of((Provider)(new ProviderSwitch(this, 6)));
        this.dependencyProvider = (Provider)ScopedProvider.of((Provider)(new ProviderSwitch(this, 7)));
    }

    public Provider okHttpClientProvider;
    public Provider serviceProvider;
    public Provider apiProvider;
    public Provider preferencesProvider;
    public Provider viewModelFactoryMapProvider;
    public Provider databaseProvider;
    public Provider repositoryProvider;
    public Provider dependencyProvider;

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(this);
    }




    /**
     * Reads the database from databaseProvider on each call and asks it for its conversation DAO.
     * A null database fails the parameter check named appDatabase, and a null DAO fails Dagger's
     * provides check, which throws NullPointerException.
     */
    public static final UserConversationDao provideDao(AppComponent appComponent) {
        AppDatabase appDatabase = (AppDatabase)appComponent.databaseProvider.get();
        CommonUtils.checkParameterNotNull(appDatabase, "appDatabase");
        UserConversationDao userConversationDao  = appDatabase.userConversationDao();
        Preconditions.checkNotNullFromProvides(userConversationDao);
        return userConversationDao;
    }

    /**
     * Builds a new UserSession on every call from the current preferences, so a token or id stored
     * later shows up in the next session made. A missing token key gives null and a missing userId
     * gives 0. A null SharedPreferences gives the same null and 0.
     */
    public static final UserSession provideUserSession(AppComponent appComponent) {
        SharedPreferences sharedPreferences = (SharedPreferences)appComponent.preferencesProvider.get();
        UserSession userSession = new UserSession();
        userSession.setToken(sharedPreferences != null ? sharedPreferences.getString("token", null) : null);
        userSession.setUserId(sharedPreferences != null ? sharedPreferences.getInt("userId", 0) : 0);
        return userSession;
    }
}
