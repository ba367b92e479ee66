/*
 * Schedules a periodic statistics report and records a date-stamped entry. The chain starts at
 * startScheduling, which asks the task service for a delay or falls back to 300000 ms.
 * scheduleReport then starts a Timer when both the app's target SDK and the device are at S or
 * later, and otherwise a ReportTask with request code 4. Both repeat every 25 minutes and call
 * runReport. The timer and reporter are shared static state, so scheduling again cancels the
 * earlier run before starting a new one.
 */
package unnamed;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 统计定时启动类
 */
public class ReportScheduler {

    public static final String datePattern = StringDecoder.decode("");

    /**
     * Created once and reused; rescheduling cancels its request code 4 instead of building a new
     * one.
     */
    public static ReportTask reporter;
    /**
     * Set only on the S-and-later path; each scheduleReport there replaces it.
     */
    public static Timer timer;

    public static void runReport() {
        // Collecting and tracking are skipped when no application is set, but the record below is
        // still saved.
        if (AppContext.getApplication() != null) {
            ReportManager.getInstance().collectData();

            JSONObject params = new JSONObject();
            ReportHelper.track(StringDecoder.decode(""), params);
        }

        // Runs on the Timer thread or the ReportTask callback thread, not necessarily the
        // caller's.
        String currentDate = currentDate();
        String paramKey = StringDecoder.decode("");
        String strRecord = currentDate + paramKey;
        saveRecord(strRecord);
    }

    public static String currentDate() {
        Date now = new Date();
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe,
        // between the timer thread and other callers.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.format(now);
    }

    /**
     * 兼容Android12的作法
     */
    public static void scheduleReport(long intervalMillis) {
        // The record is saved at scheduling time as well as at each tick.
        String currentDate = currentDate();
        String paramKey = StringDecoder.decode("");
        String strRecord = currentDate + paramKey;
        saveRecord(strRecord);

        // Dereferences the application directly, so this must run only after AppContext has one.
        int targetSdkVersion = AppContext.getApplication().getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cancelling first keeps two timers from firing the report at once.
            if (timer != null){
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runReport();
                }
            }, intervalMillis, 25 * 60 * 1000 /* 25分 */);
        } else {
            if (reporter != null) {
                reporter.cancel(4);
            } else {
                reporter = ReportFactory.getInstance(AppContext.getApplication()).create(StringDecoder.decode(""));
            }

            reporter.schedule(4, intervalMillis, 25 * 60 * 1000, true, new ReportTask.ReportCallback() {
                @Override
                public void onTick(int requestCode) {
                    runReport();
                }
            });
        }
    }

    public static void startScheduling() {
        if (AppContext.getFastStore().getTaskService() != null) {
            AppContext.getFastStore().getTaskService().fetchDelay(new TaskService.InitSyncCallback() {
                @Override
                public void onInitializationCompleted(long provideDelay) {
                    // A delay of zero or less falls back to 300000 ms.
                    scheduleReport(provideDelay > 0 ? provideDelay : 300000L);
                }
            });
        } else {
            scheduleReport(300000L);
        }
    }

    public static void saveRecord(String record) {
        if (AppContext.isDebug()) {
            StringDecoder.decode("");
        }

        FastStore fastStore = AppContext.getFastStore();

        boolean trackRecord = false;
        // A missing store counts as recording disabled.
        if (fastStore != null ) {
            trackRecord = fastStore.isRecordEnabled();
        }

        if (trackRecord) {
            DebugFlags.getInstance(datePattern).append(record);
        }
    }

}
