package unnamed;

/** Posted on the event bus when the app's state should be refreshed. */
public class AppEvent {
}
