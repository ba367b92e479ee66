/*
 * Opens the customer service web page in a dedicated web activity. It also runs extra file-chooser
 * handling whenever customer service is opened.
 */
package com.lorvaria.base.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

import com.xiang.yun.major.adcore.web.XYWebActivity

class OnlineCustomerServiceWebViewActivity : XYWebActivity() {

    /**
     * The super call runs first, so the parent handles the callback before afterFileChooser runs.
     */
    override fun onCustomerServiceOpened(callback: ValueCallback<Array<Uri>>?) {
        super.onCustomerServiceOpened(callback)
        afterFileChooser()
    }

    companion object {

        /**
         * The URL and title travel as the "htmlUrl" and "title" extras.
         */
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, OnlineCustomerServiceWebViewActivity::class.java).putExtra(
                "htmlUrl",
                url
            )
                .putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
