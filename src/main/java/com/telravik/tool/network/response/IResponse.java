package com.telravik.tool.network.response;

/**
 * Answer of one call to the app's server, delivered on the main thread: {@code onSuccess} with the
 * envelope's {@code data} parsed into T, or {@code onFailure} with the server's (or HTTP) code and message.
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
