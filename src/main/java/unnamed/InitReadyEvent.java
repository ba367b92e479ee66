package unnamed;

/**
 * Posted on EventBus when the third-party SDK may start (AppInitializer).
 */
public class InitReadyEvent {
}
