package com.talnofen.vanillapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would: the backend replacement on a loopback port, the setting pointing
 * the app at it, the launcher activity from the manifest, and waits that let the app's network
 * work finish.
 */
public final class AppRun {
    private static BackendServer server;

    private AppRun() {
    }

    static {
        // As on a device: Retrofit hands answers to the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * The backend replacement, started once per JVM (on the port the build reserved, so that the
     * app's setting points at it from the first start), with the app's setting pointed at it.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                String port = System.getProperty("backend.port", "0");
                server = BackendServer.start(port.matches("\\d+") ? Integer.parseInt(port) : 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(app.network.ServerUrl.PROPERTY, server.origin());
        }
        return server;
    }

    /**
     * The activity the manifest names as the launcher, started the way the launcher does, after
     * the content providers of the manifest (as the Android host starts them with the app).
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch() throws Exception {
        server();
        freshProcess();
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * What a new process starts with: the legacy API client built anew (it keeps the first
     * start's context), and no call running.
     */
    private static void freshProcess() {
        app.events.AppHelper.client = null;
        app.events.AppHelper.retrofit = null;
        com.talnofen.vanillapp.view.activity.VideoCallActivity.isCallActive = false;
    }

    /** An activated account on the backend replacement, made through its own HTTP API. */
    public static final class Account {
        public final String username;
        public final String password;
        public final String token;
        public final int userId;

        Account(String username, String password, String token, int userId) {
            this.username = username;
            this.password = password;
            this.token = token;
            this.userId = userId;
        }
    }

    private static int seq;

    /** An activated account whose name starts with the given one and is new in this run. */
    public static Account fresh(String name) {
        return account(name + (++seq) + (System.nanoTime() % 100000));
    }

    /** The next activity of the type that the activity started, or null. */
    public static Intent next(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Lays the activity out on a 1080 x 1920 screen. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The code in the last mail sent to the address. */
    public static String lastCode(String address) {
        String code = null;
        for (backend.Store.Mail mail : server().store.mails()) {
            if (mail.to.equals(address)) {
                code = mail.body.replaceAll("\\D+", "");
            }
        }
        return code;
    }

    /** Picks the entry with the label in the menu dialog on screen. */
    public static void pickMenuItem(String label) {
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    /** Uploads a photo into a slot as the owner's other device would (multipart). */
    public static void uploadPhoto(Account owner, int order) throws IOException {
        String boundary = "b" + System.nanoTime();
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        String[][] fields = {{"token", owner.token}, {"user_id", String.valueOf(owner.userId)}, {"photo_order", String.valueOf(order)}};
        for (String[] f : fields) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n" + f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"media\"; filename=\"image.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(server().origin() + "/app-api/api/v1/user/photo/upload").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.getOutputStream().write(body.toByteArray());
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (c.getResponseCode() >= 400) {
            throw new AssertionError(answer);
        }
    }

    /** The feed tab once its first page has arrived. */
    public static com.talnofen.vanillapp.view.fragment.FeedFragment feed(androidx.fragment.app.FragmentActivity home) {
        com.talnofen.vanillapp.view.fragment.FeedFragment[] f = new com.talnofen.vanillapp.view.fragment.FeedFragment[1];
        await(() -> {
            for (androidx.fragment.app.Fragment x : home.getSupportFragmentManager().getFragments()) {
                if (x instanceof com.talnofen.vanillapp.view.fragment.FeedFragment && x.getView() != null) {
                    f[0] = (com.talnofen.vanillapp.view.fragment.FeedFragment) x;
                }
            }
            return f[0] != null && !f[0].isLoading();
        });
        return f[0];
    }

    /** Signs up and activates an account (as another device would), password "secret1". */
    public static Account account(String username) {
        BackendServer s = server();
        String password = "secret1";
        post("user/signup", "username=" + username + "&email=" + username + "@mail.test&password=" + password
                + "&firebase_token=&device_id=test");
        String code = lastCode(username + "@mail.test");
        JsonObject login = JsonParser.parseString(post("user/account/activate",
                "username_or_email=" + username + "&activation_code=" + code + "&firebase_token=&device_id=test")).getAsJsonObject();
        return new Account(username, password, login.get("token").getAsString(), login.get("user_id").getAsInt());
    }

    /** Stores the account's session the way the login screen does, so the app starts signed in. */
    public static void signIn(Account account) {
        RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE).edit()
                .putString("token", account.token).putInt("userId", account.userId)
                .putString("username", account.username).commit();
    }

    /**
     * Starts the app signed in as the account, with a location fix, and follows it (session check,
     * location screen) to the home screen; the permissions given are granted besides location.
     */
    @SuppressWarnings("unchecked")
    public static HomeActivity home(Account account, String... permissions) throws Exception {
        return home(account, 52.52, 13.40, permissions);
    }

    /** As home(account, permissions), with the device at the given coordinates. */
    @SuppressWarnings("unchecked")
    public static HomeActivity home(Account account, double latitude, double longitude, String... permissions) throws Exception {
        signIn(account);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).grantPermissions(permissions);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        Activity main = launch().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        Activity location = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup().get();
        await(() -> (next[0] = shadowOf(location).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /** Delivers a data push the way Firebase Cloud Messaging does: to the service, on a worker thread. */
    public static void deliver(com.talnofen.vanillapp.service.MyFirebaseMessagingService service, String... keyValues) throws InterruptedException {
        com.google.firebase.messaging.RemoteMessage.Builder builder = new com.google.firebase.messaging.RemoteMessage.Builder("vanillapp@fcm.googleapis.com").setFrom("sender");
        for (int i = 0; i < keyValues.length; i += 2) builder.addData(keyValues[i], keyValues[i + 1]);
        com.google.firebase.messaging.RemoteMessage message = builder.build();
        Thread t = new Thread(() -> service.onMessageReceived(message));
        t.start();
        t.join();
    }

    /** A form POST to the backend replacement's REST API, as another client would send it. */
    public static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().origin() + "/app-api/api/v1/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not met in 15 s");
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
