package unnamed;

/**
 * Rules on texts: whether a text's length lies within [min, max].
 */
public class TextRules {

    public static boolean matches(String text, int min, int max) {
        return text != null && text.length() >= min && text.length() <= max;
    }
}
