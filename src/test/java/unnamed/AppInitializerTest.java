package unnamed;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The SDK starts once, on InitReadyEvent, and neither the 2 s fallback nor a later event starts it again. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void sdkStartsOnceOnTheEvent() {
        AppInitializer.unregisterEventBus(); // an earlier test's app may have started one
        AppInitializer.instance = null;
        int starts = SdkManager.INSTANCE.getStartCount();
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(starts, SdkManager.INSTANCE.getStartCount());
        EventBus.getDefault().post(new InitReadyEvent());
        Loops.idle(Duration.ZERO);
        assertEquals(starts + 1, SdkManager.INSTANCE.getStartCount());
        assertEquals(AppContext.getRawId(), SdkManager.INSTANCE.getDeviceId());
        Loops.idle(Duration.ofSeconds(3));
        EventBus.getDefault().post(new InitReadyEvent());
        assertEquals(starts + 1, SdkManager.INSTANCE.getStartCount());
    }
}
