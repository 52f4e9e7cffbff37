package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 27 page, "Style 6". */
public class Style6Fragment extends TabPageFragment {

    public Style6Fragment() {
        // Label, page layout, its TemplateView id, and the second ad unit.
        super("Style 6", R.layout.activity_fragment27, R.id.my_template127, R.string.native_id2);
    }
}
