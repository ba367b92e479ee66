package unnamed;

/**
 * Tells, once it is set up, how long to wait before the first statistics report.
 */
public interface TaskService {

    void fetchDelay(InitSyncCallback callback);

    interface InitSyncCallback {
        void onInitializationCompleted(long provideDelay);
    }
}
