package unnamed;

/**
 * Launch switches: skip the go-home mark once; show only the first splash ad.
 */
public class LaunchFlags {

    public static boolean skipGoHome;
    public static boolean singleAdMode = true;
}
