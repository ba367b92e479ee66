package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Clicks on an ad from outside its view: the click goes to the ad shown in the layout. */
public class AdExposureHelper {

    public static void handleAdClick(View adLayout) {
        if (adLayout instanceof ViewGroup && ((ViewGroup) adLayout).getChildCount() > 0) {
            ((ViewGroup) adLayout).getChildAt(0).performClick();
        }
    }
}
