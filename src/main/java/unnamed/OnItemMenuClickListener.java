/*
 * Callback for a row's menu button, carrying view and item.
 */
package unnamed;

import android.view.View;

public interface OnItemMenuClickListener<T> {
    void onMenuClick(View view, T item);
}
