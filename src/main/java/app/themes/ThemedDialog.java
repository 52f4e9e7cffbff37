package app.themes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Simple dialog whose content view is built in code from a ThemedDialogBuilder.
 */
public class ThemedDialog extends Dialog {

    public interface ButtonCallback {
        void onClick(ThemedDialog dialog, DialogAction action);
    }

    /**
     * Private, so instances come only from ThemedDialogBuilder. The title feature is dropped here,
     * before any content view is set.
     */
    private ThemedDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class ThemedDialogBuilder {

        private final Context context;
        /**
         * Resource ids. 0 means unset, and build() skips that part of the dialog.
         */
        private int customLayout;
        private boolean scroll;
        private Typeface titleTypeface;
        private Typeface contentTypeface;
        private int title;
        private int content;
        private int positiveText;
        private int negativeText;
        private boolean progress;
        private boolean horizontal;
        /**
         * Both default to true, so a dialog that does not set them can be dismissed by back or an
         * outside tap.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private ButtonCallback onPositive;

        public ThemedDialogBuilder(Context context) {
            this.context = context;
        }

        public ThemedDialogBuilder customView(int layout, boolean scroll) {
            this.customLayout = layout;
            this.scroll = scroll;
            return this;
        }

        public ThemedDialogBuilder typeface(Typeface title, Typeface content) {
            this.titleTypeface = title;
            this.contentTypeface = content;
            return this;
        }

        public ThemedDialogBuilder title(int title) {
            this.title = title;
            return this;
        }

        public ThemedDialogBuilder content(int content) {
            this.content = content;
            return this;
        }

        public ThemedDialogBuilder positiveText(int text) {
            this.positiveText = text;
            return this;
        }

        public ThemedDialogBuilder negativeText(int text) {
            this.negativeText = text;
            return this;
        }

        /** Only an indeterminate progress bar is shown; max is not used. */
        public ThemedDialogBuilder progress(boolean indeterminate, int max) {
            // Passing false removes the bar entirely, even if progressStyle was set.
            this.progress = indeterminate;
            return this;
        }

        public ThemedDialogBuilder progressStyle(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public ThemedDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ThemedDialogBuilder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ThemedDialogBuilder onPositive(ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public ThemedDialog build() {
            ThemedDialog dialog = new ThemedDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // 24dp converted to pixels, e.g. 72 at density 3.0. The bottom gets half of that (36)
            // because the button row follows.
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad / 2);

            // Children are added in a fixed order: title, content, progress bar, custom view, then
            // buttons.
            if (title != 0) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTypeface(titleTypeface);
                root.addView(titleView);
            }
            if (content != 0) {
                TextView contentView = new TextView(context);
                contentView.setText(content);
                contentView.setTypeface(contentTypeface);
                root.addView(contentView);
            }
            if (progress) {
                ProgressBar bar = horizontal
                        ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                        : new ProgressBar(context);
                bar.setIndeterminate(true);
                root.addView(bar);
            }
            if (customLayout != 0) {
                // Without scroll, the custom view goes straight into root. With scroll, it is
                // wrapped in a ScrollView that is then added to root. Inflating against the parent
                // with attach false gives the view that parent's layout params.
                ViewGroup parent = scroll ? new ScrollView(context) : root;
                parent.addView(LayoutInflater.from(context).inflate(customLayout, parent, false));
                if (scroll) root.addView(parent);
            }

            LinearLayout buttons = new LinearLayout(context);
            // Buttons align to the end edge. Negative is added first, so in left-to-right layouts
            // it sits left of positive.
            buttons.setGravity(Gravity.END);
            if (negativeText != 0) {
                Button negative = new Button(context);
                negative.setText(negativeText);
                // The negative button only dismisses; no callback is attached to it.
                negative.setOnClickListener(v -> dialog.dismiss());
                buttons.addView(negative);
            }
            if (positiveText != 0) {
                Button positive = new Button(context);
                positive.setText(positiveText);
                // The callback is captured when build runs, so calling onPositive afterwards does
                // not affect this dialog.
                ButtonCallback callback = onPositive;
                positive.setOnClickListener(v -> {
                    // The callback runs before dismiss, so it can still read views from the
                    // dialog.
                    if (callback != null) callback.onClick(dialog, DialogAction.POSITIVE);
                    dialog.dismiss();
                });
                buttons.addView(positive);
            }
            root.addView(buttons, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public ThemedDialog show() {
            ThemedDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
