package app.themes;

import com.ronald.cracked.red.and.blue.iconpack.R;

/** Tab 14 page, "Cracked". */
public class CrackedFragment extends TabPageFragment {

    public CrackedFragment() {
        super("Cracked", R.layout.activity_fragment14, R.id.my_template114, R.string.native_id);
    }
}
