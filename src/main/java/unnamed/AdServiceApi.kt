package unnamed

import android.app.Application
import android.content.Context
import com.telravik.tool.network.response.IResponse

/**
 * The app's side of the ad framework: the framework's start steps, its "five" service, and the setup the
 * app builds for it. The Application's start runs [initEarly] (attach) and [initStartup] (create).
 */
interface AdServiceApi {

    fun initCore(application: Application?)

    fun setupAdInitializer(application: Application?)

    fun initAdSdk(application: Application?, debug: Boolean)

    fun initAdAndPush(application: Application?)

    fun initAdSetup(application: Application?, debug: Boolean)

    fun attachFiveService(context: Context?)

    fun requestFiveService(context: Context?, listener: IResponse<Boolean>?)

    fun checkFiveService(listener: IResponse<Boolean>?)

    fun startFiveService()

    fun stopFiveService()

    fun reportFiveEvent(context: Context?, needShow: Boolean, eventType: String?, end: Boolean, listener: IResponse<Any>?)

    fun buildAdSetup(app: Application?): AdSetup

    /** The framework's name for [buildAdSetup]. */
    fun createAdSetup(app: Application?): AdSetup = buildAdSetup(app)

    fun initEarly(app: Application?) {
        initCore(app)
    }

    fun initLate(app: Application?) {}

    fun initStartup(app: Application?, restarting: Boolean) {
        val debug = DebugFlags.isDebug()
        setupAdInitializer(app)
        initAdSetup(app, debug)
        initAdSdk(app, debug)
        initAdAndPush(app)
    }
}
