package unnamed;

/** The app's event bus: greenrobot's EventBus (its default instance) under the name the ad tracker uses. */
public class EventBus extends org.greenrobot.eventbus.EventBus {
}
