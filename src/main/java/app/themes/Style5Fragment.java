package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 26 page, "Style 5". */
public class Style5Fragment extends TabPageFragment {

    public Style5Fragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("Style 5", R.layout.activity_fragment26, R.id.my_template126, R.string.native_id);
    }
}
