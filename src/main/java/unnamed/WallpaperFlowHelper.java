package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.network.response.IResponse;
import com.lorvaria.management.bean.PlaqueConfig;

import java.util.List;

public class WallpaperFlowHelper {

    public static String keySetWallpaper = "KEY_SET_WALLPAPER";
    public static String keyNewUserFlow = "KEY_NEW_USER_FLOW";
    /**
     * 清空数据
     */
    public static void clearFlags(){
        FlagStore.putBoolean(keySetWallpaper, false);
        FlagStore.putBoolean(keyNewUserFlow, false);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void resetFlagsIfNeeded() {
        clearFlags();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 拉取配置表中跟壁纸相关的信息
     */
    public static void fetchPlaqueConfig(FlowCallback callback) {
        if (AppState.isNatureUser()) {
            if (callback != null) {
                callback.onResult("natureUser");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        HttpClient2.request(ApiUrls.getUrl("tool-step-service/api/newCash/getTablePlaqueConfig"))
                .send(new IResponse<List<PlaqueConfig>>() {

                    @Override
                    public void onFailure(String code, String msg) {
                        String data = "步数充电功能配置接口请求失败！！！---code=" + code + "  msg=" + msg;
                        if (callback != null) {
                            callback.onResult("onFailure");
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onSuccess(List<PlaqueConfig> response) {
                        handlePlaqueList((List) response);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    public void handlePlaqueList(List<PlaqueConfig> dataList) {
                        if (dataList == null || dataList.isEmpty()) {
                            if (callback != null) {
                                callback.onResult("onFailure");
                            }
                            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                                System.out.print("fxxk kotlin");
                            }
                            return;
                        }

                        String s = "步数充电功能配置接口返回=" + JSON.toJSONString(dataList);

                        // 这里就是对状态或者标志位的刷新动作
                        resetFlagsIfNeeded();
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
                            callback.onResult("onSuccess");
                        }
                        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                            System.out.print("fxxk kotlin");
                        }
                    }

                });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 读取设置壁纸的开关
     */
    public static boolean isWallpaperSet() {
        boolean result = FlagStore.getBoolean(keySetWallpaper, false);
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print("fxxk kotlin");
        }
        return result;
    }

    public static boolean isNewUserFlow() {
        boolean result = FlagStore.getBoolean(keyNewUserFlow, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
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
