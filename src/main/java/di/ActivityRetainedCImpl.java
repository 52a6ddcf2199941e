/*
 * Retained-scope component that keeps the app-wide component and makes a new ActivityCBuilder over
 * both components on each request. It serves the retained lifecycle through a provider that is set
 * up once in the constructor.
 */
package di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import app.di.ScopedProvider;

public final class ActivityRetainedCImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {


    public final ActivityRetainedCImpl self;


    public final AppComponent appComponent;
    public Provider provider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
        super();
        this.self = this;
        this.appComponent = appComponent;
        // ReportingProvider makes a new lifecycle on every get, so it is wrapped in ScopedProvider
        // here. getActivityRetainedLifecycle reads only through this wrapper.
        this.provider = ScopedProvider.of((Provider)(new ReportingProvider()));
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(appComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast is needed because provider is a raw Provider.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
