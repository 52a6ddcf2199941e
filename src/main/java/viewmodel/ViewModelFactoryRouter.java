/*
 * Routes view model creation to one of two factories by class name. Names in hiltViewModelNames go
 * to a HiltViewModelFactory built over the given builder, and all others go to the fallback
 * factory. Both create overloads use the same test, so a given class always reaches the same
 * factory.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

import component.ViewModelBuilder;

/**
 * A factory that can be used to create ViewModel instances.
 */
public final class ViewModelFactoryRouter implements ViewModelProvider.Factory {
    public final Set hiltViewModelNames;
    public final ViewModelProvider.Factory fallbackFactory;
    public final HiltViewModelFactory hiltFactory;

    public ViewModelFactoryRouter(
            Set hiltViewModelNames, ViewModelProvider.Factory fallbackFactory, ViewModelBuilder builder) {
        this.hiltViewModelNames = hiltViewModelNames;
        this.fallbackFactory = fallbackFactory;
        // The Hilt factory is created here, so each router owns its own factory and shares only
        // the builder.
        this.hiltFactory = new HiltViewModelFactory(builder);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Hilt names reach HiltViewModelFactory.create without extras, which always throws. Those classes need the
        // extras-taking overload.
        if (hiltViewModelNames.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass);
        } else {
            return fallbackFactory.create(modelClass);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Membership is tested with getName(), so set entries must use binary names such as
        // Outer$Inner to match nested classes.
        if (hiltViewModelNames.contains(modelClass.getName())) {
            return hiltFactory.create(modelClass, extras);
        } else {
            return fallbackFactory.create(modelClass, extras);
        }
    }
}
