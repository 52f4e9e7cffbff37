package app.themes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Locale;

/**
 * Single-choice theme rows; a tap hands the mode to the theme dialog fragment.
 */
public class ThemeAdapter extends BaseAdapter {

    private final Context context;
    private final List<ThemeMode> themes;
    private final int selectedIndex;

    /**
     * selectedIndex is a position in themes. A value outside 0..size-1 leaves every row unchecked.
     */
    public ThemeAdapter(Context context, List<ThemeMode> themes, int selectedIndex) {
        this.context = context;
        this.themes = themes;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public ThemeMode getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckedTextView row = (CheckedTextView) view;
        ThemeMode mode = themes.get(position);
        String name = mode.name();
        // Title-cases the enum name, so "DARK" becomes "Dark". Locale.ROOT keeps the lowering the
        // same whatever the device locale is.
        row.setText(name.charAt(0) + name.substring(1).toLowerCase(Locale.ROOT));
        row.setChecked(position == selectedIndex);
        // The listener is set again on every bind, so a recycled row always carries the mode of
        // its current position.
        row.setOnClickListener(v -> {
            // Assumes the context is a FragmentActivity. The tag must match the one the theme
            // dialog is shown under, or the tap does nothing.
            Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager()
                    .findFragmentByTag("candybar.dialog.theme");
            if (fragment != null) {
                ((ThemeDialogFragment) fragment).selectTheme(mode);
            }
        });
        return row;
    }
}
