package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 6 page, "Shiny". */
public class ShinyFragment extends TabPageFragment {

    public ShinyFragment() {
        // Label, page layout, its TemplateView id, and the first ad unit.
        super("Shiny", R.layout.activity_fragment6, R.id.my_template106, R.string.native_id);
    }
}
