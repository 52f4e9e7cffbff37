package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 24 page, "Style 3". */
public class Style3Fragment extends TabPageFragment {

    public Style3Fragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("Style 3", R.layout.activity_fragment24, R.id.my_template124, R.string.native_id);
    }
}
