package unnamed;

/**
 * An app the junk rules know: its package and its name.
 */
public class PackageRecord {
    private final String packageName;
    private final String appName;

    public PackageRecord(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() { return packageName; }
    public String getAppName() { return appName; }
}
