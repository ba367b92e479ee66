package unnamed;

/**
 * Whether this launch came from a route (widget, notification, deep link).
 */
public class RouteState {

    public static boolean fromRoute;
}
