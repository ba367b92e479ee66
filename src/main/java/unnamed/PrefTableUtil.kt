package unnamed

/** The app's preference table (the same PrefsKeyHelper store AppSettings.prefTable forwards to). */
object PrefTableUtil {

    @JvmStatic
    fun RQ(): PrefTableUtil = this

    fun putBoolean(key: String?, value: Boolean) = PrefsKeyHelper.putBoolean(key, value)

    fun getBoolean(key: String?, value: Boolean): Boolean = PrefsKeyHelper.getBoolean(key, value)

    fun putInt(key: String?, value: Int) = PrefsKeyHelper.putInt(key, value)

    fun getInt(key: String?, value: Int): Int = PrefsKeyHelper.getInt(key, value)
}
