/*
 * Holds a one-entry string table that decodeString passes to StringLookup.lookup with a numeric
 * key.
 */
package app.themes;

public class StringPool
{
    public static final String[] cache;
    
    public static String decodeString(final long n) {
        return StringLookup.lookup(n, StringPool.cache);
    }
    
    static {
        cache = new String[1];
        StringPool.cache[0] = "";
    }
}
