package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.blankj.utilcode.util.SizeUtils;
import com.meldaria.gtsenthra.R;
import com.meldaria.gtsenthra.testing.ShadowLiveWallpaper;
import com.velratix.wallpaper.WallpaperAnimActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/** The live wallpaper's overlay, drawn on the host's Canvas, and a tap on it opening the hand-off page. */
@RunWith(RobolectricTestRunner.class)
public class SphereBannerTest {

    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private final Rect sphere = new Rect(100, 200, 204, 304);

    @Before
    public void tenInTheMorning() {
        // a zone where it is 10:xx now, so the morning sphere (type 0) is the one chosen
        int offset = 10 - (int) (System.currentTimeMillis() / 3_600_000 % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset < -12 ? offset + 24 : offset)));
        SphereBanner.INSTANCE.setBannerEnabled(true); // as when the hand-off page has stopped (another test may leave it off)
        ShadowLiveWallpaper.drawable = new BitmapDrawable(app.getResources(), BitmapFactory.decodeResource(app.getResources(), R.drawable.app_icon));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private String draw() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
        SphereBanner.INSTANCE.drawOverlay(app, canvas, sphere, new Paint());
        return shadowOf(canvas).getDescription();
    }

    @Test
    public void drawsWallpaperThenSphereAtTheHostsRect() {
        // the hidden keys are one key: last launch, daily reset time and counters; last launch 31 min ago
        FlagStore.putLong("", System.currentTimeMillis() - 31 * 60 * 1000L);
        String drawn = draw();
        assertTrue(drawn, drawn.matches("(?s).*app_icon\n.*ic_levitated_sphere[12] at \\(100,200\\)"));
    }

    @Test
    public void tapOpensWallpaperPageAtTheSphereHeightThenHidesSphere() {
        SphereBanner.INSTANCE.launchByTimeOfDay(sphere);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WallpaperAnimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(252f - SizeUtils.dp2px(52f), next.getFloatExtra("", 0f), 0.01f);
        // launched just now: for 30 minutes only the wallpaper is drawn
        assertFalse(draw().contains("sphere"));
    }
}
