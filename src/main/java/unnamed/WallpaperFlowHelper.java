/*
 * Fetches a remote list of plaque configs and turns it into two stored boolean flags, then reports
 * a short result string to an optional callback. Users for whom AppState.isNatureUser is true get
 * "natureUser" with no request and no flag change. Failures and empty lists give "onFailure" and
 * leave the flags as they were. A non-empty list first clears both flags and then sets each one
 * whose function type appears, so the stored flags always match the latest non-empty list. The
 * getters and their aliases read those flags and default to false.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.network.response.IResponse;
import com.lorvaria.management.bean.PlaqueConfig;

import java.util.List;

public class WallpaperFlowHelper {

    /**
     * Keys into FlagStore shared by the fetch and all the getters.
     */
    public static String keySetWallpaper = "KEY_SET_WALLPAPER";
    public static String keyNewUserFlow = "KEY_NEW_USER_FLOW";
    /**
     * 清空数据
     */
    public static void clearFlags(){
        FlagStore.putBoolean(keySetWallpaper, false);
        FlagStore.putBoolean(keyNewUserFlow, false);
    }

    /**
     * Only delegates to clearFlags, so every successful refresh starts with both flags false.
     */
    public static void resetFlagsIfNeeded() {
        clearFlags();
    }

    /**
     * 拉取配置表中跟壁纸相关的信息
     */
    public static void fetchPlaqueConfig(FlowCallback callback) {
        // Returns before any network call, so these users keep whatever flags were stored before.
        if (AppState.isNatureUser()) {
            if (callback != null) {
                callback.onResult("natureUser");
            }
            return;
        }

        HttpClient2.request(ApiUrls.getUrl("tool-step-service/api/newCash/getTablePlaqueConfig"))
                .send(new IResponse<List<PlaqueConfig>>() {

                    @Override
                    public void onFailure(String code, String msg) {
                        String data = "步数充电功能配置接口请求失败！！！---code=" + code + "  msg=" + msg;
                        if (callback != null) {
                            // A request failure leaves stored flags untouched.
                            callback.onResult("onFailure");
                        }
                    }

                    @Override
                    public void onSuccess(List<PlaqueConfig> response) {
                        handlePlaqueList(response);
                    }

                    public void handlePlaqueList(List<PlaqueConfig> dataList) {
                        // Checked before the reset, so an empty or null list does not wipe earlier
                        // flags.
                        if (dataList == null || dataList.isEmpty()) {
                            if (callback != null) {
                                callback.onResult("onFailure");
                            }
                            return;
                        }

                        String s = "步数充电功能配置接口返回=" + JSON.toJSONString(dataList);

                        // 这里就是对状态或者标志位的刷新动作
                        resetFlagsIfNeeded();
                        // Example: types [4400, 1] leave the wallpaper flag true and the new-user
                        // flag false; repeated types just set the same flag again.
                        for (PlaqueConfig item : dataList) {
                            if (item.getFunctionType() == 4400) {
                                FlagStore.putBoolean(keySetWallpaper, true);
                            }

                            if (item.getFunctionType() == 7100) {
                                FlagStore.putBoolean(keyNewUserFlow, true);
                            }
                        }

                        String message = "荣耀是否设置壁纸=" + FlagStore.getBoolean(keySetWallpaper, false);

                        if (callback != null) {
                            // "onSuccess" is reported only after both flags are written.
                            callback.onResult("onSuccess");
                        }
                    }

                });
    }

    /**
     * 读取设置壁纸的开关
     */
    public static boolean isWallpaperSet() {
        // Reads false until a successful fetch has stored the key.
        return FlagStore.getBoolean(keySetWallpaper, false);
    }

    public static boolean isNewUserFlow() {
        return FlagStore.getBoolean(keyNewUserFlow, false);
    }

    /** The splash's name for {@link #isWallpaperSet()}. */
    public static boolean isWallpaperActive() {
        return isWallpaperSet();
    }

    /** The splash's name for {@link #isNewUserFlow()}. */
    public static boolean isFlowEnabled() {
        return isNewUserFlow();
    }

    public interface FlowCallback {

        void onResult(String result);

    }

}
