package unnamed;

import android.content.pm.PackageInfo;

/**
 * A running process for the memory boost: pid, private memory, its app's label, package and system flag.
 */
public class AppProcessInfo {
    private int pid;
    private long memory;
    private String appName;
    private boolean systemApp;
    private PackageInfo packageInfo;

    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public long getMemory() { return memory; }
    public void setMemory(long memory) { this.memory = memory; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public boolean isSystemApp() { return systemApp; }
    public void setSystemApp(boolean systemApp) { this.systemApp = systemApp; }
    public PackageInfo getPackageInfo() { return packageInfo; }
    public void setPackageInfo(PackageInfo packageInfo) { this.packageInfo = packageInfo; }

    /** The package of the process's app, from its package info (null when the app was not found). */
    public String getPackageName() {
        return packageInfo == null ? null : packageInfo.packageName;
    }
}
