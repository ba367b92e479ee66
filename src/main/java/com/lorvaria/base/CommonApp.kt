/*
 * Holds the app's process-wide singleton, created eagerly in the companion object. attachBase and
 * init store the contexts. getContext returns the application once init has run, and otherwise
 * falls back to the base context. getApplication throws a NullPointerException if init has not
 * run. The activity getters delegate to ActivityUtils.
 */
package com.lorvaria.base

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

/**
 * The process-wide holder of the application and its context.
 */
class CommonApp private constructor() {

    private var baseContext: Context? = null
    private var application: Application? = null

    fun attachBase(base: Context?) {
        baseContext = base
    }

    fun init(app: Application) {
        application = app
    }

    fun getApplication(): Application = application!!

    /**
     * Throws a NullPointerException only when neither init nor attachBase with a non-null context
     * has run.
     */
    fun getContext(): Context = application ?: baseContext!!

    fun getCurrentActivity(): Activity? = ActivityUtils.getTopActivity()

    fun getTopActivity(): Activity? = getCurrentActivity()

    companion object {
        private val instance = CommonApp()

        @JvmStatic
        fun getInstance(): CommonApp = instance

        fun app(): CommonApp = instance
    }
}
