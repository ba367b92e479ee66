/*
 * Maintains the app's ongoing status-bar notification and reposts it on request. A single shared
 * instance, created on the first getInstance call, sets up the channel, registers a broadcast
 * receiver and builds the base Notification.Builder with a NotificationViewNew custom view.
 * notifyIfAllowed and notifyDefault repost through refreshNotification, which replaces the
 * custom-view notification. Unless the config disables it, they also call showNotification, which
 * posts a RemoteViews notification under id 9966. A display listener calls notifyIfAllowed when a
 * screen turns on, at most once per 15 minutes, and every post is checked about a second later to
 * see whether it is still active.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.Display;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.RomUtils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.widget.notification.NotificationViewNew;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

public class ResidentNotificationHelper {

    /**
     * Action of the broadcast PendingIntent that both builders use as their content intent. Both
     * create it with request code 0 and FLAG_UPDATE_CURRENT, so they resolve to the same
     * PendingIntent.
     */
    public static final String broadcastAction = StringDecoder.decode("");
    public String tag;
    public String summaryGroup;
    public String group;
    /**
     * Channel that every post goes to. It is static and mutable because ensureNotificationChannel
     * may switch it to another enabled channel, and each post copies it into channelInfo.id.
     */
    public static String channelId = StringDecoder.decode("");
    public Notification.Builder builder;
    public NotificationViewNew contentView;
    public ChannelConfig channelInfo = null;
    /**
     * Id of the custom-view notification. refreshNotification cancels and reposts under this id
     * with tag, and showNotification uses this value plus one as its click request code.
     */
    public int nextNotificationId = baseNotificationId;
    public static final int baseNotificationId = ((FeatureFlags2.Defaults) null).notificationId;
    /**
     * The base id, as text, becomes tag and, with decoded suffixes, the group and summary-group
     * keys set in the constructor.
     */
    public static final String baseGroupKey = String.valueOf(baseNotificationId);

    /**
     * Order matters here. The channel is created before anything is built or posted, and
     * buildBaseNotification must run before attachContentView because the latter calls
     * setVisibility and setContent on builder.
     */
    public ResidentNotificationHelper() {
        tag = baseGroupKey;
        summaryGroup = baseGroupKey + StringDecoder.decode("");
        group = baseGroupKey + StringDecoder.decode("");
        // channelInfo starts null, so a new ChannelConfig is always made here. IMPORTANCE_HIGH is
        // set only on Android N and later, where that constant exists.
        if (channelInfo == null) {
            channelInfo = new ChannelConfig(channelId, StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                channelInfo.importance = NotificationManager.IMPORTANCE_HIGH;
            }
        }
        NotificationPoster.getInstance(CommonApp.getInstance().getContext()).createChannel(channelInfo, true, true);
        //注册广播接收器
        ActionReceiver actionReceiver = new ActionReceiver();
        // Registered on the application context from CommonApp, so the receiver is not tied to any
        // activity.
        CommonApp.getInstance().getContext().registerReceiver(actionReceiver, new IntentFilter(StringDecoder.decode("")));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));

        buildBaseNotification();

        attachContentView();
    }

    /**
     * 当前通知渠道被关闭时，改用其他已开启的渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void ensureNotificationChannel(Context context) {
        // Acts only when the channel exists and its importance is 0 or less (IMPORTANCE_NONE is
        // 0). A missing or enabled channel leaves channelId unchanged.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        // 检查当前channelId是否有效
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        if (channel != null && channel.getImportance() <= 0) {
            // 如果渠道重要性为0（不显示），尝试使用其他可用渠道
            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            // Takes the first listed channel with importance above 0 and records its id in both
            // channelId and lastChannelId. If no channel is enabled, nothing changes.
            for (NotificationChannel ch : channels) {
                if (ch.getImportance() > 0) {
                    channelId = ch.getId();
                    lastChannelId = ch.getId();
                    break;
                }
            }
        }
    }

    public static ResidentNotificationHelper getInstance() {
        return InstanceHolder.get();
    }

    /**
     * INSTANCE is built when this holder class is initialized, which first happens on getInstance.
     * Class initialization runs once, so all callers share one helper.
     */
    public static class InstanceHolder {
        public static final ResidentNotificationHelper INSTANCE = new ResidentNotificationHelper();

        public static ResidentNotificationHelper get() {
            return INSTANCE;
        }
    }

    /**
     * Empty until ensureNotificationChannel switches channels. The liveness checks compare an
     * active notification's channel id against it to report posts that landed on the switched
     * channel.
     */
    public static String lastChannelId = "";

    /**
     * Each call adds another listener with its own throttle time. With a null handler, its
     * callbacks arrive on the calling thread's looper.
     */
    public static void registerDisplayListener(Context context) {
        if (context == null) return;
        DisplayManager dm = (DisplayManager) context.getSystemService(StringDecoder.decode(""));
        dm.registerDisplayListener(new DisplayStateListener(context), null);
    }

    public static class DisplayStateListener implements DisplayManager.DisplayListener {
        public final Context context;
        /**
         * Starts at 0, so the first screen-on always passes the 15-minute check.
         */
        public long lastNotifyTime;

        public DisplayStateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDisplayAdded(int i) {

        }

        @Override
        public void onDisplayChanged(int displayId) {
            DisplayManager dm = (DisplayManager) context.getSystemService(StringDecoder.decode(""));
            Display display = dm.getDisplay(displayId);
            if (display == null) return;

            // Example: a screen-on at t=0 notifies. Another at 10 minutes is 600000 ms, below
            // 900000, and is ignored. One at 16 minutes notifies again and resets the time.
            if (display.getState() == Display.STATE_ON) {
                // 屏幕点亮
                // 触发条件
                if (System.currentTimeMillis() - lastNotifyTime < 15 * 60 * 1000) {
                    // 15分钟内不重复触发
                    return;
                } else {
                    // The time is recorded before notifying, so even a notify that throws starts a
                    // new 15-minute window.
                    lastNotifyTime = System.currentTimeMillis();

                    // Goes through the shared instance, so screen-on posts use the same
                    // notification, gate and channel as every other caller.
                    ResidentNotificationHelper.getInstance().notifyIfAllowed(StringDecoder.decode("")); // 调用公共方法触发弹出通知逻辑
                }
            }
        }

        @Override
        public void onDisplayRemoved(int i) {

        }
    }

    public static class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every received broadcast is first handed to the analytics SDK's receiver hook.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                StringDecoder.decode("").equals(intent.getAction());
            }
        }

    }

    /**
     * Posts a second notification, built from RemoteViews, under a decoded tag and the fixed id
     * 9966. It replaces the previous one with the same tag and id, then runs a liveness check with
     * its own events and counter.
     */
    public void showNotification(String source) {
        try {
            //先取消旧的通知
            NotificationPoster.getInstance(PackageNameHelper.getApplication()).cancel(StringDecoder.decode(""), 9966);
        } catch (Exception ignored) {
        }
        String key = StringDecoder.decode("");
        // For example, with nextNotificationId 100 the click PendingIntent uses request code 101.
        int requestCode = nextNotificationId + 1;
        //构造通知
        RemoteViews rv = new RemoteViews(PackageNameHelper.getApplication().getPackageName(), R.layout.notification_view2_layout);
        //配置通知跳转
        Intent clickIntent = new Intent(CommonApp.getInstance().getContext(), AppConfigHolder.getInstance().getConfig().getLaunchActivityClass());
        clickIntent.putExtra(key, StringDecoder.decode(""));
        //新建任务并清空原有任务栈
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Application application = PackageNameHelper.getApplication();
        // The analytics hooks before and after getActivity receive exactly the same context,
        // request code, intent and flags as the real call. FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing PendingIntent with that code.
        PushAutoTrackHelper.hookIntentGetActivity(application, requestCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent clickPendingIntent = PendingIntent.getActivity(application, requestCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(clickPendingIntent, application, requestCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Only taps on notify_layout launch the app's launch activity; the notification's own
        // content intent is the broadcast built below.
        rv.setOnClickPendingIntent(R.id.notify_layout, clickPendingIntent);
        Context context = CommonApp.getInstance().getContext();
        Intent deleteIntent = new Intent(broadcastAction);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bundle b = new Bundle();
        b.putString(key, StringDecoder.decode(""));

        // Same settings as buildBaseNotification, except that it joins group rather than
        // summaryGroup and is never a group summary.
        Notification.Builder builder = new Notification.Builder(CommonApp.getInstance().getContext())
                .setGroup(group)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(8)
                .setSmallIcon(AdSdk.getInstance().getNotificationIcon())
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setShowWhen(true)
                .setVibrate(new long[]{0})
                .setLights(0, 0, 0)
                .setSound(null)
                .setContentIntent(pi)
                .setExtras(b);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        builder.setContent(rv);

        // Copies the current channelId, which ensureNotificationChannel may have changed, into the
        // config that post uses.
        channelInfo.id = channelId;

        if (source.equals(StringDecoder.decode(""))) {
            EventTracker.trackShowPosted();
        }


        String tmp = StringDecoder.decode("");
        String logInfo = tmp + channelId + StringDecoder.decode("") + channelInfo.id;
        NotificationPoster.getInstance(PackageNameHelper.getApplication()).post(StringDecoder.decode(""), 9966, channelInfo, builder, false, true);

        // About one second after posting, and only on API 23 and later, where
        // getActiveNotifications exists, this scans the active notifications for ones whose extras
        // carry the decoded marker. Each match can report the show-alive events.
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断通知是否存活，6.0使用
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StatusBarNotification[] notifications = NotificationPoster.getInstance(PackageNameHelper.getApplication()).getNotificationManager().getActiveNotifications();
                        for (StatusBarNotification nt : notifications) {
                            if (nt.getNotification() != null && nt.getNotification().extras != null && nt.getNotification().extras.getString(StringDecoder.decode("")) != null) {
                                if (String.valueOf(nt.getNotification().extras.getString(StringDecoder.decode(""))).equals(StringDecoder.decode(""))) {
                                    if (source.equals(StringDecoder.decode(""))) {
                                        EventTracker.trackShowAlive();
                                    }
                                    // Counted events fire only while the stored show-alive count
                                    // is 10 or less. For example, from a stored 0, counts 0
                                    // through 10 report (eleven in all), and afterwards only the
                                    // uncounted event remains.
                                    if (AppSettings.getShowAliveCount() <= 10) {
                                        EventTracker.trackShowAliveCounted();
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            if (nt.getNotification().getChannelId() != null && !nt.getNotification().getChannelId().isEmpty()) {
                                                if (nt.getNotification().getChannelId().equals(lastChannelId)) {
                                                    EventTracker.trackShowAliveOnLastChannel();
                                                }
                                            }
                                        }
                                        AppSettings.setShowAliveCount(AppSettings.getShowAliveCount() + 1);
                                    }
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);
    }


    /**
     * Skipped only when AppState reports both restricted and restriction active. For example,
     * restricted but inactive still posts.
     */
    public void notifyIfAllowed(String source) {

        if (!AppState.isRestricted() || !AppState.isRestrictionActive()) {
            // On Vivo ROMs with Android O or later, the channel is checked first so that this post
            // goes to an enabled channel.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && RomUtils.isVivo())) {
                ensureNotificationChannel(CommonApp.getInstance().getContext());
            }

            // 真正弹出系统通知
            refreshNotification(source);
            // refreshNotification always runs. showNotification adds the second notification only
            // when the config has not disabled custom notifications.
            if (!AppConfigHolder.getInstance().getConfig().isCustomNotificationDisabled()) {
                showNotification(source);
            }
        }
    }

    /**
     * Replaces the builder field with a new one that carries the broadcast content intent and the
     * marker extras. The new builder has no content view, so attachContentView must follow. On
     * ROMs other than Xiaomi it is made the summary of summaryGroup.
     */
    public final void buildBaseNotification() {
        Intent deleteIntent = new Intent(broadcastAction);
        Context context = CommonApp.getInstance().getContext();
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, 0, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String key = StringDecoder.decode("");
        Bundle b = new Bundle();
        b.putString(key, StringDecoder.decode(""));
        //使用builder生成
        builder = new Notification.Builder(CommonApp.getInstance().getContext())
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(8)
                .setSmallIcon(AdSdk.getInstance().getNotificationIcon())
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setShowWhen(true)
                .setVibrate(new long[]{0})
                .setLights(0, 0, 0)
                .setSound(null)
                .setContentIntent(pi)
                .setExtras(b);
        if (!RomUtils.isXiaomi()) {
            //将notification属于某一组
            builder.setGroup(summaryGroup).setGroupSummary(true);
        }
    }

    /**
     * 某些情况需要一个默认样式的Notification
     */
    public void notifyDefault() {
        // Same gate and sequence as notifyIfAllowed, but with a decoded default source instead of
        // one from the caller.
        if (!AppState.isRestricted() || !AppState.isRestrictionActive()) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && RomUtils.isVivo())) {
                ensureNotificationChannel(CommonApp.getInstance().getContext());
            }

            refreshNotification(StringDecoder.decode(""));
            if (!AppConfigHolder.getInstance().getConfig().isCustomNotificationDisabled()) {
                showNotification(StringDecoder.decode(""));
            }
        }
    }

    public void refreshNotification(String source) {
        //先取消旧的通知
        try {
            // Cancels by tag and the current id. Failures are ignored so that the repost still
            // happens.
            NotificationPoster.getInstance(PackageNameHelper.getApplication()).cancel(tag, nextNotificationId);
        } catch (Exception ignored) {
        }

        //构造通知
        NotificationViewNew.Companion.setSource(source);
        // The old view is released and the field cleared because ensureContentView builds a view
        // only when contentView is null. Without clearing, the released view would be attached
        // again.
        if (getContentView() != null) {
            getContentView().release();
            this.contentView = null;
        }
        // A fresh builder is needed because attachContentView puts the new view on whichever
        // builder is current.
        buildBaseNotification();
        attachContentView();
        NotificationViewNew contentView = getContentView();
        if (contentView != null) {
            contentView.refresh();
        }

        if (source.equals(StringDecoder.decode(""))) {
            EventTracker.trackRefreshPosted();
        }
        // As in showNotification, this picks up a channel switch made since the last post.
        channelInfo.id = channelId;

        String tmp = StringDecoder.decode("");
        String logInfo = tmp + channelId + StringDecoder.decode("") + channelInfo.id;
        // Posted under the same tag and id that were cancelled above, so the notification is
        // replaced rather than duplicated.
        NotificationPoster.getInstance(PackageNameHelper.getApplication()).post(tag, nextNotificationId, channelInfo, builder, false, true);


        // Same one-second liveness check as showNotification, but with the refresh-alive events
        // and their own stored count, also counting only while that count is 10 or less.
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断通知是否存活，6.0使用
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StatusBarNotification[] notifications = NotificationPoster.getInstance(PackageNameHelper.getApplication()).getNotificationManager().getActiveNotifications();
                        for (StatusBarNotification nt : notifications) {
                            if (nt.getNotification() != null && nt.getNotification().extras != null && nt.getNotification().extras.getString(StringDecoder.decode("")) != null) {
                                if (String.valueOf(nt.getNotification().extras.getString(StringDecoder.decode(""))).equals(StringDecoder.decode(""))) {
                                    if (source.equals(StringDecoder.decode(""))) {
                                        EventTracker.trackRefreshAlive();
                                    }
                                    if (AppSettings.getRefreshAliveCount() <= 10) {
                                        EventTracker.trackRefreshAliveCounted();
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            if (nt.getNotification().getChannelId() != null && !nt.getNotification().getChannelId().isEmpty()) {
                                                if (nt.getNotification().getChannelId().equals(lastChannelId)) {
                                                    EventTracker.trackRefreshAliveOnLastChannel();
                                                }
                                            }
                                        }
                                        AppSettings.setRefreshAliveCount(AppSettings.getRefreshAliveCount() + 1);
                                    }
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);
    }

    /**
     * Needs builder to be set. It builds the view if required, makes it the builder's custom
     * content and marks the notification public on Lollipop and later.
     */
    public final void attachContentView() {
        this.contentView = ensureContentView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        NotificationViewNew contentView = this.contentView;
        if (contentView != null) {
            builder.setContent(contentView);
        }
    }

    public NotificationViewNew getContentView() {
        return contentView;
    }

    /**
     * Creates the view once and reuses it until refreshNotification clears the field. Xiaomi ROMs
     * get the small layout and all others the big one.
     */
    public NotificationViewNew ensureContentView() {
        if (contentView == null) {
            int layout = R.layout.notification_view_big_layout;
            // 小米系统使用小样式
            if (RomUtils.isXiaomi()) {
                layout = R.layout.notification_view_small_layout;
            }
            contentView = new NotificationViewNew(layout);
        }
        return contentView;
    }

}
