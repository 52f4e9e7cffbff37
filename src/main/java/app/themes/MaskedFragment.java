package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 19 page, "Masked". */
public class MaskedFragment extends TabPageFragment {

    public MaskedFragment() {
        // Label, page layout, its TemplateView id, and the second ad unit.
        super("Masked", R.layout.activity_fragment19, R.id.my_template119, R.string.native_id2);
    }
}
