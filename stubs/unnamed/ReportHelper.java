package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics host (not the real one): keeps each tracked event (name and properties)
 * in memory instead of sending it.
 */
public class ReportHelper {

    public static final List<String> tracked = new ArrayList<>();

    public static void track(String event, JSONObject properties) {
        tracked.add(event + properties);
    }
}
