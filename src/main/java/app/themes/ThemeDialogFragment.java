/*
 * Lets the user pick a theme from a dialog that lists every ThemeMode. onCreateDialog records the
 * stored theme as both original and selected and passes its index to the adapter. selectTheme
 * updates the selection and dismisses the dialog. onDismiss saves the theme and recreates the
 * activity only when the selection differs from the original, so closing without a pick changes
 * nothing.
 */
package app.themes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ronald.cracked.red.and.blue.iconpack.R;

import java.util.Arrays;

public class ThemeDialogFragment extends BaseDialogFragment {

    public ThemeMode selectedTheme;
    public ThemeMode originalTheme;

    /**
     * Removes any earlier dialog with the same tag in the same transaction before adding the new
     * one; state errors thrown while showing, such as after the activity has saved its state, are
     * dropped.
     */
    public static void showThemeDialog(@NonNull FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("candybar.dialog.theme");
        if (prev != null) ft.remove(prev);
        try {
            newInstance().show(ft, "candybar.dialog.theme");
        } catch (IllegalStateException | IllegalArgumentException ignored) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ThemedDialog.ThemedDialogBuilder builder = new ThemedDialog.ThemedDialogBuilder(requireActivity());
        ThemedDialog dialog = builder.customView(R.layout.fragment_languages, false)
                .typeface(TypefaceHelper.getMedium(requireActivity()), TypefaceHelper.getRegular(requireActivity()))
                .title(R.string.pref_theme_header)
                .negativeText(R.string.close)
                .build();
        dialog.show();

        ListView listView = (ListView) dialog.findViewById(R.id.listview);
        selectedTheme = originalTheme = Preferences.get(requireActivity()).getTheme();
        // The list holds the values in declaration order, so the stored theme's ordinal is the
        // index of the row to mark as current.
        ThemeAdapter adapter = new ThemeAdapter(requireActivity(), Arrays.asList(ThemeMode.values()), originalTheme.ordinal());
        listView.setAdapter(adapter);
        return dialog;
    }

    public void selectTheme(@NonNull ThemeMode theme) {
        this.selectedTheme = theme;
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Compares by identity, which is exact for enum constants.
        if (selectedTheme != originalTheme) {
            Preferences.get(requireActivity()).setTheme(selectedTheme);
            requireActivity().recreate();
        }
        super.onDismiss(dialog);
    }

    public static ThemeDialogFragment newInstance() {
        return new ThemeDialogFragment();
    }
}
