package unnamed;

import android.content.pm.PackageStats;

/**
 * Stands for the platform's hidden package-size observer (below API 26): receives one package's sizes.
 */
public interface PackageStatsApi {

    void onStatsCompleted(PackageStats packageStats, boolean succeeded);

    interface StatsCallback extends PackageStatsApi {
    }
}
