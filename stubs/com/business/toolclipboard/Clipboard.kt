package com.business.toolclipboard

import android.app.Application

/**
 * Stand-in for the clipboard tool SDK (not to be had here): it keeps the app and the report address it is
 * given; the reports themselves go to the SDK's host, which is not reachable here.
 */
object Clipboard {

    var application: Application? = null
        private set
    var reportUrl: String? = null
        private set

    fun init(app: Application, url: String) {
        application = app
        reportUrl = url
    }

    fun init() {
    }
}
