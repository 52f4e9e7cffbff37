package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 9 page, "3D Flat". */
public class ThreeDFlatFragment extends TabPageFragment {

    public ThreeDFlatFragment() {
        super("3D Flat", R.layout.activity_fragment9, R.id.my_template109, R.string.native_id);
    }
}
