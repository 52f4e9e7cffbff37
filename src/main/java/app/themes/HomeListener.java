package app.themes;

/**
 * Callbacks for the home list; onHomeItemUpdated receives the changed HomeItem.
 */
public interface HomeListener {

    void showIntro();

    void onHomeItemUpdated(HomeItem item);
}
