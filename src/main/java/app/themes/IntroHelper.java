package app.themes;

import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ronald.cracked.red.and.blue.iconpack.R;

public class IntroHelper {

    /** Scrolls to the given row and shows the intro hint; invalid positions do nothing. */
    public static void showHomeIntro(Activity activity, RecyclerView recyclerView,
                                     StaggeredGridLayoutManager layoutManager, int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // No adapter, an empty list or a -1 from getIntroPosition all end here silently.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) return;
        layoutManager.scrollToPosition(position);
        // Shown as soon as the scroll is requested, not once it finishes.
        Toast.makeText(activity, R.string.home_intro, Toast.LENGTH_LONG).show();
    }
}
