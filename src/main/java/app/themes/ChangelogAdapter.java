package app.themes;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One plain text row per changelog entry.
 */
public class ChangelogAdapter extends ArrayAdapter<String> {

    public ChangelogAdapter(Context context, String[] entries) {
        // Each entry fills the single TextView of the platform row layout.
        super(context, android.R.layout.simple_list_item_1, entries);
    }
}
