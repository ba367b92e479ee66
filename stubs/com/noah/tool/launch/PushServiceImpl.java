package com.noah.tool.launch;

import android.util.Log;

/**
 * Stand-in for the private push SDK's service (not to be had here): starting it is logged and kept.
 */
public class PushServiceImpl {

    public static final PushServiceImpl o0OoOo0 = new PushServiceImpl();

    public volatile boolean started;

    /** Starts the push service. */
    public void o000OoOO() {
        started = true;
        Log.d("PushService", "started");
    }
}
