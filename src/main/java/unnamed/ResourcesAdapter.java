package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps the app's own pages at font scale 1 whatever the system font size.
 */
public class ResourcesAdapter {

    public static boolean needsAdapt(Configuration configuration) {
        return configuration.fontScale != 1.0f;
    }

    public static void adapt(Resources resources) {
        if (resources == null) return;
        Configuration configuration = resources.getConfiguration();
        if (needsAdapt(configuration)) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
