package unnamed;

import com.blankj.utilcode.util.RomUtils;

/** Whether the device offers the HMS advertising id (Huawei devices). */
public class ConsentChecker {

    public static boolean isSupported() {
        return RomUtils.isHuawei();
    }
}
