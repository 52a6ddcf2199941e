package di;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talnofen.vanillapp.util.AppPreferences;

/**
 * The installed app's version, sent with login and request calls, and the signed-in user's id.
 * The user id is read from the preferences on every call, so it follows logins and logouts.
 */
public final class AppInformation {
    public final Context context;
    public final String appVersion;
    public final int versionCode;

    public AppInformation(Context context) {
        this.context = context.getApplicationContext();
        String name = null;
        int code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.appVersion = name;
        this.versionCode = code;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final int getUserId() {
        return AppPreferences.getUserId(context);
    }
}
