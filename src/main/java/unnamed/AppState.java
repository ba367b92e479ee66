package unnamed;

/**
 * The user's state as the server and the start-up decide it: audit and limited mode, user kind, restrictions.
 * Each is off until set.
 */
public class AppState {

    public static volatile boolean auditMode;
    public static volatile boolean limitedMode;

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

    public static boolean isAuditMode() {
        return auditMode;
    }

    public static boolean isLimited() {
        return limitedMode;
    }

    public static boolean isLimitedMode() {
        return limitedMode;
    }

    /** True while the app has just switched to the foreground (the hot-start check's switch). */
    public static boolean isAppForeground() {
        return AppSessionManager.getInstance().isForegroundSwitch();
    }

    /** The user's area type as the server gives it ("" until set). */
    public static volatile String areaType = "";
    public static volatile boolean flagged;
    public static volatile boolean adBlocked;

    public static String getAreaType() {
        return areaType;
    }

    public static boolean isFlagged() {
        return flagged;
    }

    public static boolean isAdBlocked() {
        return adBlocked;
    }
}
