package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 28 page, "Style 7". */
public class Style7Fragment extends TabPageFragment {

    public Style7Fragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("Style 7", R.layout.activity_fragment28, R.id.my_template128, R.string.native_id);
    }
}
