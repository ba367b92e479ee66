package unnamed;

/**
 * The app's 15-minute task: fetches the local push list (PushManager keeps to once per 15 minutes).
 */
public class AppTimerTask implements Runnable {

    @Override
    public void run() {
        PushManager.INSTANCE.throttledFetch();
    }
}
