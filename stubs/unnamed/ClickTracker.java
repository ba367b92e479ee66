package unnamed;

/**
 * {@link FunctionTracker} under the VIP splash's name (analytics stand-in, log only).
 */
public class ClickTracker extends FunctionTracker {
}
