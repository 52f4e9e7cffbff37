package app.themes;

import android.content.pm.ResolveInfo;

/** An app offered for sending the request mail, with its support type (0, 1 or other). */
public class IntentChooser {

    private final ResolveInfo app;
    /**
     * Stored as given; no range is checked.
     */
    private final int type;

    public IntentChooser(ResolveInfo app, int type) {
        this.app = app;
        this.type = type;
    }

    public ResolveInfo getApp() {
        return app;
    }

    public int getType() {
        return type;
    }
}
