package com.lorvaria.cleaner.web

import android.webkit.JavascriptInterface

/**
 * The page's script side of Back: a page that handles Back itself says so through [setHandleBack]
 * (registered on the web view as "CustomWebInterface"), and Back is then handed to its script.
 */
object CustomWebInterface {

    @Volatile
    private var handleBack = false

    @JavascriptInterface
    fun setHandleBack(handle: Boolean) {
        handleBack = handle
    }

    fun shouldHandleBack(): Boolean = handleBack
}
