/*
 * Builds the app manager's list of user-installed apps from two private preference files: one maps
 * each package to a numeric id, the other maps each whitelisted package to the time it was added.
 * loadAppList reads both files to fill the beans. saveAppList must follow a load for the newly
 * handed-out ids to persist; otherwise the next load can give the same numbers to different
 * packages. updateAppList drops whitelist entries whose package is not in the given list, and
 * updateWhiteList adds or removes entries for the given apps.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

/**
 * The app manager's store: the user-installed apps with a stable id each, and the whitelist (kept in preferences).
 */
public class AppDataStore {
    private static final String IDS = "app_ids";
    private static final String WHITE = "app_whitelist";
    private final Context context;

    public AppDataStore(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The installed non-system apps, with their ids and whitelist state. */
    public ArrayList<AppInfoBean> loadAppList() {
        ArrayList<AppInfoBean> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        SharedPreferences ids = prefs(IDS);
        SharedPreferences white = prefs(WHITE);
        // Fresh ids start one past the largest stored id: stored ids 3 and 7 give 8, and with none
        // stored the first is 1. The cast needs every value in the ids file to be a Long.
        long nextId = 1;
        for (Object id : ids.getAll().values()) {
            nextId = Math.max(nextId, (Long) id + 1);
        }
        for (PackageInfo info : AppManager.getInstance(context).getUserInstalledPackages()) {
            AppInfoBean bean = new AppInfoBean();
            bean.setPackageName(info.packageName);
            bean.setAppName(pm.getApplicationLabel(info.applicationInfo).toString());
            // A package without a stored id takes the next fresh number, which exists only in the
            // bean until saveAppList writes it.
            bean.setId(ids.contains(info.packageName) ? ids.getLong(info.packageName, 0) : nextId++);
            bean.setInWhiteListUpdateTime(white.getLong(info.packageName, 0));
            // Membership is the key's presence, not its time value, so an entry stamped 0 still
            // counts as whitelisted.
            bean.setInWhiteList(white.contains(info.packageName));
            list.add(bean);
        }
        return list;
    }

    /** Keeps each app's id. */
    public void saveAppList(ArrayList<AppInfoBean> apps) {
        SharedPreferences.Editor editor = prefs(IDS).edit();
        for (AppInfoBean bean : apps) {
            editor.putLong(bean.getPackageName(), bean.getId());
        }
        editor.apply();
    }

    /** Drops the whitelist entries of apps no longer in the list. */
    public void updateAppList(ArrayList<AppInfoBean> apps) {
        SharedPreferences white = prefs(WHITE);
        SharedPreferences.Editor editor = white.edit();
        for (String pkg : white.getAll().keySet()) {
            boolean listed = false;
            for (AppInfoBean bean : apps) {
                listed |= pkg.equals(bean.getPackageName());
            }
            if (!listed) {
                editor.remove(pkg);
            }
        }
        editor.apply();
    }

    /** Adds the apps to the whitelist (contained) or takes them off, stamping each with the time. */
    public void updateWhiteList(ArrayList<AppInfoBean> apps, boolean contained) {
        // One timestamp for the whole batch, so every bean and every stored entry gets the same
        // time.
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs(WHITE).edit();
        for (AppInfoBean bean : apps) {
            bean.setInWhiteList(contained);
            bean.setInWhiteListUpdateTime(now);
            if (contained) {
                editor.putLong(bean.getPackageName(), now);
            } else {
                editor.remove(bean.getPackageName());
            }
        }
        editor.apply();
    }
}
