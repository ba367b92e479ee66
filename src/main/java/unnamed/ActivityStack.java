package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the activities created in this process, in order.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<String> names = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void recordActivity(String name) {
        names.add(name);
    }

    public static int getCount() {
        synchronized (INSTANCE) {
            return INSTANCE.names.size();
        }
    }
}
