package unnamed;

/**
 * Text for logs.
 */
public class StringHelper {

    public static String format(String text) {
        return String.valueOf(text);
    }
}
