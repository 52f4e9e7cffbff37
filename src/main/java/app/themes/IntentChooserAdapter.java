/*
 * Backs a chooser list of candidate apps. getView fills each row with the app's icon, its label
 * and a coloured status line, and a tap on the row starts a background request. Only rows of type
 * 0 or 1 start a request; other rows show a toast. The requestTask field is the shared state. It
 * blocks further taps while set, and the callback handed to the task clears it and dismisses the
 * chooser dialog, which is found by its tag. isChooserShowing reports whether requestTask is set.
 */
package app.themes;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.ronald.cracked.red.and.blue.iconpack.R;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class IntentChooserAdapter extends BaseAdapter {

    /**
     * Caches a row's child views so getView looks them up once per inflated row rather than on
     * every bind; the static getters only return the cached fields.
     */
    public static class ViewHolder {
        public final TextView nameView;
        public final TextView typeView;
        public final ImageView iconView;
        public final LinearLayout container;
        public final MaterialProgressBar progressBar;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
            typeView = (TextView) view.findViewById(R.id.type);
            iconView = view.findViewById(R.id.icon);
            container = (LinearLayout) view.findViewById(R.id.container);
            progressBar = (MaterialProgressBar) view.findViewById(R.id.progress);
        }

        public static ImageView getIcon(@NonNull ViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getName(@NonNull ViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getType(@NonNull ViewHolder holder) {
            return holder.typeView;
        }

        public static LinearLayout getContainer(@NonNull ViewHolder holder) {
            return holder.container;
        }

        public static MaterialProgressBar getProgressBar(@NonNull ViewHolder holder) {
            return holder.progressBar;
        }
    }

    /**
     * Set when a tap starts a request and reset to null by onChooserCancel or onChooserClose;
     * while it is non-null, onItemClick ignores taps.
     */
    public BackgroundTask requestTask;
    public final Context context;
    public final List<IntentChooser> items;
    /**
     * Chooses the task a tap starts: 0 runs IconRequestTask, 1 runs PremiumRequestTask, and any
     * other value only logs an error.
     */
    public final int chooserType;

    public IntentChooserAdapter(Context context, List<IntentChooser> items, int chooserType) {
        super();
        this.context = context;
        this.items = items;
        this.chooserType = chooserType;
    }

    public @Override
    int getCount() {
        return items.size();
    }

    public @Override
    IntentChooser getItem(int position) {
        return items.get(position);
    }

    public @Override
    long getItemId(int position) {
        // The position doubles as the id, so an id only means a place in the list.
        return position;
    }

    /**
     * Callback given to IconRequestTask: clears requestTask so new taps are accepted, then
     * dismisses the chooser dialog if the fragment manager still holds it under its tag. The
     * context must be a BaseActivity, or the cast throws.
     */
    private void onChooserCancel() {
        requestTask = null;
        FragmentManager fm = ((BaseActivity) context).getSupportFragmentManager();
        if (fm != null) {
            BaseDialogFragment chooserFragment = (BaseDialogFragment) fm.findFragmentByTag("candybar.dialog.intent.chooser");
            if (chooserFragment != null) {
                chooserFragment.dismiss();
            }
        }
    }

    /**
     * Callback given to PremiumRequestTask; its steps are the same as those of onChooserCancel.
     */
    private void onChooserClose() {
        requestTask = null;
        FragmentManager fm = ((BaseActivity) context).getSupportFragmentManager();
        if (fm != null) {
            BaseDialogFragment chooserFragment = (BaseDialogFragment) fm.findFragmentByTag("candybar.dialog.intent.chooser");
            if (chooserFragment != null) {
                chooserFragment.dismiss();
            }
        }
    }

    /**
     * Handles a row tap: for types 0 and 1 it shows a spinner, records the picked activity in the
     * shared request property and starts the task chosen by chooserType; for other types it only
     * shows a toast.
     */
    private void onItemClick(int position, @NonNull ViewHolder holder, View v) {
        ActivityInfo info = items.get(position).getApp().activityInfo;

        if (items.get(position).getType() == 1 || items.get(position).getType() == 0) {
            // Ignore the tap while an earlier request is still set, so only one task is started at
            // a time.
            if (requestTask != null) {
                return;
            }
            // Swap this row's icon for the progress bar to show that its request has started.
            ViewHolder.getIcon(holder).setVisibility(View.GONE);
            ViewHolder.getProgressBar(holder).setVisibility(View.VISIBLE);

            // Create the shared request property on first use so the component name below has
            // somewhere to go.
            if (com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication.requestProperty == null) {
                com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication.requestProperty = new Request.Property(null, null, null);
            }
            // The component is built from the chosen activity's package name plus its activity
            // class name.
            com.ronald.cracked.red.and.blue.iconpack.applications.CandyBarApplication.requestProperty.setComponentName(new ComponentName(
                    info.applicationInfo.packageName, info.name));

            if (chooserType == 0) {
                requestTask = new IconRequestTask(context,
                        this::onChooserCancel)
                        .execute();
            } else if (chooserType == 1) {
                requestTask = new PremiumRequestTask(context,
                        this::onChooserClose)
                        .execute();
            } else {
                // For an unknown type the row still shows the progress bar. requestTask stays
                // null, so later taps are accepted.
                Logger.error("Intent chooser type unknown: " + chooserType);
            }
        } else {
            // A row type other than 0 or 1 cannot take a request, so the user gets a long toast
            // instead.
            Toast.makeText(context, R.string.intent_email_not_supported_message, Toast.LENGTH_LONG).show();
        }
    }

    public @Override
    View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // Inflate and tag a holder only for a new row; a recycled row reuses the holder stored in
        // its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.fragment_intent_chooser_item_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        ViewHolder.getIcon(holder).setImageDrawable(IconUtils.getActivityIcon(context, items.get(position).getApp()));
        ViewHolder.getName(holder).setText(items.get(position).getApp().loadLabel(context.getPackageManager()).toString());
        // Type 0 shows "supported" in the secondary text colour, 1 shows "recommended" in the
        // colorSecondary attribute, and any other type shows "not supported" in red.
        if (items.get(position).getType() == 0) {
            ViewHolder.getType(holder).setTextColor(ColorHelper.getAttributeColor(context, android.R.attr.textColorSecondary));
            ViewHolder.getType(holder).setText(context.getResources().getString(R.string.intent_email_supported));
        } else if (items.get(position).getType() == 1) {
            ViewHolder.getType(holder).setTextColor(ColorHelper.getAttributeColor(context, R.attr.colorSecondary));
            ViewHolder.getType(holder).setText(context.getResources().getString(R.string.intent_email_recommended));
        } else {
            ViewHolder.getType(holder).setTextColor(Color.parseColor("#F44336"));
            ViewHolder.getType(holder).setText(context.getResources().getString(R.string.intent_email_not_supported));
        }

        // The listener is set again on each bind, so a recycled row acts on its current position
        // and holder.
        ViewHolder.getContainer(holder).setOnClickListener(v -> onItemClick(position, holder, v));
        return view;
    }

    /**
     * True while a request started from this adapter has not yet been cleared by its callback.
     */
    public boolean isChooserShowing() {
        return requestTask != null;
    }
}
