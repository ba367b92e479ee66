/*
 * Runs an HTTP call on a shared executor and makes up to three attempts. It reports the first
 * accepted response, or an error carrying the last status and message. A null response ends the
 * loop at once with an error and no further attempts.
 */
package unnamed;

/**
 * Helper for making HTTP requests with built-in retry logic.
 */
public class HttpRequestHelper {
    public HttpClient client;

    public HttpRequestHelper(HttpClient httpClient) {
        this.client = httpClient;
    }

    public HttpClient getClient() {
        return client;
    }
    public void executeWithRetry(final ResponseCallback listener) {
        // Work runs on the executor, so this returns at once and the listener is called on a
        // worker thread.
        ThreadPools.EXECUTOR.execute(new Runnable() {

            @Override

            public void run() {
                final int MAX_RETRIES = 3;

                int i =0;
                int lastTriedStatus = -1;
                String lastTriedMsg = "";
                while (i<MAX_RETRIES) {

                    // Every attempt reuses the same client from getClient.
                    HttpResponse response = HttpExecutor.execute(getClient());

                    // A null response is treated as fatal rather than retryable.
                    if (response == null){
                        if (listener!=null) {
                            listener.onError(new Throwable("response is null"));
                        }
                        return;
                    }

                    lastTriedStatus = response.getResponseCode();
                    lastTriedMsg = response.getMessage();

                    // a 2xx response is accepted unless the server code is 500; otherwise retry
                    if (lastTriedStatus/100==2 && response.getServerCode()!=500){
                        if (listener!=null) {
                            listener.onResponse(response);
                        }
                        break;
                    }

                    i++;

                }

                // A break leaves i below 3, so this error fires only when all three attempts were
                // refused. Example: responses 503, 503, then 200 with server code 500 report "Http
                // response: 200, msg: ..." with the third message.
                if (i == MAX_RETRIES){
                    if (listener!=null) {
                        listener.onError(new Throwable("Http response: " + lastTriedStatus + ", msg: "
                                + lastTriedMsg));
                    }
                }
        }});
    }

}
