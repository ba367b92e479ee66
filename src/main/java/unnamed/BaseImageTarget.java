package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** Glide's ImageViewTarget under the names ImageViewBitmapTarget uses: imageView, showBitmap. */
public abstract class BaseImageTarget<Z> extends ImageViewTarget<Z> {
    public final ImageView imageView;

    public BaseImageTarget(ImageView iv) {
        super(iv);
        imageView = iv;
    }

    @Override
    protected void setResource(Z resource) {
        showBitmap(resource);
    }

    public abstract void showBitmap(Z resource);
}
