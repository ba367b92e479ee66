package unnamed;

import android.app.Application;

/**
 * The start of the app's other processes.
 */
public class OtherProcessInitializer extends ProcessInitializer {

    public OtherProcessInitializer(Application application) {
        super(application);
    }
}
