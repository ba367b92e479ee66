/*
 * Checks three ways into the web pages. The first routes to the common web activity by its ARouter
 * path, then reads the URL its web view loads and the result code it sets on finish. The second
 * presses back on a page opened with the screen-ad extra. The third checks the extras that the
 * customer-service page's static start helper puts on its intent. Each test reads the intent back
 * from a plain host activity and, where a page is needed, builds it from that intent with
 * Robolectric. tearDown clears the router between tests.
 */
package com.lorvaria.cleaner.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.web.OnlineCustomerServiceWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The common web page (paywall/agreements) and the customer-service page. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebPagesTest {

    @After
    public void tearDown() {
        // ARouter keeps one process-wide instance, so destroying it after each test stops routes
        // and state from carrying into the next test.
        ARouter.getInstance().destroy();
    }

    @Test
    public void routedWebPageLoadsItsUrlAndReturns898() {
        // the paywall's key for the URL is hidden (empty), as the splash sends it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/app/CleanerCommonWebActivity").withString("", "https://pay.example/h5/").navigation(host);
        // Under Robolectric, navigation(host) only records the intent instead of opening the page,
        // so it is read back here and used to build the page with the same extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CleanerCommonWebActivity.class.getName(), intent.getComponent().getClassName());
        CleanerCommonWebActivity page = Robolectric.buildActivity(CleanerCommonWebActivity.class, intent).setup().get();
        // The shadow WebView records load calls instead of rendering, so the last loaded URL is
        // the one the page's web fragment passed in from the extra.
        assertEquals("https://pay.example/h5/", shadowOf(page.getWebFragment().webContainer.getWebView()).getLastLoadedUrl());
        page.finish();
        // finish() sets the activity's result before it is destroyed, so the shadow already holds
        // the code the page reports to its caller.
        assertEquals(898, shadowOf(page).getResultCode());
    }

    @Test
    public void backOnAScreenAdPageWhoseAdIsSkippedClosesIt() {
        // the screen-ad switch under its hidden key; no consent yet, so the screen ad is skipped
        Intent intent = new Intent().putExtra("", true);
        CleanerCommonWebActivity page = Robolectric.buildActivity(CleanerCommonWebActivity.class, intent).setup().get();
        // With the screen ad skipped there is nothing for back to wait on, so the page is expected
        // to finish at once.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void customerServiceStartOpensItsPageWithItsUrlAndTitle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Calls the Kotlin companion object's start helper, which Java code reaches through the
        // Companion field.
        OnlineCustomerServiceWebViewActivity.Companion.start(host, "https://help.example/chat", "客服");
        Intent intent = shadowOf(host).getNextStartedActivity(); // the ad framework's web page reads these two extras
        assertEquals(OnlineCustomerServiceWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://help.example/chat", intent.getStringExtra("htmlUrl"));
        assertEquals("客服", intent.getStringExtra("title"));
    }
}
