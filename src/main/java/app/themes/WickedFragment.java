package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 11 page, "Wicked". */
public class WickedFragment extends TabPageFragment {

    public WickedFragment() {
        super("Wicked", R.layout.activity_fragment11, R.id.my_template111, R.string.native_id2);
    }
}
