/*
 * Fades a view in from fully transparent to opaque over 300 milliseconds.
 */
package unnamed;

import android.view.View;

/** View animations. */
public class ViewHelper {

    public static void fadeInView(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300L).start();
    }
}
