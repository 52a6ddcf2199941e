/*
 * Collects the fragment for a new fragment component and builds it from the app component and the
 * parent activity's component. fragment must be called first; build checks that it was set and
 * then creates the component.
 */
package di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment under its activity's component.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityCImpl;
    public Fragment fragment;

    public FragmentCBuilder(AppComponent appComponent, ActivityComponentImpl activityCImpl) {
        this.appComponent = appComponent;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // checkNotNull rejects a null fragment here, with NullPointerException, rather than at
        // build.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // Throws IllegalStateException naming Fragment when fragment was never called on this
        // builder.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(appComponent, activityCImpl);
    }
}
