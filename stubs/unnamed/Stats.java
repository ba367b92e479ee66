package unnamed;

/**
 * {@link StatsReporter} under the VIP splash's names (analytics stand-in, log only).
 */
public class Stats extends StatsReporter {

    public static void log(String category, String action, String label) {
        report(category, action, label);
    }

    public static void log(String category, String action, String label, String key, String value) {
        reportDetail(category, action, label, key, value);
    }
}
