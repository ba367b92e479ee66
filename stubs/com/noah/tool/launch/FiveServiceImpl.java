package com.noah.tool.launch;

import android.content.Context;
import android.util.Log;

import com.telravik.tool.network.response.IResponse;

/**
 * Stand-in for the private "five" service SDK (not to be had here): attach keeps the context, start and stop
 * switch it on and off, a request attaches and starts it, a check answers whether it runs, an event is logged
 * and answered with its type. The static {@code o0OoOo0()} stops it.
 */
public class FiveServiceImpl {

    public static final FiveServiceImpl o0OoOo0 = new FiveServiceImpl();

    private Context context;
    private volatile boolean running;

    /** Stops the service. */
    public static void o0OoOo0() {
        o0OoOo0.running = false;
    }

    /** Attaches the service to the app. */
    public void oO0oO0oO(Context context) {
        this.context = context;
    }

    /** Requests the service: attaches and starts it, then answers that it runs. */
    public void ooO0O0(Context context, IResponse<Boolean> listener) {
        oO0oO0oO(context);
        o0OoOooO();
        if (listener != null) listener.onSuccess(running);
    }

    /** Answers whether the service runs. */
    public void ooOoo0Oo(IResponse<Boolean> listener) {
        if (listener != null) listener.onSuccess(running);
    }

    /** Starts the service. */
    public void o0OoOooO() {
        running = context != null;
    }

    /** Reports an event of the service. */
    public void o000OoOO(Context context, boolean needShow, String eventType, boolean end, IResponse<Object> listener) {
        Log.d("FiveService", eventType + " show " + needShow + " end " + end);
        if (listener != null) listener.onSuccess(eventType);
    }
}
