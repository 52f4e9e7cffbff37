package app.themes;

/**
 * Hands back its input unchanged; nothing is decoded.
 */
public class StringCodec {

    /**
     * Identity: returns the same reference it gets, null included.
     */
    public static String decode(String value) {
        return value;
    }
}
