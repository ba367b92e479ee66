/*
 * Tests VipTicketLaunchActivity against the server stub. Route starts go through ARouter from a
 * plain host activity, and the recorded intent then builds the splash, so the route table entry is
 * exercised too. The return from the paywall is simulated by calling onActivityResult(898, 898,
 * null) on a splash that has only been created. A member response leads to the pay-success dialog,
 * the wallpaper prompt and Home; with no active network only a toast appears. FeatureFlags2
 * statics and ARouter are reset after each test.
 */
package com.lorvaria.cleaner.launch.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.dialog.PaySuccessDialog;
import com.lorvaria.cleaner.home.HomeActivity;
import com.meldaria.gtsenthra.R;
import com.meldaria.gtsenthra.testing.Await;
import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServerStub;
import unnamed.ActivityChecks;
import unnamed.ApiUrls;
import unnamed.Endpoints;
import unnamed.FeatureFlags2;

/** The VIP-ticket splash: route start, the paywall's return (member and no network), the privacy policy link. */
@RunWith(RobolectricTestRunner.class)
public class VipTicketLaunchTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        AppServerStub.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppServerStub.stop();
        ARouter.getInstance().destroy();
        // Static VIP flags are cleared so a member state set in one test cannot reach the next.
        FeatureFlags2.isVip = false;
        FeatureFlags2.vipPageShown = false;
    }

    @Test
    public void routeStartOfAReturningUserShowsTheSplashAdThenHomeWithoutAskingForMembership() {
        ActivityChecks.savePrivacyResult(null, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // navigation(host) starts the page through the host, so the intent is recorded on the
        // host's shadow.
        ARouter.getInstance().build("/app/VipTicketLaunchActivity").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VipTicketLaunchActivity.class.getName(), intent.getComponent().getClassName());
        VipTicketLaunchActivity splash = Robolectric.buildActivity(VipTicketLaunchActivity.class, intent).setup().get();
        assertHomeStarted(splash);
        assertTrue(splash.startupView.adContainer.getChildCount() > 0);
        // Zero hits on both VIP endpoints together means no membership query was made.
        assertEquals(0, AppServerStub.hits(Endpoints.VIP_PATH) + AppServerStub.hits(Endpoints.PREFIX_VIP));
    }

    @Test
    public void routeStartWithAPathAndATypeItDoesNotKnowOpensThePathThenHome() {
        ActivityChecks.savePrivacyResult(null, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // path, type and from share the hidden (empty) key; the type names are hidden, so none matches
        ARouter.getInstance().build("/app/VipTicketLaunchActivity").withString("", "/fakefunction/WifiSecurityActivity").navigation(host);
        VipTicketLaunchActivity splash = Robolectric.buildActivity(VipTicketLaunchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertHomeStarted(splash); // the latest start
        assertEquals("com.velratix.fakefunction.WifiSecurityActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberBackFromThePaywallSeesPaySuccessThenWallpaperPromptThenHome() {
        // The stub now answers the VIP prefix with a member who is not permanent.
        AppServerStub.override(Endpoints.PREFIX_VIP, "{\"member\":true,\"permanentMember\":false,\"thresholdStatus\":false}");
        // Only create() is called, so just onCreate has run when the result arrives.
        VipTicketLaunchActivity splash = Robolectric.buildActivity(VipTicketLaunchActivity.class).create().get();
        // 898 is used as both the request and result code of the paywall's return.
        splash.onActivityResult(898, 898, null);
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvNumber)).getText().toString().startsWith("我知道了("));
        // A child in fl_ad means an ad was placed inside the dialog.
        assertTrue(((ViewGroup) dialog.findViewById(R.id.fl_ad)).getChildCount() > 0);
        // The dialog closes by itself; the test waits instead of clicking it.
        assertTrue(Await.until(() -> !dialog.isShowing()));
        ShadowActivity shadow = shadowOf(splash);
        assertTrue(Await.until(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult prompt = shadow.getNextStartedActivityForResult();
        // The same 1001 request code as the plain splash's wallpaper prompt.
        assertEquals(1001, prompt.requestCode);
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, null);
        assertHomeStarted(splash);
    }

    @Test
    public void withoutNetworkTheMembershipRecheckEndsInTheToast() {
        // With no active network info, the connectivity shadow reports the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        VipTicketLaunchActivity splash = Robolectric.buildActivity(VipTicketLaunchActivity.class).create().get();
        splash.onActivityResult(898, 898, null);
        assertTrue(Await.until(() -> ShadowToast.getLatestToast() != null));
        // No request to the VIP prefix means the recheck stopped before reaching the network.
        assertEquals(0, AppServerStub.hits(Endpoints.PREFIX_VIP));
        assertTrue(!splash.isFinishing() && ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void newUsersPrivacyPolicyLinkOpensThePolicyPage() {
        ActivityController<VipTicketLaunchActivity> splash = Robolectric.buildActivity(VipTicketLaunchActivity.class);
        assertThrows(StringIndexOutOfBoundsException.class, splash::setup); // Color.parseColor("") of the consent text
        AbstractPrivacyDialog<?> dialog = (AbstractPrivacyDialog<?>) splash.get().getSupportFragmentManager().getFragments().get(0);
        // privacyPolicySpan builds the clickable span; its onClick is called directly instead of
        // tapping the text.
        dialog.privacyPolicySpan(Color.BLUE).onClick(dialog.requireView());
        // The started page receives in htmlUrl the policy URL that ApiUrls builds from the
        // relative path.
        assertEquals(ApiUrls.getUrl("agreement/privacy.html"), shadowOf(splash.get()).getNextStartedActivity().getStringExtra("htmlUrl"));
    }

    private void assertHomeStarted(Activity splash) {
        // Waits for the splash to finish, then reads the most recent start, which must be Home.
        assertTrue(Await.until(splash::isFinishing));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
