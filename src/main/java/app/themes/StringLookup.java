package app.themes;

/**
 * Hands back the pool's stored entry unchanged; nothing is decoded.
 */
public class StringLookup {

    /**
     * Always returns the first entry whatever the id; an empty pool throws.
     */
    public static String lookup(long id, String[] pool) {
        return pool[0];
    }
}
