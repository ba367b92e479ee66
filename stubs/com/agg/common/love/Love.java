package com.agg.common.love;

/**
 * Stand-in for a private SDK that cannot be had here (what it does is not known from its one call): its
 * start records only that it was started.
 */
public class Love {

    public static volatile boolean started;

    public static void init() {
        started = true;
    }
}
