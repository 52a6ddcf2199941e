package di;

import components.GeneratedComponentMarker;
import inject.Provider;
import app.di.ScopedProvider;
import retained.RetainedScopeMarker;

public final class ActivityRetainedCImpl implements RetainedScopeMarker, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, GeneratedComponentMarker {


    public final ActivityRetainedCImpl self;


    public final AppComponent appComponent;
    public Provider provider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
        super();
        this.self = this;
        this.appComponent = appComponent;
        // One ReportingProvider is created per retained component and wrapped in ScopedProvider.
        // ReportingProvider itself makes a new registry on every get.
        this.provider = ScopedProvider.of((Provider)(new ReportingProvider()));
    }
}
