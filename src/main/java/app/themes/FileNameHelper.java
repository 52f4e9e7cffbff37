package app.themes;

public class FileNameHelper {

    /** Replaces every character outside [A-Za-z0-9._-] with '_'. */
    public static String format(String name) {
        // Example: "My Icon#1.png" becomes "My_Icon_1.png"; null input throws.
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
