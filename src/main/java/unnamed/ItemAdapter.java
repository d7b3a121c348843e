package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter over a list of items with an optional multi-selection. Subclasses create and bind the
 * rows and call bindItemClick from onBindViewHolder.
 */
public abstract class ItemAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {

    private List<M> items = new ArrayList<>();
    private Set<M> selected = new HashSet<>();
    /**
     * An adapter with selection disabled never enters selection mode.
     */
    private boolean selectionEnabled = true;
    private boolean selectionMode;
    private OnItemClickListener<M> onItemClickListener;

    /**
     * The items are copied, so removing rows leaves the caller's list alone.
     */
    public void setItems(List<M> items) {
        this.items = new ArrayList<>(items);
        refresh();
    }

    public M getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Positions are unique within the list, which is all stable ids need here.
    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void removeItem(M item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            selected.remove(item);
            notifyItemRemoved(position);
        }
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionEnabled && selectionMode;
        refresh();
    }

    protected boolean isSelectionMode() {
        return selectionMode;
    }

    public boolean isSelected(M item) {
        return selected.contains(item);
    }

    public void setSelected(M item, boolean isSelected) {
        if (isSelected) {
            selected.add(item);
        } else {
            selected.remove(item);
        }
        refresh();
    }

    /**
     * The selected items in list order.
     */
    public List<M> getSelectedItems() {
        List<M> result = new ArrayList<>();
        for (M item : items) {
            if (selected.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public void selectAll() {
        setAllSelected(true);
    }

    public void setAllSelected(boolean isSelected) {
        selected.clear();
        if (isSelected) {
            selected.addAll(items);
        }
        refresh();
    }

    public void removeSelectedItems() {
        items.removeAll(selected);
        selected.clear();
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sends a click on the row to the item click listener, with the row's position at click time.
     */
    protected void bindItemClick(final VH holder, final M item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, item, holder.getAdapterPosition());
                }
            }
        });
    }
}
