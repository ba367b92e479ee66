package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lorvaria.base.CommonApp;

/**
 * App-wide context helpers: the main-process check, launch preparation and event reports.
 */
public class AppContext {

    private static volatile boolean prepared;

    public static boolean isMainProcess(Application application) {
        return TextUtils.equals(ProcessUtils.getProcessName(application), application.getPackageName());
    }

    public static void prepare() {
        prepared = true;
    }

    public static void reportEvent(int id, String name) {
        StatsReporter.report(String.valueOf(id), name, "");
    }

    public static Context getContext() {
        return CommonApp.getInstance().getContext();
    }
}
