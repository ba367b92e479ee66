/*
 * Holds one shared cached thread pool for the app's background work.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's background threads. */
public class ThreadPools {

    public static final Executor EXECUTOR = Executors.newCachedThreadPool();
}
