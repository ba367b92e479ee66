/*
 * Hosts the magnify screen as an ARouter route whose content comes from the generated view
 * binding. On creation it runs ARouter injection and applies window styling, and it leaves view
 * and data setup empty.
 */
package com.lorvaria.base.utils.magnify

import android.os.Bundle
import android.view.LayoutInflater

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.activity.AbstractActivity
import com.lorvaria.base.databinding.ActivityMagnifyLayoutBinding

import unnamed.WindowStyler

@Route(path = "/base/MagnifyActivity")
class MagnifyActivity : AbstractActivity<ActivityMagnifyLayoutBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): ActivityMagnifyLayoutBinding {
        return ActivityMagnifyLayoutBinding.inflate(inflater)
    }

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the activity and its intent are set up before ARouter
        // injects route parameters.
        ARouter.getInstance().inject(this)

        WindowStyler.applyStyle(this, false)
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
