package di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class ReportingProvider implements Provider {
    @Override
    public final Object get() {
        // Returns a new retained lifecycle on every call and keeps no instance itself.
        return new RetainedLifecycleImpl();
    }
}
