package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppInitializer {

    public static volatile AppInitializer instance;

    public Context appContext;
    public Runnable pendingTask;
    public AtomicBoolean initStarted = new AtomicBoolean(false);
    public AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    public AtomicBoolean eventReceived = new AtomicBoolean(false);

    public static void unregisterEventBus() {
        EventBus.getDefault().unregister(getInstance());
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }

    public static void registerEventBus() {
        EventBus.getDefault().register(getInstance());
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
    }


    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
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
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (sdkInitialized.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        SdkManager.INSTANCE.start(app); // 只调用一次
        sdkInitialized.set(true);
        unregisterEventBus();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public final void onRetryTimeout() {
        if (!sdkInitialized.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            initSdk(appContext);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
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
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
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
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return result;
            }
        });
        SdkManager.INSTANCE.init((Application) app, config);
        initStarted.set(true);

        // 已收到初始化事件则立即执行，否则 2 秒后兜底初始化 SDK
        pendingTask = () -> AppInitializer.this.onRetryTimeout();
        MainThreadUtils.runDelayed(pendingTask, eventReceived.get() ? 0L : 2000L);

    }
}
