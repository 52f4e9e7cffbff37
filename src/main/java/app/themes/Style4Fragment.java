package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 25 page, "Style 4". */
public class Style4Fragment extends TabPageFragment {

    public Style4Fragment() {
        // Label, page layout, its TemplateView id, and the second ad unit.
        super("Style 4", R.layout.activity_fragment25, R.id.my_template125, R.string.native_id2);
    }
}
