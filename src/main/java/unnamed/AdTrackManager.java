/*
 * Keeps one shared tracker per process that can report the class name of the top activity and post
 * an AppEvent on the default EventBus. The first call to pauseTracking creates a TrackReceiver and
 * registers it on the application context with the filter built in the constructor. When a
 * broadcast with the matching action carries the secondary value in its extra, the receiver hands
 * refreshTask to Navigator.execute. refreshTask reports the top activity only while isResumed is
 * true, then posts the event either way.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class AdTrackManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    public static volatile AdTrackManager instance;
    public Context appContext;
    public TrackReceiver receiver;
    public IntentFilter intentFilter;
    /**
     * Starts true; pauseTracking clears it and resumeTracking sets it again, and reportTopActivity
     * does nothing while it is false.
     */
    public boolean isResumed = true;

    public class TrackReceiver extends BroadcastReceiver {
        public final String extraKey = StringDecoder.decode("");
        public final String primaryValue;
        public final String secondaryValue;

        public TrackReceiver() {
            StringDecoder.decode("");
            primaryValue = StringDecoder.decode("");
            secondaryValue = StringDecoder.decode("");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals(StringDecoder.decode(""))) {
                String value = intent.getStringExtra(extraKey);
                // A broadcast without the extra is ignored, so neither logging nor refresh
                // happens.
                if (value != null) {
                    EventTracker2.log(StringDecoder.decode(""), StringDecoder.decode("") + value);
                    // Only the secondary value starts a refresh; any other value is logged and
                    // nothing more.
                    if (value.equals(secondaryValue)) {
                        Navigator.execute(refreshTask);
                    } else if (value.equals(primaryValue)) {
                        // no action for the primary value
                    }
                }
            }
        }
    }

    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Returns early without reporting or posting the event when no context is held.
            if (appContext == null) {
                return;
            }
            reportTopActivity();
            EventBus.getDefault().post(new AppEvent());
        }
    };

    public AdTrackManager(Context context) {
        // Holding the application context rather than the caller's context keeps the long-lived
        // singleton from pinning an activity.
        appContext = context.getApplicationContext();
        intentFilter = new IntentFilter(StringDecoder.decode(""));
        ActivityChecks.init(context);
    }

    public final void reportTopActivity() {
        if (!isResumed) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            EventTracker3.track(StringDecoder.decode(""), activity.getLocalClassName());
        }
    }

    public static AdTrackManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdTrackManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance; once one exists, later context arguments are ignored.
                if (instance == null) {
                    instance = new AdTrackManager(context);
                }
            }
        }
        return instance;
    }

    public void pauseTracking() {
        // The receiver is built and registered only on the first pause; later pauses reuse it, and
        // resumeTracking leaves it registered.
        if (receiver == null) {
            receiver = new TrackReceiver();
            appContext.registerReceiver(receiver, intentFilter);
        }
        isResumed = false;
    }

    public void resumeTracking() {
        isResumed = true;
    }
}
