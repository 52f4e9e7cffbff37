package app.themes;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ronald.cracked.red.and.blue.iconpack.activities.MainActivity;

import java.util.List;

/**
 * Home rows as plain TextViews; tracks the selected row, the previous one and the native item.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<HomeItem> items;
    private int orientation;
    /**
     * -1 means nothing selected yet; select() moves the previous index to oldSelectedPosition.
     */
    private int selectedPosition = -1;
    private int oldSelectedPosition = -1;
    private int nativeItemPosition;

    public HomeAdapter(Context context, List<HomeItem> items, int orientation) {
        this.context = context;
        this.items = items;
        this.orientation = orientation;
        // -1 when MainActivity.nativeApp is not in items; HomeItem has no equals, so this matches
        // by identity.
        this.nativeItemPosition = items.indexOf(MainActivity.nativeApp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.isLoading() ? item.getTitle() + "…" : item.getTitle());
        // Reads the position at click time, so rows shifted by later inserts still select the
        // right index.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        // Clicks on a row being removed or not yet laid out report NO_POSITION.
        if (position == RecyclerView.NO_POSITION) return;
        oldSelectedPosition = selectedPosition;
        selectedPosition = position;
        // The old row is rebound only when something was selected before.
        if (oldSelectedPosition >= 0) notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public HomeItem getItem(int position) {
        return items.get(position);
    }

    public int getIntroPosition() {
        // The intro is always the first row; -1 for an empty list.
        return items.isEmpty() ? -1 : 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getOldSelectedPosition() {
        return oldSelectedPosition;
    }

    public int getNativeItemPosition() {
        return nativeItemPosition;
    }

    public void addNativeItem(HomeItem item) {
        items.add(item);
        // The native item always goes last, and its stored position follows it.
        nativeItemPosition = items.size() - 1;
        notifyItemInserted(nativeItemPosition);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        notifyDataSetChanged();
    }
}
