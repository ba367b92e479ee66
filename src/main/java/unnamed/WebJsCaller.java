package unnamed;

import wendu.dsbridge.DWebView;

/**
 * Calls a handler of the page's script through the JS bridge.
 */
public class WebJsCaller {

    public static void call(DWebView webView, String handler) {
        webView.callHandler(handler, new Object[0]);
    }
}
