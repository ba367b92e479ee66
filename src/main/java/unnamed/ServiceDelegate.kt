/*
 * Implements AdServiceApi by forwarding each override either to an initializer object or to the
 * o0OoOo0 member of PushServiceImpl or FiveServiceImpl, and it holds no state of its own. The
 * class is abstract. initAdSetup calls createAdSetup with the application and passes the result,
 * together with the debug flag, to AdSetupManager.setupAds.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.telravik.tool.network.response.IResponse
import com.noah.tool.launch.FiveServiceImpl
import com.noah.tool.launch.PushServiceImpl

abstract class ServiceDelegate() : AdServiceApi {

    override fun initCore(application: Application?) {
        AdCoreInitializer.initCore(application)
    }

    override fun setupAdInitializer(
            application: Application?
    ) {
        AdInitializer.initAdCore(application)
    }

    override fun initAdSdk(application: Application?, debug: Boolean) {
        AdInitializer.initAds(application, debug)
    }

    override fun initAdAndPush(application: Application?) {
        // The ad platform setup runs before the push call, and the push call does not receive the
        // application.
        AdInitializer.initAdPlatform(application)
        PushServiceImpl.o0OoOo0.o000OoOO()
    }

    override fun initAdSetup(
            application: Application?,
            debug: Boolean
    ) {
        AdSetupManager.setupAds(application, debug, createAdSetup(application))
    }

    override fun attachFiveService(
            context: Context?
    ) {
        FiveServiceImpl.o0OoOo0.oO0oO0oO(context)
    }

    override fun requestFiveService(
            context: Context?,
            listener: IResponse<Boolean>?
    ) {
        // The context and listener are passed through unchanged, including null values.
        FiveServiceImpl.o0OoOo0.ooO0O0(
                context,
                listener
        )
    }

    override fun checkFiveService(
            listener: IResponse<Boolean>?
    ) {
        FiveServiceImpl.o0OoOo0.ooOoo0Oo(listener)
    }

    override fun startFiveService() {
        FiveServiceImpl.o0OoOo0.o0OoOooO()
    }

    override fun stopFiveService() {
        // Unlike the other five-service methods, this one invokes o0OoOo0 directly instead of
        // calling a member of it.
        FiveServiceImpl.o0OoOo0()
    }

    override fun reportFiveEvent(
            context: Context?,
            needShow: Boolean,
            eventType: String?,
            end: Boolean,
            listener: IResponse<Any>?
    ) {
        // All five arguments are forwarded in their declared order without any checks, so null
        // context, eventType or listener reach FiveServiceImpl unchanged.
        FiveServiceImpl.o0OoOo0.o000OoOO(
                context,
                needShow,
                eventType,
                end,
                listener
        )
    }

}
