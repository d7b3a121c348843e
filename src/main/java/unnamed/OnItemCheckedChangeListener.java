/*
 * Callback for a row's checkbox toggling, carrying the row's item.
 */
package unnamed;

import android.widget.CompoundButton;

public interface OnItemCheckedChangeListener<T> {
    void onCheckChanged(CompoundButton button, boolean isChecked, T item);
}
