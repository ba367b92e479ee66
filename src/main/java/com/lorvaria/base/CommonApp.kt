package com.lorvaria.base

import android.app.Application
import android.content.Context
import unnamed.PackageNameHelper

/**
 * The app's Application, as handed in by [init]; before that, the running process's Application.
 */
class CommonApp private constructor() {

    private var application: Application? = null

    fun init(app: Application) {
        application = app
    }

    fun getApplication(): Application = application ?: PackageNameHelper.getApplication()

    fun getContext(): Context = getApplication()

    companion object {
        private val instance = CommonApp()

        @JvmStatic
        fun getInstance(): CommonApp = instance
    }
}
