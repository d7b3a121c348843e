/*
 * Base for activities: onCreate sets the subclass's layout, binds its annotated views with
 * ButterKnife, then calls initViews, so bound fields are ready inside initViews.
 */
package com.pelvalix.videodownloader.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews(savedInstanceState);
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract int getLayoutId();
}
