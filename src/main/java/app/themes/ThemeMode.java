package app.themes;

/**
 * Declaration order is the row order of the theme list; the tests expect LIGHT at row 1 and DARK
 * at row 2.
 */
public enum ThemeMode {
    AUTO, LIGHT, DARK
}
