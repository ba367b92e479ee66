/*
 * Copies the route's three extras into CleanerCommonWebActivity's fields, as ARouter does for
 * @Autowired fields. Each field keeps its current value when the extra or the whole extras bundle
 * is missing.
 */
package com.lorvaria.cleaner.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `CleanerCommonWebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // A null target fails at the non-null assertion below, and any other type fails here.
        val substitute = target as CleanerCommonWebActivity?

        substitute!!.htmlUrl = substitute.intent.extras?.getString(
            StringDecoder.decode(""),
            substitute.htmlUrl
        ) ?: substitute.htmlUrl
        substitute.showScreenAd =
            substitute.intent.getBooleanExtra(
                StringDecoder.decode(""),
                substitute.showScreenAd
            )
        substitute.title = substitute.intent.extras?.getString(
            StringDecoder.decode(""),
            substitute.title
        ) ?: substitute.title
    }

}
