package unnamed;

import android.app.Application;

/**
 * The per-process part of the app's start; ready once it has run.
 */
public class ProcessInitializer {

    protected final Application application;
    private volatile boolean ready;

    public ProcessInitializer(Application application) {
        this.application = application;
    }

    public void init() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
