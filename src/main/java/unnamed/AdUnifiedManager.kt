/*
 * Loads a native ad into a caller's container, picks ad slot IDs, and pulls two server settings
 * into preferences. fetchUserGroup and fetchAppConfig send requests whose callbacks,
 * UserGroupResponse and AdConfigResponse, write a boolean and two ints under the keys declared
 * below. getGroupAdId, getBannerAdId and getInterstitialAdId read that boolean on every call, so
 * they return their second ID until a reply whose value equals "1" has been saved. loadAd builds
 * an XYAdHandler whose AdLoadListener shows, empties, hides or fades in the container as the ad
 * moves through its lifecycle.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse
import com.lorvaria.base.ad.style.ResultAdStyle
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref

object AdUnifiedManager {

    private const val TAG = "AdUnifiedManager"

    /**
     * 获取用户所属分组
     */
    fun fetchUserGroup() {
        HttpClient2.newRequest(ApiUrls.buildUrl("tool-ad-service/api/userGroup/getUserGroup"))
                .enqueue(UserGroupResponse())
    }

    /**
     * 加载广告并渲染到指定容器
     */
    fun loadAd(
            activity: Activity,
            viewGroup: ViewGroup,
            originalAdId: String,
            defaultAdId: String,
            adStyle: String
    ) {

        // Returns with nothing loaded when the activity check fails or when
        // AppState.isAppForeground() reports true, and both checks run before any handler is
        // created.
        if (ActivityChecks.isActivityInvalid(activity) || AppState.isAppForeground()) {
            return
        }

        // The listener needs the handler, but the handler's constructor needs the listener, so an
        // empty Ref is given to the listener first and filled once construction finishes.
        val adHandlerRef = Ref.ObjectRef<XYAdHandler>()
        val adHandler = XYAdHandler(
                viewGroup.context,
                XYAdRequest(
                        originalAdId
                ),
                AdStatistics().apply {
                    // Only the exact strings "HomeAdStyle" and "ResultAdStyle" install a render
                    // factory, and any other adStyle leaves AdStatistics without one set here; the
                    // index and nativeAd passed to the factory reach the create methods, which do
                    // not use them.
                    if (adStyle == "HomeAdStyle") {
                        setRenderFactory { index, context, adParentView, nativeAd ->
                            createHomeAdRender(
                                    index,
                                    context,
                                    adParentView,
                                    nativeAd
                            )
                        }
                    } else if (adStyle == "ResultAdStyle") {
                        setRenderFactory { index, context, adParentView, nativeAd ->
                            createResultAdRender(
                                    index,
                                    context,
                                    adParentView,
                                    nativeAd
                            )
                        }
                    }
                    // Runs whatever the style is, so the container is attached even when no
                    // factory was set.
                    attachContainer(viewGroup)
                },
                AdLoadListener(viewGroup, adHandlerRef, activity, originalAdId)
        )
        // Set before o0o0o00O() so that any onAdLoaded callback finds the handler; with a null
        // element, the safe call in onAdLoaded would skip Ooo0Oo0.
        adHandlerRef.element = adHandler
        adHandler.o0o0o00O()

    }

    /**
     * Links the ad lifecycle to the container's visibility: hidden on close, made visible and
     * emptied on load, and faded in on a successful show, while the error callbacks only defer to
     * AdListener2.
     */
    class AdLoadListener(
            val group: ViewGroup,
            val ref: Ref.ObjectRef<XYAdHandler>,
            val activity: Activity,
            val adId: String
    ) : AdListener2() {
        override fun onAdShowError(error: AdError?) {
            super.onAdShowError(error)
        }

        override fun onAdClosed() {
            super.onAdClosed()
            group.visibility = View.GONE
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            group.visibility = View.VISIBLE
            // Children from an earlier load are removed before Ooo0Oo0 receives the activity, so
            // old views do not stay in the container.
            group.removeAllViews()
            ref.element?.Ooo0Oo0(activity)
        }

        override fun onAdShowFailed() {
            super.onAdShowFailed()
        }

        override fun onAdShowSuccess() {
            super.onAdShowSuccess()
            ViewHelper.fadeInView(group)
        }

        override fun onAdFailed(error: String?) {
            super.onAdFailed(error)
        }
    }

    fun getHomeAdId(): String {
        return "34013"
    }

    fun getResultAdId(): String {
        return "40014"
    }

    fun getSplashAdId(): String {
        return "34014"
    }

    /**
     * 创建首页广告布局
     */
    private fun createHomeAdRender(
            index: Int,
            context: Context,
            adParentView: ViewGroup,
            nativeAd: NativeAdData?
    ): INativeAdRender {
        val homeAdStyle = HomeAdStyle(
                context,
                adParentView
        )
        return homeAdStyle
    }

    /**
     * 创建结果广告布局
     */
    private fun createResultAdRender(
            index: Int,
            context: Context,
            adParentView: ViewGroup,
            nativeAd: NativeAdData?
    ): INativeAdRender {
        val resultAdStyle = ResultAdStyle(
                context,
                adParentView
        )
        return resultAdStyle
    }


    fun getFeedAdId(): String {
        return "40013"
    }

    fun getGroupAdId(): String {
        // When the flag is false, which is the default if nothing was ever saved, the second ID is
        // chosen; the flag is read from preferences on each call.
        return if (getUserGroupFlag()) "30063" else "20008"
    }

    fun getBannerAdId(): String {
        return if (getUserGroupFlag()) "30064" else "30060"
    }

    fun getInterstitialAdId(): String {
        return if (getUserGroupFlag()) "30062" else "30037"
    }


    fun getDefaultAdId(): String {
        return "1815"
    }


    /**
     * 更新广告配置
     */
    fun fetchAppConfig() {
        val request = HttpClient2
                .newRequest(ApiUrls.buildUrl("tool-appbase-service/api/commonAppConfig/getAppCommonConfig"))
        // Sent as the "code" parameter, and AdConfigResponse then reads priority and timeout from
        // the configValue of the reply.
        request.addParam("code", 10001)
        request.enqueue(AdConfigResponse())
    }

    private fun saveUserGroupFlag(flag: Boolean) {
        PrefTableUtil.RQ()
                .putBoolean(KEY_GET_USER_GROUP, flag)
    }

    private fun getUserGroupFlag(): Boolean {
        return PrefTableUtil.RQ()
                .getBoolean(KEY_GET_USER_GROUP, false)
    }


    /**
     * Stores the config priority under KEY_OVERTIME_1, while saveOvertimeTwo stores timeout under
     * KEY_OVERTIME_2; nothing in this object reads either value back.
     */
    private fun saveOvertimeOne(priority: Int) {
        PrefTableUtil.RQ()
                .putInt(KEY_OVERTIME_1, priority)
    }


    private fun saveOvertimeTwo(timeout: Int) {
        PrefTableUtil.RQ()
                .putInt(KEY_OVERTIME_2, timeout)
    }

    private const val KEY_GET_USER_GROUP: String = "KEY_GET_USER_GROUP"
    private const val KEY_OVERTIME_1: String = "KEY_AD_CONFIG_OVERTIME_1"

    private const val KEY_OVERTIME_2: String = "KEY_AD_CONFIG_OVERTIME_2"


    /**
     * 获取用户所属分组
     */
    class UserGroupResponse : IResponse<JSONObject> {
        override fun onSuccess(data: JSONObject) {
            try {
                // The flag becomes true only when the "value" string equals "1": "1" gives true,
                // while "0" or "true" gives false. Any exception is swallowed, and the flag stored
                // earlier stays as it was.
                saveUserGroupFlag(
                        data.getString("value").equals("1")
                )
            } catch (e: Exception) {
            }
        }

        override fun onFailure(code: String, msg: String) {

        }
    }


    /**
     * 更新广告配置
     */
    class AdConfigResponse : IResponse<JSONObject> {
        override fun onSuccess(data: JSONObject) {
            try {
                // configValue is a JSON string nested in the reply, so it is parsed here and
                // parsed again for timeout; both fields must be integer strings, for example "3"
                // becomes 3.
                val priority =
                    JSON.parseObject(data.getString("configValue")).getString("priority")
                val priority2 = Integer.parseInt(priority)
                saveOvertimeOne(priority2)

                val timeoutConfig =
                    JSON.parseObject(data.getString("configValue")).getString("timeout")
                // Priority has already been saved at this point, so a timeout that does not parse
                // still leaves the new priority stored while KEY_OVERTIME_2 keeps its old value.
                val timeout = Integer.parseInt(timeoutConfig)
                saveOvertimeTwo(timeout)
            } catch (e: Exception) {
            }
        }

        override fun onFailure(code: String, msg: String) {

        }
    }

}
