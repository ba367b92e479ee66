package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewBitmapTarget extends BaseImageTarget<Bitmap> {
    public ImageViewBitmapTarget(ImageView iv) {
        super(iv);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
