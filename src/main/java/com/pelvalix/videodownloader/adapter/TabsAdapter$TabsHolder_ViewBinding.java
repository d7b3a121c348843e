package com.pelvalix.videodownloader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import unnamed.ViewBinder;

/**
 * Binds the tab row's icon, title and remove button onto the holder's fields by id.
 */
public class TabsAdapter$TabsHolder_ViewBinding implements Unbinder {
    private TabsAdapter.TabsHolder target;

    public TabsAdapter$TabsHolder_ViewBinding(TabsAdapter.TabsHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing or mistyped view in item_tabs fails at holder
        // creation.
        target.ivUrl = ViewBinder.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
        target.txtUrl = ViewBinder.findRequiredViewAsType(source, R.id.txt_url, "field 'txtUrl'", TextView.class);
        target.ivRemove = ViewBinder.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    }
}
