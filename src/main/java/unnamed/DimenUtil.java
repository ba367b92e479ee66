package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Converts dp to pixels on this device's screen.
 */
public class DimenUtil {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
