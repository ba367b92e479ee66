package unnamed;

/**
 * {@link FlagStore} under the name the splash view uses.
 */
public class PreferenceStore extends FlagStore {
}
