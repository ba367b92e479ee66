package com.lorvaria.base.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the binding dialogs: onCreateView shows the root of onCreateViewBinding, then the view
 * hook (initView or setupViews) and the data hook (loadData or onPrepareData) run. The window
 * is as wide as the screen less the dialog's margin (getDialogMargin or getDialogOffset) on each
 * side, on a transparent background so the layout's own shape shows.
 */
abstract class BaseFragmentDialog : DialogFragment() {

    lateinit var binding: ViewBinding
        private set

    fun getViewBinding(): ViewBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = onCreateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        setupViews(savedInstanceState)
        loadData()
        onPrepareData()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val margin = getDialogMargin() + getDialogOffset()
        window.setLayout(resources.displayMetrics.widthPixels - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    protected abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    protected open fun getDialogMargin(): Int = 0

    protected open fun getDialogOffset(): Int = 0

    protected open fun initView(savedInstanceState: Bundle?) {}

    protected open fun setupViews(savedInstanceState: Bundle?) {}

    protected open fun loadData() {}

    protected open fun onPrepareData() {}

    open fun clearViewCache() {}
}
