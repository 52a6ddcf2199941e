// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package locationconfig;

/** How updates are asked for: the interval, whether to wait for an accurate fix, whether a last known location may answer. */
public final class RequestConfig {
    public boolean waitForAccuracy;
    public boolean fallbackToLast;
    public long intervalMillis = 5000L;

    public RequestConfig() {
    }

    public RequestConfig(RequestConfig other) {
        this.waitForAccuracy = other.waitForAccuracy;
        this.fallbackToLast = other.fallbackToLast;
        this.intervalMillis = other.intervalMillis;
    }
}
