package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 29 page, "Style 8". */
public class Style8Fragment extends TabPageFragment {

    public Style8Fragment() {
        // Label, page layout, its TemplateView id, and the second ad unit.
        super("Style 8", R.layout.activity_fragment29, R.id.my_template129, R.string.native_id2);
    }
}
