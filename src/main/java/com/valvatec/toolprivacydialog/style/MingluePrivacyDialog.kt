/*
 * Provides the Minglue layout for AbstractPrivacyDialog. createViewBinding inflates
 * MinglueDialogPrivacyBinding, and the title, confirm and cancel getters read views from the
 * inherited binding through a cast. Its consent text puts the agreement span right after the
 * app-name fragment. getDialogHeight returns a plain 0. onDialogCreated also fills
 * privacyContentMinglue once the base setup has run.
 */
package com.valvatec.toolprivacydialog.style

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.valvatec.toolprivacydialog.base.AbstractPrivacyDialog
import com.valvatec.toolprivacydialog.databinding.MinglueDialogPrivacyBinding

import unnamed.SpanUtils
import unnamed.StringDecoder

class MingluePrivacyDialog : AbstractPrivacyDialog<ViewBinding>() {
    
    /**
     * Throws ClassCastException unless binding is a MinglueDialogPrivacyBinding, so the getters
     * and onDialogCreated all need createViewBinding's result in place.
     */
    private fun getTypedBinding(): MinglueDialogPrivacyBinding = binding as MinglueDialogPrivacyBinding
    
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = inflateBinding(inflater, container)
        return binding
    }
    
    /**
     * The container parameter is not forwarded, so inflation happens without a parent.
     */
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MinglueDialogPrivacyBinding {
        val binding = MinglueDialogPrivacyBinding.inflate(inflater)
        return binding
    }
    
    override fun getTitleView(): View {
        val view = getTypedBinding().dialogTitle
        return view
    }
    
    override fun getConfirmButton(): TextView {
        val view = getTypedBinding().btnConfirm
        return view
    }
    
    override fun getCancelButton(): View {
        val view = getTypedBinding().btnCancel
        return view
    }
    
    override fun buildPrivacyText(): SpannableStringBuilder {
        // One parsed color is reused for both spans; an invalid decoded color string makes
        // parseColor throw IllegalArgumentException.
        val highlightColor = Color.parseColor(StringDecoder.decode(""))
        
        val builder = SpannableStringBuilder().apply {
            append(StringDecoder.decode("") + getAppName() + StringDecoder.decode(""))
            // No separator is appended here; the agreement span directly follows the app-name
            // fragment.
            SpanUtils.appendWithSpan(this, createUserAgreementSpan(highlightColor), StringDecoder.decode(""))
            append(StringDecoder.decode(""))
            SpanUtils.appendWithSpan(this, createPrivacyPolicySpan(highlightColor), StringDecoder.decode(""))
            append(StringDecoder.decode(""))
        }
        return builder
    }
    
    override fun getDialogHeight(): Int {
        // The height is returned as a literal 0 with no dpToPxInt conversion.
        return 0
    }
    
    override fun onDialogCreated(savedInstanceState: Bundle?) {
        // Calling super first means this text is written after the base class finishes its own
        // onDialogCreated work.
        super.onDialogCreated(savedInstanceState)
        // Content text is built from a fixed prefix followed by the app name
        getTypedBinding().privacyContentMinglue.text = StringDecoder.decode("") + getAppName()
    }
}
