package com.lorvaria.base.utils

import unnamed.AppSettings

/**
 * The cleaner's settings: brings the daily counters up to date when a launch begins.
 */
object CleanerSpUtil {

    fun init() = refresh()

    fun refresh() {
        AppSettings.checkDailyReset()
    }
}
