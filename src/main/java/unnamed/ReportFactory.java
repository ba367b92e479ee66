/*
 * Lazily creates one shared factory, ignoring the Application passed in, and hands out a new
 * ReportTask on every create call.
 */
package unnamed;

import android.app.Application;

/**
 * Creates the app's report timers.
 */
public class ReportFactory {

    private static ReportFactory instance;

    public static synchronized ReportFactory getInstance(Application app) {
        if (instance == null) {
            instance = new ReportFactory();
        }
        return instance;
    }

    public ReportTask create(String name) {
        return new ReportTask(name);
    }
}
