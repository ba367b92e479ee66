/*
 * Describes one app for the memory boost, with a plain getter and setter per field. memory is set
 * from outside and is not summed from processList here. processList stays null until set, and the
 * setter stores the list it is given.
 */
package com.lorvaria.cleaner.module.home.boost.data;

import java.util.ArrayList;

import unnamed.AppProcessInfo;

/**
 * An app as the memory boost lists it: its processes and the memory they hold.
 */
public class BoostAppInfo {
    private String packageName;
    private String appName;
    private long memory;
    private boolean systemApp;
    private ArrayList<AppProcessInfo> processList;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public long getMemory() { return memory; }
    public void setMemory(long memory) { this.memory = memory; }
    public boolean isSystemApp() { return systemApp; }
    public void setSystemApp(boolean systemApp) { this.systemApp = systemApp; }
    public ArrayList<AppProcessInfo> getProcessList() { return processList; }
    public void setProcessList(ArrayList<AppProcessInfo> processList) { this.processList = processList; }
}
