/*
 * Describes one installed app for the app manager, with a plain getter and setter per field. Until
 * they are set, the numbers are 0, the flags are false, and the names are null. appSize and
 * junkSize are stored separately; nothing here relates them or checks that they are non-negative.
 * The whitelist flag and its update time are two independent fields, so setting one does not
 * change the other. Whatever sets the whitelist flag must also set the time.
 */
package com.lorvaria.base.bean.appinfo;

/**
 * An installed app as the app manager lists it.
 */
public class AppInfoBean {
    private long id;
    private String packageName;
    private String appName;
    private long appSize;
    private long junkSize;
    private boolean inWhiteList;
    private long inWhiteListUpdateTime;
    private long lastTimeUsed;
    /**
     * Set from outside; this class does not derive it from lastTimeUsed.
     */
    private boolean recentApp;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public long getAppSize() { return appSize; }
    public void setAppSize(long appSize) { this.appSize = appSize; }
    public long getJunkSize() { return junkSize; }
    public void setJunkSize(long junkSize) { this.junkSize = junkSize; }
    public boolean isInWhiteList() { return inWhiteList; }
    public void setInWhiteList(boolean inWhiteList) { this.inWhiteList = inWhiteList; }
    public long getInWhiteListUpdateTime() { return inWhiteListUpdateTime; }
    public void setInWhiteListUpdateTime(long inWhiteListUpdateTime) { this.inWhiteListUpdateTime = inWhiteListUpdateTime; }
    public long getLastTimeUsed() { return lastTimeUsed; }
    public void setLastTimeUsed(long lastTimeUsed) { this.lastTimeUsed = lastTimeUsed; }
    public boolean isRecentApp() { return recentApp; }
    public void setRecentApp(boolean recentApp) { this.recentApp = recentApp; }
}
