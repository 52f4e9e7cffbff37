package app.themes;

import androidx.fragment.app.DialogFragment;

/**
 * Common base type for dialog fragments; it adds no behaviour.
 */
public class BaseDialogFragment extends DialogFragment {
}
