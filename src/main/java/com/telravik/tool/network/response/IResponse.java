package com.telravik.tool.network.response;

/** The answer to one request to the app's server: its data, or the failure's code and message. */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
