// Stand-in for ML Kit's DownloadConditions (not served): when a model download may run.
package com.google.mlkit.common.model;

public class DownloadConditions {
    private final boolean wifiRequired;
    private final boolean chargingRequired;

    DownloadConditions(boolean wifiRequired, boolean chargingRequired) {
        this.wifiRequired = wifiRequired;
        this.chargingRequired = chargingRequired;
    }

    public boolean isWifiRequired() {
        return wifiRequired;
    }

    public boolean isChargingRequired() {
        return chargingRequired;
    }

    public static class Builder {
        private boolean wifiRequired;
        private boolean chargingRequired;

        public Builder requireWifi() {
            wifiRequired = true;
            return this;
        }

        public Builder requireCharging() {
            chargingRequired = true;
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions(wifiRequired, chargingRequired);
        }
    }
}
