package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: EventBus's default bus.
 */
public final class EventHub {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
