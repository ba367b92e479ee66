package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default bus).
 */
public class EventRegistry {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
