/*
 * Describes one group of scan results and the items under it, and holds no logic of its own. Size,
 * type and the app's name and version are set from outside. Nothing here derives totalSize from
 * the items, so a caller that adds or removes items must update it. The two item lists are filled
 * independently: addSecondGarbage appends to subGarbages, and addSubItem appends to subItems. Both
 * getters return the live lists, not copies.
 */
package com.android_x.base_clean.newclean.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the scan's result (an app's cache, an APK, a running app, a residue, ...): its total size and its items.
 * The sub items are the group's rows as an expandable list shows them, kept apart from its junk items.
 */
public class OneLevelGarbageInfo {
    private boolean allChecked;
    private String appPackageName;
    /**
     * Stays 0 until setPid is called.
     */
    private int pid;
    /**
     * HomeActivity passes this value to Formatter.formatFileSize, which reads it as bytes.
     */
    private long totalSize;
    private String appGarbageName;
    private GarbageType garbageType;
    private String descp;
    private String garbageCatalog;
    private String versionName;
    private int versionCode;
    /**
     * setSubGarbages replaces this list, and later addSecondGarbage calls append to the
     * replacement. If null is passed in, the next addSecondGarbage throws a NullPointerException.
     */
    private List<SecondLevelGarbageInfo> subGarbages = new ArrayList<>();
    /**
     * This list is final and has no setter, so addSubItem, or the list returned by getSubItems, is
     * the only way to change it.
     */
    private final List<SecondLevelGarbageInfo> subItems = new ArrayList<>();

    public boolean isAllChecked() { return allChecked; }
    public void setAllChecked(boolean allChecked) { this.allChecked = allChecked; }
    public String getAppPackageName() { return appPackageName; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String appGarbageName) { this.appGarbageName = appGarbageName; }
    public GarbageType getGarbageType() { return garbageType; }
    public void setGarbageType(GarbageType garbageType) { this.garbageType = garbageType; }
    public String getDescp() { return descp; }
    public void setDescp(String descp) { this.descp = descp; }
    public String getGarbageCatalog() { return garbageCatalog; }
    public void setGarbageCatalog(String garbageCatalog) { this.garbageCatalog = garbageCatalog; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public List<SecondLevelGarbageInfo> getSubGarbages() { return subGarbages; }
    public void setSubGarbages(List<SecondLevelGarbageInfo> subGarbages) { this.subGarbages = subGarbages; }

    /**
     * Appends without checking for duplicates, and leaves totalSize unchanged.
     */
    public void addSecondGarbage(SecondLevelGarbageInfo info) {
        subGarbages.add(info);
    }

    public void addSubItem(SecondLevelGarbageInfo info) {
        subItems.add(info);
    }

    public List<SecondLevelGarbageInfo> getSubItems() { return subItems; }
}
