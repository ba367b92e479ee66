package unnamed;

/**
 * Posted on EventHub when the third-party SDK may start (AppInitializer).
 */
public class InitReadyEvent {
}
