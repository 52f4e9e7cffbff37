/*
 * Holds four fixed integer constants with consecutive values, each one greater than the last.
 */
package app.themes;

public final class ColorIds {

    public static final int idFirst = 2131099700;
    public static final int idSecond = 2131099701;
    public static final int idThird = 2131099702;
    public static final int idFourth = 2131099703;
}
