// Stand-in for the location library the location screen was built on (not served): it reads the device location through Android's LocationManager.
package locationsettings;

import settings.LocationSettings;

/** The default location settings. */
public final class SettingsHolder extends LocationSettings {
}
