package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 20 page, "Flag". */
public class FlagFragment extends TabPageFragment {

    public FlagFragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("Flag", R.layout.activity_fragment20, R.id.my_template120, R.string.native_id);
    }
}
