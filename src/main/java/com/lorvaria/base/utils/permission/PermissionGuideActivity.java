/*
 * Shows a top-anchored explanation banner while runtime permissions are requested, and reports the
 * outcome to a caller's callback. launchWithPermissions answers true at once when every permission
 * is already granted. Otherwise it stores the callback in the static map under the current
 * millisecond time and sends that key, the message and the list in the intent. onCreate sets up
 * the window, shows the message and hands the list to PermissionHelper, whose result handlers take
 * the callback out of the map, call it and finish; onDestroy drops the entry if the activity
 * closes without a result.
 */
package com.lorvaria.base.utils.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lorvaria.base.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.ScreenOrientationHelper;

/**
 * 权限提示说明窗口
 */
public class PermissionGuideActivity extends AppCompatActivity {

    /**
     * Intent extra keys written by launchWithPermissions and read back in onCreate and onDestroy.
     */
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE", EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS", EXTRA_TAG = "EXTRA_TAG";
    /**
     * Static so the callback survives the hop into the new activity; two launches in the same
     * millisecond share a key and the later callback replaces the earlier.
     */
    public static final HashMap<Long, ResultCallback> callbacks = new HashMap<>();

    public static void launchWithPermissions(FragmentActivity activity, String tipMessage, ArrayList<String> permissions,
                                             ResultCallback callback) {
        // With no usable activity nothing is launched and the callback is never called.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // An empty list leaves this true, so the callback gets true with no request made.
        boolean hasAllGranted = true;
        for (String permission : permissions) {
            if (!PermissionHelper.isGranted(activity, permission)) {
                hasAllGranted = false;
                break;
            }
        }
        if (hasAllGranted) {
            if (callback != null) {
                callback.onResult(true, permissions);
            }
            return;
        }
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_MESSAGE, tipMessage);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
        // The launch time is the only link between this intent and its callback in the map.
        long timeStamp = System.currentTimeMillis();
        callbacks.put(timeStamp, callback);
        intent.putExtra(EXTRA_TAG, timeStamp);
        activity.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tapping outside the banner closes it without calling the callback; onDestroy then drops
        // the map entry.
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityUtils.initActivity(this);
        super.onCreate(savedInstanceState);
        // Per the Android flags, touches outside go to the windows behind, the banner window
        // itself takes no touch input, and it is told about outside touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
        WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
        // Pinned to the top centre at full width and only as tall as its content.
        windowAttributes.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowAttributes);
        setContentView(R.layout.layout_permission_guide);
        if (getIntent() != null && getIntent().hasExtra(EXTRA_MESSAGE)) {
            String tipMessage = getIntent().getStringExtra(EXTRA_MESSAGE);
            ((TextView) findViewById(R.id.text)).setText(tipMessage);
        }
        if (getIntent() != null && getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            //权限设置
            PermissionHelper permissionHelper = PermissionHelper.with(this);
            List<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
            permissionHelper.setPermissions(permissions);
            permissionHelper.setCallback(new PermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                    // Removing the entry before finish leaves onDestroy nothing to remove and lets
                    // the callback run at most once; a missing extra gives key 0, which finds
                    // nothing.
                    ResultCallback callback = callbacks.remove(getIntent().getLongExtra(EXTRA_TAG, 0l));
                    if (callback != null) {
                        callback.onResult(allGranted, permissions);
                    }
                    finish();
                }

                @Override
                public void onDenied(@NonNull List<String> permissions, boolean deniedForever) {
                    ResultCallback callback = callbacks.remove(getIntent().getLongExtra(EXTRA_TAG, 0l));
                    // finish only schedules the close, so the callback below still runs in this
                    // call.
                    finish();
                    if (callback != null) {
                        callback.onResult(deniedForever, permissions);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed before an answer (outside touch, back): the callback goes with the guide.
        if (isFinishing()) {
            callbacks.remove(getIntent().getLongExtra(EXTRA_TAG, 0l));
        }
    }

    public interface ResultCallback {
        void onResult(boolean allGranted, List<String> permissions);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Android 8.0 throws when a translucent activity requests an orientation, so on that
        // release the request is skipped for such activities.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !ScreenOrientationHelper.INSTANCE.isTranslucentActivity(this)) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
