package unnamed;

/**
 * The app's 15-minute task: fetches the local push list (PushManager keeps to once per 15 minutes) once the
 * user has agreed to the privacy terms.
 */
public class AppTimerTask implements Runnable {

    @Override
    public void run() {
        if (ActivityChecks.isPrivacyAgreed()) {
            PushManager.INSTANCE.throttledFetch();
        }
    }
}
