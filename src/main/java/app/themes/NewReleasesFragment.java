package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 0 page, "New Releases". */
public class NewReleasesFragment extends TabPageFragment {

    public NewReleasesFragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("New Releases", R.layout.activity_fragment0, R.id.my_template100, R.string.native_id);
    }
}
