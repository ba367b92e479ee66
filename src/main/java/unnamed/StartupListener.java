package unnamed;

/**
 * {@link StartupFinishCallback} under the VIP splash's name.
 */
public interface StartupListener extends StartupFinishCallback {
}
