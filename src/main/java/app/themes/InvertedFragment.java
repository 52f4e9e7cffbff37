package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 17 page, "Inverted". */
public class InvertedFragment extends TabPageFragment {

    public InvertedFragment() {
        super("Inverted", R.layout.activity_fragment17, R.id.my_template117, R.string.native_id2);
    }
}
