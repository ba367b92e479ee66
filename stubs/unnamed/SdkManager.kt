package unnamed

import android.app.Application
import android.content.Context

/**
 * Stand-in for the third-party SDK that AppInitializer starts (not the real SDK): init keeps the
 * application and config; start asks the config's suppliers for the ids and counts the starts.
 */
object SdkManager {
    var application: Application? = null
    var config: SdkConfig? = null
    var startCount = 0
    var deviceId: String? = null
    var encodedId: String? = null

    fun init(app: Application, config: SdkConfig) {
        application = app
        this.config = config
    }

    fun start(context: Context) {
        deviceId = config?.deviceIdSupplier?.get()
        encodedId = config?.encodedIdSupplier?.get()
        startCount++
    }
}
