package unnamed;

/**
 * The splash's side of {@link FinishCallback}: the splash ad view is done, the launch goes on.
 */
public interface StartupFinishCallback extends FinishCallback {

    void onStartupFinished();

    @Override
    default void onFinish() {
        onStartupFinished();
    }
}
