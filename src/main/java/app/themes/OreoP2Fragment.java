package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 13 page, "Oreo P2". */
public class OreoP2Fragment extends TabPageFragment {

    public OreoP2Fragment() {
        // Label, page layout, its TemplateView id, and the second ad unit.
        super("Oreo P2", R.layout.activity_fragment13, R.id.my_template113, R.string.native_id2);
    }
}
