package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 15 page, "Half Light". */
public class HalfLightFragment extends TabPageFragment {

    public HalfLightFragment() {
        // Label, page layout, its TemplateView id, and the second ad unit.
        super("Half Light", R.layout.activity_fragment15, R.id.my_template115, R.string.native_id2);
    }
}
