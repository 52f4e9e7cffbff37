/*
 * Holds one fixed integer constant, layoutId, for use elsewhere.
 */
package app.themes;

public final class LayoutIds {

    public static final int layoutId = 2131100230;
}
