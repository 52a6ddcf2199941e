package viewmodelfactory;

import factories.ViewModelFactorySource;

/**
 * Entry point of an activity component that hands out what the default view model factory needs.
 */
public interface ActivityEntryPoint {
    ViewModelFactorySource createViewModelFactory();
}
