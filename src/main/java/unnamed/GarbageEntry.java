package unnamed;

/**
 * A junk rule: a path under shared storage, what it holds, the app it belongs to and its junk type.
 */
public class GarbageEntry {
    private String path;
    private final String name;
    private final String packageName;
    private final String type;

    public GarbageEntry(String path, String name, String packageName, String type) {
        this.path = path;
        this.name = name;
        this.packageName = packageName;
        this.type = type;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getName() { return name; }
    public String getPackageName() { return packageName; }
    public String getType() { return type; }
}
