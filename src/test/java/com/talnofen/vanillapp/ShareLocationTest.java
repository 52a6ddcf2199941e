/*
 * Tests the location screen that opens after a stored session is validated. Each test signs in,
 * launches the login screen and keeps the intent it starts. It then fakes permissions and a GPS
 * fix through Robolectric's LocationManager shadow and builds LocationActivity from that intent.
 * The first test checks that the coordinates reach the preferences and the server's nearby search.
 * The second walks through a denied permission and switched-off location services, feeding the
 * settings screens' results back by hand.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.LocationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job: after login the location screen sends the device location and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareLocationTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.server();
    }

    @Test
    public void theDeviceLocationIsSentAndTheHomeScreenOpens() throws Exception {
        AppRun.Account account = AppRun.account("t4located");
        AppRun.signIn(account);
        // The intent from the login screen is kept so the location screen is built with the same
        // extras.
        Intent toLocation = nextActivity(AppRun.launch().get());
        // Granting both permissions before the screen is built keeps it from asking for them.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Sets the last known GPS fix that the screen reads.
        deviceAt(41.40338, 2.17403);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, toLocation).setup().get();
        assertEquals(HomeActivity.class.getName(), nextActivity(location).getComponent().getClassName());
        // The latitude is kept as the string "41.40338".
        assertEquals("41.40338", app().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE).getString("userLatitude", null));
        // The server has the location: a user next to it finds this account nearby.
        AppRun.Account neighbour = AppRun.account("t4neighbour");
        // The neighbour searches from 41.40, 2.17, which is 0.00338 degrees of latitude and
        // 0.00403 of longitude away from the stored fix, about half a kilometre.
        String nearby = AppRun.post("nearbyuser/list", "token=" + neighbour.token
                + "&coordinates_latitude=41.40&coordinates_longitude=2.17&global_users=0&search_distance=5");
        // The whole answer is the failure message; the quotes make "t4located" match the exact
        // string value.
        assertTrue(nearby, nearby.contains("\"t4located\""));
    }

    @Test
    public void aDeniedPermissionOrALocationServiceThatIsOffIsAskedFor() throws Exception {
        AppRun.signIn(AppRun.account("t4nogps"));
        Intent toLocation = nextActivity(AppRun.launch().get());
        String[] wanted = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int denied = PackageManager.PERMISSION_DENIED;
        // The screen asks for the permission; the user denies it.
        LocationActivity refused = Robolectric.buildActivity(LocationActivity.class, toLocation).setup().get();
        // The screen asked for the permissions with request code 23; the same code is fed back
        // below.
        assertEquals(23, shadowOf(refused).getLastRequestedPermission().requestCode);
        // Calls the result handler directly with both permissions denied, as the system dialog
        // would report them.
        refused.onRequestPermissionsResult(23, wanted, new int[]{denied, denied});
        assertEquals(refused.getString(R.string.location_permissions_needed), refused.getLoadingDialog().titleView.getText().toString());
        assertEquals(refused.getString(R.string.go_to_settings), refused.getLoadingDialog().actionView.getText().toString());
        // The user grants it in the app's settings and comes back, but location services are off:
        // the screen tries again and opens their settings.
        LocationActivity location = refused;
        // The action button now opens the app's details settings.
        location.getLoadingDialog().actionView.performClick();
        ShadowActivity.IntentForResult appSettings = shadowOf(location).getNextStartedActivityForResult();
        // Robolectric records a start for result in both queues; draining the plain one keeps
        // nextActivity from seeing this start later.
        shadowOf(location).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.intent.getAction());
        shadowOf(app()).grantPermissions(wanted);
        // Permissions are now granted, but location services are off, so the screen's retry must
        // stop at the GPS check.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // RESULT_CANCELED is what a return by the back button gives; the screen checks again
        // anyway.
        shadowOf(location).receiveResult(appSettings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(location.getString(R.string.gps_must_be_enabled), location.getLoadingDialog().titleView.getText().toString());
        location.getLoadingDialog().actionView.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(location).getNextStartedActivityForResult();
        shadowOf(location).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Back from the settings with location on.
        deviceAt(48.8566, 2.3522);
        shadowOf(location).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(HomeActivity.class.getName(), nextActivity(location).getComponent().getClassName());
    }

    /**
     * Turns on location and the GPS provider, and sets a last known fix time-stamped now on that
     * provider.
     */
    private static void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static Intent nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        // Polls the shadow; each read removes the intent, so it is caught in the array on the read
        // that finds it.
        AppRun.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
