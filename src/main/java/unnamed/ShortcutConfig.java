package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.meldaria.gtsenthra.R;

import java.util.Collections;

/** The home shortcut: whether its page shows ads, its ad position, and adding the shortcut to the launcher. */
public class ShortcutConfig {

    /** Ads show unless the user is a member or the app is in audit mode. */
    public static boolean isAdEnabled() {
        return !ActivityChecks.shouldSkip(AppContext.getContext());
    }

    public static String getAdPositionId() {
        return AdUnifiedManager.INSTANCE.getBannerAdId();
    }

    /**
     * Adds a shortcut that opens the app: pinned to the home screen when asked (the launcher asks the user),
     * otherwise among the app icon's shortcuts.
     */
    public static void addShortcut(String label, String shortcutId, boolean pinned) {
        Context context = AppContext.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, shortcutId)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(context, R.drawable.app_icon))
                .setIntent(intent)
                .build();
        if (pinned && ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutManagerCompat.requestPinShortcut(context, info, null);
        } else {
            ShortcutManagerCompat.addDynamicShortcuts(context, Collections.singletonList(info));
        }
    }
}
