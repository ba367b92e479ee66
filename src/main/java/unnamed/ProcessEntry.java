package unnamed;

/**
 * A running app's process as the memory scan lists it.
 */
public class ProcessEntry {
    private String packageName;
    private int pid;
    private int uid;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
}
