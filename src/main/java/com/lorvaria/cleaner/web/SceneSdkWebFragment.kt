/*
 * Shows a page in a DWebView with JavaScript on. Its URL comes from the arguments that newInstance
 * sets. The same onCreateView call creates the view and the webContainer that exposes it.
 */
package com.lorvaria.cleaner.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import wendu.dsbridge.DWebView

/**
 * The web page of the common web activity: a JS-bridge web view that loads the given URL.
 */
class SceneSdkWebFragment : Fragment() {

    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webContainer: WebContainer

    class WebContainer(val webView: WebView)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = DWebView(requireContext())
        webView.settings.javaScriptEnabled = true
        /**
         * A plain WebViewClient keeps link navigation inside this view.
         */
        webView.webViewClient = WebViewClient()
        /**
         * Pages call the shared object under this name; see CustomWebInterface.
         */
        webView.addJavascriptInterface(CustomWebInterface, "CustomWebInterface")
        webContainer = WebContainer(webView)
        /**
         * requireArguments throws if the fragment has no arguments. If the url key is missing, an
         * empty string is loaded.
         */
        webView.loadUrl(requireArguments().getString(KEY_URL, ""))
        return webView
    }

    companion object {
        private const val KEY_URL = "url"

        fun newInstance(url: String): SceneSdkWebFragment {
            return SceneSdkWebFragment().apply { arguments = Bundle().apply { putString(KEY_URL, url) } }
        }
    }
}
