package unnamed;

/**
 * The user's state as the server and the start-up decide it (user kind, restrictions).
 */
public class AppState {

    public static boolean natureUser;
    public static boolean restricted;
    public static boolean restrictionActive;
    public static String identifier;

    /** A user who came without an ad campaign. */
    public static boolean isNatureUser() {
        return natureUser;
    }

    public static boolean isRestricted() {
        return restricted;
    }

    public static boolean isRestrictionActive() {
        return restrictionActive;
    }

    public static String getIdentifier() {
        return identifier;
    }
}
