package app.themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.ronald.cracked.red.and.blue.iconpack.R;
import com.ronald.cracked.red.and.blue.iconpack.utils.CandyBarGlideModule;

import java.util.List;

/**
 * Rows are launcher items followed by one footer; view type 0 is a section header, 1 a launcher
 * row, 2 the footer.
 */
public class ApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<LauncherItem> items;
    public final Context context;

    public ApplyAdapter(Context context, List<LauncherItem> items) {
        this.context = context;
        this.items = items;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView nameView;

        public ItemViewHolder(View view, int viewType) {
            super(view);
            // Headers only show a title and get no click listener, so tapping them does nothing.
            if (viewType == 0) {
                nameView = (TextView) view.findViewById(R.id.name);
                return;
            }
            if (viewType == 1) {
                iconView = view.findViewById(R.id.icon);
                nameView = (TextView) view.findViewById(R.id.name);
                ((LinearLayout) view.findViewById(R.id.container)).setOnClickListener(this);
            }
        }

        @Override
        @SuppressLint({"StringFormatInvalid"})
        public void onClick(View view) {
            int id = view.getId();
            int position = getAdapterPosition();
            if (id != R.id.container) {
                return;
            }
            if (position >= 0 && position <= getItemCount()) {
                try {
                    LauncherHelper.apply(ApplyAdapter.getContext(ApplyAdapter.this), ApplyAdapter.getItems(ApplyAdapter.this).get(position).getType(), ApplyAdapter.getItems(ApplyAdapter.this).get(position).getName());
                    return;
                } catch (Exception ignored) {
                    // The launcher name is formatted into the failure message so the user sees
                    // which launcher could not be applied.
                    Toast.makeText(ApplyAdapter.getContext(ApplyAdapter.this), ApplyAdapter.getContext(ApplyAdapter.this).getResources().getString(R.string.apply_launch_failed, ApplyAdapter.getItems(ApplyAdapter.this).get(position).getName()), Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }

        public static TextView getNameView(ItemViewHolder holder) {
            return holder.nameView;
        }

        public static ImageView getIconView(ItemViewHolder holder) {
            return holder.iconView;
        }
    }

    public static Context getContext(ApplyAdapter adapter) {
        return adapter.context;
    }

    public static List<LauncherItem> getItems(ApplyAdapter adapter) {
        return adapter.items;
    }

    public int indexOfInstalledHeader() {
        // Headers are found through List.indexOf, so the probe must equal the stored header: the
        // same localized title and type -1. A missing header gives -1, which no position matches.
        return this.items.indexOf(new LauncherItem(this.context.getResources().getString(R.string.apply_installed), -1, null));
    }

    public int indexOfSupportedHeader() {
        // The same as above for the second header, with type -2.
        return this.items.indexOf(new LauncherItem(this.context.getResources().getString(R.string.apply_supported), -2, null));
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            if (!Preferences.get(ApplyAdapter.getContext(ApplyAdapter.this)).isShadowEnabled()) {
                view.findViewById(R.id.shadow).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is reserved for the footer after all items.
        return 1 + this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position != this.indexOfInstalledHeader() && position != this.indexOfSupportedHeader()) {
            // The last position is the footer, which has no entry in items.
            if (position == -1 + this.getItemCount()) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 0) {
            ItemViewHolder.getNameView((ItemViewHolder) holder).setText(this.items.get(position).getName());
            return;
        }
        // The footer (type 2) falls through without binding; only its constructor sets it up.
        if (holder.getItemViewType() == 1) {
            ItemViewHolder.getNameView((ItemViewHolder) holder).setText(this.items.get(position).getName());
            if (CandyBarGlideModule.canLoad(context)) {
                Glide.with(context)
                        .asBitmap()
                        .load("drawable://" + this.items.get(position).getIcon())
                        .transition(BitmapTransitionOptions.withCrossFade(300))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ItemViewHolder.getIconView((ItemViewHolder) holder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            // Header rows return early with their own layout; list rows share the return at the
            // end.
            view = LayoutInflater.from(this.context).inflate(R.layout.fragment_apply_item_header, parent, false);
            return new ItemViewHolder(view, viewType);
        }
        if (viewType == 1) {
            view = LayoutInflater.from(this.context).inflate(R.layout.fragment_apply_item_list, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(this.context).inflate(R.layout.fragment_apply_item_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return new ItemViewHolder(view, viewType);
    }
}
