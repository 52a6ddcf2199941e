package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d1_2;

import java.util.Set;

import component.ViewModelBuilder;

import extras.ViewModelExtras;

/**
 * A factory that can be used to create ViewModel instances.
 */
public final class ViewModelFactoryRouter implements d1_2 {
    /**
     * Class names in getName() form that must go to the Hilt factory.
     */
    public final Set hiltViewModelNames;
    public final d1_2 fallbackFactory;
    public final HiltViewModelFactory hiltFactory;

    public ViewModelFactoryRouter(
            Set hiltViewModelNames, d1_2 fallbackFactory, ViewModelBuilder builder) {
        this.hiltViewModelNames = hiltViewModelNames;
        this.fallbackFactory = fallbackFactory;
        this.hiltFactory = new HiltViewModelFactory(builder);
    }

    @Override
    public final ViewModel a(Class modelClass) {
        // Hilt names reach HiltViewModelFactory.a, which always throws. Those classes need the
        // extras-taking overload.
        if (hiltViewModelNames.contains(modelClass.getName())) {
            return hiltFactory.a(modelClass);
        } else {
            return fallbackFactory.a(modelClass);
        }
    }

    @Override
    public final ViewModel b(Class modelClass, ViewModelExtras extras) {
        // The same name check as above. Every other class goes to the fallback factory.
        if (hiltViewModelNames.contains(modelClass.getName())) {
            return hiltFactory.b(modelClass, extras);
        } else {
            return fallbackFactory.b(modelClass, extras);
        }
    }
}
