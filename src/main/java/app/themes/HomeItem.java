package app.themes;

/**
 * Home row model; while loading, HomeAdapter shows the title followed by an ellipsis.
 */
public class HomeItem {

    private String title;
    private boolean loading;

    public HomeItem(String title, boolean loading) {
        this.title = title;
        this.loading = loading;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
