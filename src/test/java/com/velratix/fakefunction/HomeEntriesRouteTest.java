package com.velratix.fakefunction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each Home entry's path, navigated with ARouter as Home does, opens its tool page. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesRouteTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void eachEntryPathOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        String[] titles = app.getResources().getStringArray(com.meldaria.gtsenthra.R.array.home_entry_titles);
        String[] paths = app.getResources().getStringArray(com.meldaria.gtsenthra.R.array.home_entry_paths);
        assertEquals(16, paths.length);
        assertEquals(paths.length, titles.length);
        for (String path : paths) {
            ARouter.getInstance().build(path).navigation();
            String opened = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
            assertEquals(path.substring(path.lastIndexOf('/') + 1), opened.substring(opened.lastIndexOf('.') + 1));
        }
    }
}
