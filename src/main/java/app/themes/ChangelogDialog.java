/*
 * Shows the changelog in a themed dialog: a version line, a release date and a list of entries
 * taken from resources. show replaces any earlier instance under the same tag, and onCreateDialog
 * fills the views. onDismiss asks the fragment tagged "home" to start its intro, so the intro
 * follows the changelog.
 */
package app.themes;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ronald.cracked.red.and.blue.iconpack.R;

public class ChangelogDialog extends BaseDialogFragment {

    /**
     * Removing the earlier dialog in the same transaction keeps only one on screen. Exceptions
     * from show, such as calling it after the state is saved, are caught, so the call then does
     * nothing.
     */
    public static void show(@NonNull FragmentManager manager) {
        final FragmentTransaction transaction = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag("candybar.dialog.changelog");
        if (prev != null) {
            transaction.remove(prev);
        }

        try {
            ChangelogDialog.newInstance().show(transaction, "candybar.dialog.changelog");
        } catch (IllegalArgumentException | IllegalStateException ignored) {
        }
    }

    public static ChangelogDialog newInstance() {
        return new ChangelogDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new ThemedDialog.ThemedDialogBuilder(requireActivity()).typeface(TypefaceHelper.getMedium(requireActivity()), TypefaceHelper.getRegular(requireActivity())).customView(R.layout.fragment_changelog, false).positiveText(R.string.close).build();
        // Shown before the lookups so the dialog builds its content and findViewById can find the
        // custom layout's views.
        dialog.show();

        ListView mList = dialog.findViewById(R.id.changelog_list);
        TextView mDate = dialog.findViewById(R.id.changelog_date);
        TextView mVersion = dialog.findViewById(R.id.changelog_version);

        Activity mContext = requireActivity();
        try {
            PackageInfo packageInfo = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            String version_name = packageInfo.versionName;
            // The version line is set only for a non-empty name, as the label followed by a space
            // and the name. If the lookup fails, the layout's own text stays.
            if (version_name != null && version_name.length() > 0) {
                mVersion.setText(mContext.getResources().getString(R.string.changelog_version));
                mVersion.append(" " + version_name);
            }
        } catch (Exception ignored1) {}

        String date = mContext.getResources().getString(R.string.changelog_date);
        // An empty changelog_date resource hides the date row.
        if (date.length() > 0) {
            mDate.setText(date);
        } else {
            mDate.setVisibility(View.GONE);
        }

        final String[] mChangelog = mContext.getResources().getStringArray(R.array.changelog);
        mList.setAdapter(new ChangelogAdapter(requireActivity(), mChangelog));
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        if (manager != null) {
            // The fragment tagged "home" must implement HomeListener, or the cast throws. When no
            // such fragment exists, nothing happens.
            Fragment home = manager.findFragmentByTag("home");
            if (home != null) {
                ((HomeListener) home).showIntro();
            }
        }
    }
}
