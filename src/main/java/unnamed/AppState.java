package unnamed;

/**
 * The app's server-driven mode switches (audit and limited mode); both are off until the server turns them on.
 */
public class AppState {

    public static volatile boolean auditMode;
    public static volatile boolean limitedMode;

    public static boolean isAuditMode() {
        return auditMode;
    }

    public static boolean isLimited() {
        return limitedMode;
    }

    public static boolean isLimitedMode() {
        return limitedMode;
    }
}
