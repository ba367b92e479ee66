package unnamed

import com.alibaba.fastjson.JSONObject

/**
 * Loads the app's common config from the server ahead of the pages that read it.
 */
object ConfigPreloader {

    @Volatile
    var config: JSONObject? = null
        private set

    fun preload() {
        ConfigRequester.getInstance().request({ config = it }, { })
    }
}
