package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.content.Context;
import android.text.TextUtils;

import com.lorvaria.base.CommonApp;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App-wide context helpers: the main-process check, launch preparation and event reports.
 */
public class AppContext {

    private static final FastStore FAST_STORE = new FastStore();
    private static volatile AppInfo appInfo;

    public static boolean isMainProcess(Application application) {
        return TextUtils.equals(ProcessUtils.getProcessName(application), application.getPackageName());
    }

    private static final AppContext INSTANCE = new AppContext();
    private volatile String userId;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The id the app reports its user under. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The VIP splash's name for {@link #prepare}. */
    public static void init() {
        prepare();
    }

    /** Nothing needs preparing before the launch reads the app's state. */
    public static void prepare() {
    }

    public static void reportEvent(int id, String name) {
        StatsReporter.report(String.valueOf(id), name, "");
    }

    public static Context getContext() {
        return CommonApp.getInstance().getContext();
    }

    public static Application getApplication() {
        return PackageNameHelper.getApplication();
    }

    /** The channel from the manifest's meta-data "CHANNEL", else "". */
    public static String getChannel() {
        try {
            Application app = getApplication();
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getRawId() {
        return Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo(getRawId());
    }

    /** MD5 of the text, as 32 hex digits. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug();
    }

    /** The debug build's record of the installed app (set as the ad framework's setup is built). */
    public static void setAppInfo(AppInfo info) {
        appInfo = info;
    }

    public static FastStore getFastStore() {
        return FAST_STORE;
    }

    public static android.app.Activity getTopActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }
}
