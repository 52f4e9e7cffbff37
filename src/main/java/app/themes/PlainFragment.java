package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 18 page, "Plain". */
public class PlainFragment extends TabPageFragment {

    public PlainFragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("Plain", R.layout.activity_fragment18, R.id.my_template118, R.string.native_id);
    }
}
