// Stand-in for the xiang.yun ad framework's web page (not available here): shows the "htmlUrl" extra in
// a WebView titled by the "title" extra; a page's file chooser goes to onCustomerServiceOpened, which
// opens the system picker and hands the picked file back to the page.
package com.xiang.yun.major.adcore.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class XYWebActivity extends Activity {
    private static final int REQUEST_FILE = 1001;
    protected WebView webView;
    private ValueCallback<Uri[]> fileCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                onCustomerServiceOpened(callback);
                return true;
            }
        });
        String url = getIntent().getStringExtra("htmlUrl");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void onCustomerServiceOpened(ValueCallback<Uri[]> callback) {
        fileCallback = callback;
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE);
    }

    /** Called by subclasses once the chooser is open; the picked file comes back in onActivityResult. */
    public void afterFileChooser() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            fileCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
            fileCallback = null;
        }
    }
}
