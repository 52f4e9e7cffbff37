package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 16 page, "Bright". */
public class BrightFragment extends TabPageFragment {

    public BrightFragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("Bright", R.layout.activity_fragment16, R.id.my_template116, R.string.native_id);
    }
}
