package com.telravik.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the view-binding fragments: onCreateView makes the binding with the fragment's factory
 * (createBinding or createViewBinding) and returns its root; once the view exists the view hooks
 * run (initView, onViewReady, then observeData), and onFragmentVisible runs on the first resume.
 */
abstract class AbstractFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B
        private set

    private var shownOnce = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onViewReady()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        if (!shownOnce) {
            shownOnce = true
            onFragmentVisible()
        }
    }

    protected open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        createViewBinding(inflater, container)

    protected open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        throw UnsupportedOperationException("override createBinding or createViewBinding")

    protected open fun initView() {}

    protected open fun onViewReady() {}

    protected open fun observeData() {}

    protected open fun onFragmentVisible() {}
}
