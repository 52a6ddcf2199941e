// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package locationconfig;

import provider.ProviderBuilder;

/** The whole configuration of one LocationManager. */
public final class LocationConfig {
    public boolean enabled;
    public ProviderBuilder provider;
    public RequestConfig requestConfig = new RequestConfig();
    public FilterConfig filterConfig = new FilterConfig();

    public LocationConfig() {
    }

    public LocationConfig(LocationConfig other) {
        this.enabled = other.enabled;
        this.provider = other.provider;
        this.requestConfig = new RequestConfig(other.requestConfig);
        this.filterConfig = new FilterConfig(other.filterConfig);
    }
}
