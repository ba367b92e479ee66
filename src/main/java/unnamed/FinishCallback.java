package unnamed;

/**
 * Told when the splash ad view is done.
 */
public interface FinishCallback {

    void onFinish();
}
