package com.lorvaria.base.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the app's plain (non-binding) pages; a LifecycleOwner, so pages can use lifecycleScope.
 * A routed page's @Autowired fields are filled from its intent before the page's own onCreate goes on.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }
}
