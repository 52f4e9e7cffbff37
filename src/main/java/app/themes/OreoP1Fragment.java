package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 12 page, "Oreo P1". */
public class OreoP1Fragment extends TabPageFragment {

    public OreoP1Fragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("Oreo P1", R.layout.activity_fragment12, R.id.my_template112, R.string.native_id);
    }
}
