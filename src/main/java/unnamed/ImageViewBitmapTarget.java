/*
 * A Glide target that places the decoded Bitmap directly into the wrapped ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class ImageViewBitmapTarget extends ImageViewTarget<Bitmap> {
    public ImageViewBitmapTarget(ImageView iv) {
        super(iv);
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        // The inherited view field is the ImageView passed to the constructor.
        view.setImageBitmap(bitmap);
    }
}
