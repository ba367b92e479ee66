package com.lorvaria.base.base.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's plain (non-binding) pages; a LifecycleOwner, so pages can use lifecycleScope.
 */
open class BaseActivity : AppCompatActivity()
