package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 21 page, "Misc". */
public class MiscFragment extends TabPageFragment {

    public MiscFragment() {
        // Label, page layout, its TemplateView id, and the second ad unit.
        super("Misc", R.layout.activity_fragment21, R.id.my_template121, R.string.native_id2);
    }
}
