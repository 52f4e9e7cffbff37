package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 8 page, "2 Colors". */
public class TwoColorsFragment extends TabPageFragment {

    public TwoColorsFragment() {
        super("2 Colors", R.layout.activity_fragment8, R.id.my_template108, R.string.native_id2);
    }
}
