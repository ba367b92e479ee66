/*
 * Volley retry policy that applies the default timeout backoff and then builds a text that
 * includes the current retry count.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends DefaultRetryPolicy {

    public LoggingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {

        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);

    }

    @Override

    public void retry(VolleyError error) throws VolleyError {
        // Runs the default policy first, which counts the retry, grows the timeout by the backoff
        // multiplier and rethrows the error once no attempts remain, so the lines below run only
        // when another attempt will follow.
        super.retry(error);
        StringDecoder.decode("");

        String message = StringDecoder.decode("");
        message += getCurrentRetryCount();
    }

}
