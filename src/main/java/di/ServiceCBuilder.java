/*
 * Hilt builder for one service's component. service() must be called with a non-null service
 * before build(), which checks that it was set and then makes ServiceCImpl from the app component
 * alone.
 */
package di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one service from the app component.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final AppComponent appComponent;
    public Service service;

    public ServiceCBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        // Throws if service() was never called on this builder.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceCImpl(appComponent);
    }
}
