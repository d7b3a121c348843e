package unnamed;

import android.view.View;

public interface OnItemLongClickListener<T> {
    /**
     * Returns true when the long click is consumed.
     */
    boolean onItemLongClick(View view, T item);
}
