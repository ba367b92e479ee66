/*
 * Starts the SDK in two steps: init subscribes this singleton to EventBus and calls startInit,
 * which configures SdkManager.INSTANCE and posts a retry task, then initSdk calls
 * SdkManager.INSTANCE.start. Either an InitReadyEvent handled on the main thread or that retry
 * triggers initSdk. The AtomicBoolean flags keep each step from repeating once it has completed.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppInitializer {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile AppInitializer instance;

    public Context appContext;
    public Runnable pendingTask;
    public AtomicBoolean initStarted = new AtomicBoolean(false);
    public AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    /**
     * Set by initEvent; startInit reads it to pick a retry delay of 0 ms instead of 2000 ms.
     */
    public AtomicBoolean eventReceived = new AtomicBoolean(false);

    public static void unregisterEventBus() {
        EventBus.getDefault().unregister(getInstance());
    }

    public static void registerEventBus() {
        EventBus.getDefault().register(getInstance());
    }


    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }


    /**
     * 收到初始化事件后执行 SDK 初始化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initEvent(InitReadyEvent event) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        eventReceived.set(true);
        // pendingTask is only set at the end of startInit, so a null value means configuration has
        // not finished and the start is left to the retry.
        if (pendingTask != null) {
            initSdk(appContext);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * 外部调用入口，传入 Application
     */
    public void init(Context app) {
        if (app == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // After startInit has completed, later calls return here before registering with EventBus
        // again.
        if (initStarted.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        registerEventBus();
        startInit(app);
    }

    /**
     * 执行 SDK 初始化
     */
    public final void initSdk(Context app) {
        if (app == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        if (sdkInitialized.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        SdkManager.INSTANCE.start(app); // 只调用一次
        sdkInitialized.set(true);
        // The event is no longer needed once the SDK has started.
        unregisterEventBus();
    }

    /**
     * Retry body: starts the SDK with the context saved in startInit unless the event already did.
     */
    public final void onRetryTimeout() {
        if (!sdkInitialized.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            initSdk(appContext);
        }
    }

    public final void startInit(Context app) {
        if (initStarted.get()) {
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        appContext = app;
        SdkConfig config = new SdkConfig();
        config.setDebug(false);
        config.setChannel(AppContext.getChannel());
        config.setAutoInit(true);
        config.setMultiProcess(true);
        config.setDeviceIdSupplier(new DeviceIdSupplier() {
            @NonNull
            @Override
            public String get() {
                StringDecoder.decode("");
                String result = StringDecoder.decode("") + AppContext.getDeviceInfo().getId();
                result = AppContext.getDeviceInfo().getId();
                return result;
            }
        });
        config.setEncodedIdSupplier(new EncodedIdSupplier() {
            @NonNull
            @Override
            public String get() {
                StringDecoder.decode("");
                String result = StringDecoder.decode("") + AppContext.encode(AppContext.getRawId());
                result = AppContext.encode(AppContext.getRawId());
                return result;
            }
        });
        // The cast requires the context passed to init to be an Application.
        SdkManager.INSTANCE.init((Application) app, config);
        initStarted.set(true);

        // 已收到初始化事件则立即执行，否则 2 秒后兜底初始化 SDK
        pendingTask = () -> AppInitializer.this.onRetryTimeout();
        // Example: with no event yet the delay is 2000 ms; if the event arrives meanwhile,
        // initEvent starts the SDK and the retry then finds sdkInitialized set and does nothing.
        MainThreadUtils.runDelayed(pendingTask, eventReceived.get() ? 0L : 2000L);

    }
}
