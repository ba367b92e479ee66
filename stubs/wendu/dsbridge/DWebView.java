// Stand-in for DSBridge's DWebView (JitPack only, not on Maven Central): a WebView whose callHandler runs
// the page's script function of that name with the given arguments as JSON.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void callHandler(String method, Object[] args) {
        String json = JSON.toJSONString(args);
        evaluateJavascript(method + ".apply(null, " + json + ")", null);
    }
}
