package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;

import com.alibaba.fastjson.JSON;
import com.velratix.notification.bean.PushBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServerStub;

/** Once the user has agreed, the app's 15-minute task (scheduled by the Application) fetches the push list from the server stand-in, stores it, starts the 30 s timer; a push shows up to its daily count. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    @After
    public void tearDown() {
        PushManager.INSTANCE.cancelTimer();
        AppServerStub.stop();
    }

    @Test
    public void appTaskFetchesStoresAndStartsTimer() throws Exception {
        PushManager.INSTANCE.cancelTimer(); // a timer left by an earlier test's app
        AppServerStub.start();
        ActivityChecks.savePrivacyResult(null, true); // the task waits for consent
        Loops.until(() -> PushManager.INSTANCE.getTimerSubscription() != null);
        assertEquals(1L, JSON.parseArray(FlagStore.getString(""), PushBean.class).get(0).id);
        assertEquals(1, AppServerStub.hits(""));
    }

    @Test
    public void aPushIsShownOnlyUpToItsDailyCount() {
        Application app = RuntimeEnvironment.getApplication();
        PushBean bean = new PushBean();
        bean.id = 7;
        bean.showTimes = 1;
        assertTrue(PushManager.INSTANCE.shouldShow(bean));
        NotificationHelper.show(app, bean);
        assertNotNull(app.getSystemService(NotificationManager.class).getActiveNotifications()[0]);
        assertFalse(PushManager.INSTANCE.shouldShow(bean));
    }
}
