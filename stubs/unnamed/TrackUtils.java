package unnamed;

/**
 * {@link EventTracker} under the dialogs' name (analytics stand-in, log only).
 */
public class TrackUtils extends EventTracker {
}
