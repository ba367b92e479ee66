package unnamed;

/**
 * Names threads for logs and traces.
 */
public class ThreadNamer {

    public static void setThreadName(Thread thread, String name) {
        thread.setName(name);
    }
}
