/*
 * Walks AppManager's appList one app at a time. Each app gets the system uninstall screen through
 * startActivityForResult, and the returning result triggers the next app. next is the index of the
 * next app to request. After the last app, or at once when the list is null or empty, the activity
 * schedules the manager's uninstall check and finishes.
 */
package com.lorvaria.cleaner.module.home.appmanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

import unnamed.AppManager;

/**
 * Asks the system to uninstall each app of {@link AppManager#appList} in turn, then has the manager check which are gone.
 */
public class UninstallListenerProxyActivity extends Activity {
    private static final int REQUEST_UNINSTALL = 1;
    private ArrayList<AppInfoBean> apps;
    private int next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the manager's list field itself.
        apps = AppManager.getInstance(this).appList;
        requestNext();
    }

    private void requestNext() {
        if (apps != null && next < apps.size()) {
            // Post-increment: this requests app next, then advances, so the first call uses index
            // 0.
            Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:" + apps.get(next++).getPackageName()));
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            startActivityForResult(intent, REQUEST_UNINSTALL);
        } else {
            AppManager.getInstance(this).scheduleUninstallCheck();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, moves on to the next app.
        if (requestCode == REQUEST_UNINSTALL) {
            requestNext();
        }
    }
}
