package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows a file's thumbnail, and its content view for archives; by default the file itself is the picture
 * and there is no content view.
 */
public class ThumbnailLoader {

    public void showThumbnail(String filePath, ImageView pic) {
        pic.setImageURI(Uri.fromFile(new File(filePath)));
    }

    public void showZipView(String filePath, View view) {
    }
}
