/*
 * Assembles the ad SDK configuration and runs the app's startup hooks on top of ServiceDelegate.
 * buildAdSetup fills an AdSetup builder from the debug and release flags, the channel, the app
 * name and fixed decoded strings. Its header provider and prepare callback both compute ApiUrls'
 * common parameters when they are called. initStartup runs the bootstrap initialisers only on a
 * first, unrestricted start and then runs StartupTasks in every case. getChannelFlag supplies a
 * 0-or-1 channel marker to the builder.
 */
package unnamed

import android.app.Application
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.application.CleanerApplication
import com.qq.e.R
import org.json.JSONObject

class AppDelegate : ServiceDelegate() {

    override fun buildAdSetup(app: Application?): AdSetup {
        // App info is published to AppContext only in debug builds.
        if (DebugFlags.isDebug()) {
            val info = AppInfo.from(app)
            AppContext.setAppInfo(info)
        }
        val builder = AdSetup.builder()
        builder.setDebug(DebugFlags.isDebug())
        // The test environment follows EnvChecker's release check, not the debug flag, so a
        // non-debug build can still run against the test environment.
        builder.setTestEnv(!EnvChecker.isRelease())
        builder.setProductId(StringDecoder.decode(""))
        builder.setAppKey(StringDecoder.decode(""))
        builder.setAppSecret(StringDecoder.decode(""))
        builder.setUserId("")
        builder.setPlatform(StringDecoder.decode(""))
        builder.setAppVersionName(StringDecoder.decode(""))
        // The channel here comes from the app argument, while getChannelFlag reads it through
        // CommonApp's instance.
        builder.setChannel(ChannelUtils.getChannel(app))
        builder.setSubChannel(StringDecoder.decode(""))
        builder.setAppVersionCode(105)
        // A null app gives a null app name here instead of throwing.
        builder.setAppName(app?.resources?.getString(R.string.app_name))
        builder.setShareAppId(StringDecoder.decode(""))
        builder.setShareAppSecret(StringDecoder.decode(""))
        builder.setThirdPartyAppId(StringDecoder.decode(""))
        // The parameters are taken from CleanerApplication's instance at the time the lambda runs,
        // not from the app argument.
        builder.setRequestHeaderProvider {
            val params: JSONObject = ApiUrls.getCommonParams(CleanerApplication.Companion.getInstance())
            params
        }
        builder.setEntryClass(EntryComponent::class.java)
        builder.setAutoInit(true)
        builder.setLogEnabled(DebugFlags.isDebug())
        builder.setPrepareCallback {
            ApiUrls.getCommonParams(CleanerApplication.Companion.getInstance())
        }
        builder.setConfigKey(StringDecoder.decode(""))
        builder.setConfigValue(StringDecoder.decode(""))
        builder.setChannelFlag(getChannelFlag())
        builder.setResultListener { success, message ->
            LogUtils.d(StringDecoder.decode("") + success + StringDecoder.decode("") + message)
        }
        builder.setExtraNames(arrayListOf(StringDecoder.decode("")))
        builder.setCacheEnabled(false)
        builder.setOaidEnabled(true)
        builder.setDeviceIdEnabled(true)
        builder.setBaseUrl(StringDecoder.decode(""))
        if ("".length > 0) {
            builder.setBackupUrl("")
        }
        val setup = builder.build()
        return setup
    }

    override fun initEarly(app: Application?) {
        super.initEarly(app)
    }

    override fun initLate(app: Application?) {
    }

    override fun initStartup(app: Application?, restarting: Boolean) {
        super.initStartup(app, restarting)
        // The three initialisers run only when this is not a restart and AppState is not
        // restricted; StartupTasks.run follows either way.
        if (!restarting && !AppState.isRestricted()) {
            AppBootstrap.initEmptyTwo(app)
            AppBootstrap.initEmptyOne(app)
            AppBootstrap.initPushService(app)
        }
        StartupTasks.run()
    }

    fun getChannelFlag(): Int {
        // String equals compares content, so the flag is 1 only when the channel matches the
        // decoded reference exactly, otherwise 0.
        val flag = if (ChannelUtils.getChannel(CommonApp.Companion.getInstance().getApplication())
                .equals(StringDecoder.decode(""))
        ) 1 else 0
        return flag
    }
}
