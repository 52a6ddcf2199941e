package di;

import inject.Provider;
import viewmodel.CloseableRegistry;

public final class ReportingProvider implements Provider {
    @Override
    public final Object get() {
        // Returns a new CloseableRegistry on every call and keeps no instance itself.
        return new CloseableRegistry();
    }
}
