/*
 * Hides a view by setting it to GONE and does nothing for a null view.
 */
package unnamed;

import android.view.View;

/** View visibility helpers. */
public class ViewUtils {

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
