// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package provider;

import permission.DefaultProvider;

/** Chooses the location provider; the fallback is used when none fits the flags. */
public final class ProviderBuilder {
    public final int flags;
    public DefaultProvider fallbackProvider;

    public ProviderBuilder(int flags) {
        this.flags = flags;
    }

    public ProviderBuilder build() {
        ProviderBuilder built = new ProviderBuilder(flags);
        built.fallbackProvider = fallbackProvider != null ? fallbackProvider : new DefaultProvider();
        return built;
    }
}
