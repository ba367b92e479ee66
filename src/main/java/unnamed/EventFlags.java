package unnamed;

/**
 * Launch event flags, kept in {@link FlagStore}.
 */
public class EventFlags {

    public static void set(String key, boolean value) {
        FlagStore.putBoolean(key, value);
    }
}
