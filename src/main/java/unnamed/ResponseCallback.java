/*
 * Receives an HTTP request's outcome: either the response or the error that ended it.
 */
package unnamed;

public interface ResponseCallback {

    void onResponse(HttpResponse response);

    void onError(Throwable error);
}
