package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 3 page, "Black and". */
public class BlackAndFragment extends TabPageFragment {

    public BlackAndFragment() {
        // Label, page layout, its TemplateView id, and the second ad unit.
        super("Black and", R.layout.activity_fragment3, R.id.my_template103, R.string.native_id2);
    }
}
