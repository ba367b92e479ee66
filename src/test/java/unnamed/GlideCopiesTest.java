/*
 * Tests the image-loading pieces built on Glide: the hardware-bitmap policy, notification and
 * ImageView targets that receive a finished bitmap, and a Uri model loader placed ahead of Glide's
 * own. A GIF frame decoder fed by Glide's StandardGifDecoder is checked too. All tests run under
 * Robolectric, sharing the Application context and one small bitmap.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideCopiesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * A 4×4 bitmap is enough, because the targets are checked only for showing this same bitmap
     * object.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    @Test
    public void hardwareConfigOnlyForSafeUnrotatedDecodes() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With the last flag true, the policy refuses and leaves opts untouched, as the next line
        // checks.
        assertFalse(HardwareConfigPolicy.getInstance().tryHardwareConfig(200, 200, opts, true, true));
        assertNotEquals(Bitmap.Config.HARDWARE, opts.inPreferredConfig);
        // With that flag false, the same request is accepted and inPreferredConfig becomes
        // HARDWARE.
        assertTrue(HardwareConfigPolicy.getInstance().tryHardwareConfig(200, 200, opts, true, false));
        assertEquals(Bitmap.Config.HARDWARE, opts.inPreferredConfig);
    }

    @Test
    public void notificationTargetSetsBitmapAndReposts() {
        RemoteViews views = new RemoteViews(ctx.getPackageName(), android.R.layout.activity_list_item);
        Notification n = new Notification.Builder(ctx, "c").setSmallIcon(android.R.drawable.ic_delete).build();
        // The target puts the bitmap into the icon view of the RemoteViews, then posts the
        // notification again under id 7.
        new NotificationTarget(ctx, android.R.id.icon, views, n, 7).onResourceReady(bitmap, null);
        assertSame(n, shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(7));
        // Inflating the RemoteViews shows whether the bitmap really reached the icon view.
        ImageView icon = views.apply(ctx, new FrameLayout(ctx)).findViewById(android.R.id.icon);
        assertSame(bitmap, ((BitmapDrawable) icon.getDrawable()).getBitmap());
    }

    @Test
    public void uriLoaderRoutesHttpToUrlLoader() {
        Registry registry = Glide.get(ctx).getRegistry();
        // Prepending puts this loader first among the Uri loaders, so get(0) returns it.
        registry.prepend(Uri.class, InputStream.class, new UriModelLoader.StreamFactory());
        ModelLoader<Uri, ?> loader = registry.getModelLoaders(Uri.parse("https://h.test/a.png")).get(0);
        assertTrue(loader instanceof UriModelLoader);
        // The source key is the URL text itself.
        assertEquals("https://h.test/a.png", loader.buildLoadData(Uri.parse("https://h.test/a.png"), 8, 8, new Options()).sourceKey.toString());
        // Only remote addresses are handled; a file URI is left to other loaders.
        assertFalse(loader.handles(Uri.parse("file:///sdcard/a.png")));
    }

    @Test
    public void gifDecoderGivesNextFrame() {
        // 1x1 GIF, one frame, colour table {red, black}, the pixel is index 0
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff, 0, 0, 0, 0, 0,
                0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(gif);
        // advance moves the decoder onto the first frame; without it there is no current frame to
        // render.
        decoder.advance();
        // get() unwraps the returned Resource into its Bitmap.
        Bitmap frame = new GifFrameDecoder(new BitmapPoolAdapter()).decode(decoder, 1, 1, new Options()).get();
        assertEquals(Color.RED, frame.getPixel(0, 0));
    }

    @Test
    public void imageViewTargetShowsBitmap() {
        ImageView iv = new ImageView(ctx);
        new ImageViewBitmapTarget(iv).onResourceReady(bitmap, null);
        assertSame(bitmap, ((BitmapDrawable) iv.getDrawable()).getBitmap());
    }
}
