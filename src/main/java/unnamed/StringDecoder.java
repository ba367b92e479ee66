package unnamed;

/**
 * The decoding half of {@link StringCodec}, under the name most files call it by.
 */
public class StringDecoder {

    public static String decode(String s) {
        return StringCodec.decode(s);
    }
}
