/*
 * Wires the favicon, title and remove views of a tab row into a TabsAdapter.TabsHolder and later
 * clears them. The constructor finds each view by id in the row. unbind nulls the fields and
 * throws if it is called a second time.
 */
package com.pelvalix.videodownloader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.Utils;

public class TabsAdapter$TabsHolder_ViewBinding implements Unbinder {
    private TabsAdapter.TabsHolder target;

    public TabsAdapter$TabsHolder_ViewBinding(TabsAdapter.TabsHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, when the id is missing from the row
        // or has another view type.
        target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
        target.txtUrl = Utils.findRequiredViewAsType(source, R.id.txt_url, "field 'txtUrl'", TextView.class);
        target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    }

    @Override
    public void unbind() {
        TabsAdapter.TabsHolder target = this.target;
        // target is nulled first, so a repeated unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUrl = null;
        target.txtUrl = null;
        target.ivRemove = null;
    }
}
