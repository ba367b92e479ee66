package unnamed;

/** Runs app tasks on the main thread. */
public class Navigator {

    public static void execute(Runnable task) {
        MainHandler.post(task);
    }
}
