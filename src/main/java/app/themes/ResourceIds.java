/*
 * Holds one integer constant, assigned once in a static initializer.
 */
package app.themes;

public final class ResourceIds {

    public static final int resourceId;

    static {
        resourceId = 2131230812;
    }

}
