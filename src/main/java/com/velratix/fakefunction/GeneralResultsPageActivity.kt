/*
 * Shows a static result page whose title, content title and content text are taken from string
 * extras of the launching intent. Both the back image and the back text close the page. All view
 * setup happens in initListeners, and initData has nothing to do.
 */
package com.velratix.fakefunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.velratix.fakefunction.databinding.ActivityGeneralResultsPageBinding
import unnamed.StringDecoder
import unnamed.WindowStyler

class GeneralResultsPageActivity : AbstractActivity<ActivityGeneralResultsPageBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ActivityGeneralResultsPageBinding = ActivityGeneralResultsPageBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        WindowStyler.applyStyle(this@GeneralResultsPageActivity, false)
    }

    override fun initListeners() {
        // These views are looked up with findViewById by resource id rather than through the
        // binding.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
        // Each text comes from an intent extra whose key is returned by StringDecoder.decode.
        // getStringExtra returns null when the extra is absent, and a TextView given null shows
        // empty text.
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra(StringDecoder.decode(""))
        findViewById<TextView>(R.id.tvContentTitle).text = intent.getStringExtra(StringDecoder.decode(""))
        findViewById<TextView>(R.id.tvContent).text = intent.getStringExtra(StringDecoder.decode(""))
    }

    /**
     * Left empty because all content is already read from the intent in initListeners.
     */
    override fun initData() {

    }
}
