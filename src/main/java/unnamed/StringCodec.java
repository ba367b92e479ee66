package unnamed;

/**
 * The app's string codec. The app's own literals are kept hidden (empty) in the sources; the codec hands
 * each one on as it is, both ways.
 */
public class StringCodec {

    public static String decode(String s) {
        return s;
    }

    public static String encode(String s) {
        return s;
    }
}
