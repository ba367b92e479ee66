/*
 * Glide resource decoder that turns the frame a GifDecoder currently points at into a pooled
 * Bitmap resource. It accepts every decoder and ignores the requested size and options.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A resource decoder that retrieves the next frame from a gif decoder as a bitmap.
 */
public final class GifFrameDecoder implements ResourceDecoder<GifDecoder, Bitmap> {

  /**
   * Pool that the returned resource gives the bitmap back to when it is recycled.
   */
  public final BitmapPool bitmapPool;

  public GifFrameDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
    // Accepts every source, so this decoder never declines a GifDecoder.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
    @NonNull GifDecoder source, int width, int height, @NonNull Options options)
    {
    // Does not advance the decoder, so the caller chooses which frame comes back; width, height
    // and options play no part.
    Bitmap result = source.getNextFrame();
    // Glide's obtain returns null for a null bitmap, so a frame that cannot be decoded yields no
    // resource instead of an exception.
    return BitmapResource.obtain(result, bitmapPool);
  }
}
