/*
 * Holds one junk item with a plain getter and setter per field and no validation. Until they are
 * set, the strings and the type are null, checked is false, and the size and count are 0. Nothing
 * here links garbageSize or filesCount to the totals of the group that holds the item.
 */
package com.android_x.base_clean.newclean.bean;

/**
 * One junk item of a group: a folder or file (with its file count and size) or an app's cache figure.
 */
public class SecondLevelGarbageInfo {
    private String packageName;
    private GarbageType garbageType;
    private String appGarbageName;
    private String garbageName;
    /**
     * Defaults to false, so a new item starts unchecked.
     */
    private boolean checked;
    private long garbageSize;
    /**
     * Stays 0 for an item whose count is never set, such as an app's cache figure.
     */
    private int filesCount;
    private String filecatalog;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public GarbageType getGarbageType() { return garbageType; }
    public void setGarbageType(GarbageType garbageType) { this.garbageType = garbageType; }
    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String appGarbageName) { this.appGarbageName = appGarbageName; }
    public String getGarbageName() { return garbageName; }
    public void setGarbageName(String garbageName) { this.garbageName = garbageName; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public long getGarbageSize() { return garbageSize; }
    public void setGarbageSize(long garbageSize) { this.garbageSize = garbageSize; }
    public int getFilesCount() { return filesCount; }
    public void setFilesCount(int filesCount) { this.filesCount = filesCount; }
    public String getFilecatalog() { return filecatalog; }
    public void setFilecatalog(String filecatalog) { this.filecatalog = filecatalog; }
}
