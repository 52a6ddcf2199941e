package factories;

import java.util.Set;

import component.ViewModelBuilder;

/**
 * The names of the view models the components build, paired with the builder of their component.
 */
public final class ViewModelFactorySource {
    public final Set viewModelKeys;
    public final ViewModelBuilder componentBuilder;

    public ViewModelFactorySource(Set viewModelKeys, ViewModelBuilder componentBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.componentBuilder = componentBuilder;
    }
}
