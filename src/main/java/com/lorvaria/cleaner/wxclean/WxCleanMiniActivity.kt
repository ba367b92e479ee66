package com.lorvaria.cleaner.wxclean

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** Hosts the WeChat mini clean; the fragment finishes this page when it closes or goes on. */
@Route(path = "/cleaner/WxCleanMiniActivity")
class WxCleanMiniActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, WxCleanMiniFragment()).commit()
        }
    }
}
