package com.telravik.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding pages: onCreate makes the binding with the page's factory, shows its root,
 * then runs the page's hooks. Pages name the factory createBinding or inflateBinding, the view hook
 * initView or setupViews, the listener hook initListener, initListeners, bindListeners or
 * setClickListeners, and start their work in initData or setUpAnimations; each runs here.
 */
abstract class AbstractActivity<B : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: B
        private set

    protected val layoutBinding: B
        get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        setupViews()
        initListener()
        initListeners()
        bindListeners()
        setClickListeners()
        initData()
        setUpAnimations()
    }

    protected open fun createBinding(inflater: LayoutInflater): B = inflateBinding(inflater)

    protected open fun inflateBinding(inflater: LayoutInflater): B =
        throw UnsupportedOperationException("override createBinding or inflateBinding")

    protected open fun initView() {}

    protected open fun setupViews() {}

    protected open fun initListener() {}

    protected open fun initListeners() {}

    protected open fun bindListeners() {}

    protected open fun setClickListeners() {}

    protected open fun initData() {}

    protected open fun setUpAnimations() {}
}
