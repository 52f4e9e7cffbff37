package app.themes;

/**
 * Only POSITIVE is defined; no negative or neutral action exists.
 */
public enum DialogAction {
    POSITIVE
}
