/*
 * Router service that reports the launch state through a callback.
 */
package com.telravik.tool.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ILaunchModuleService : IProvider {
    fun queryLaunchState(callback: (Boolean) -> Unit)
}
