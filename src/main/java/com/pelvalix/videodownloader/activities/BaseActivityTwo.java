/*
 * Rebinds ButterKnife views every time a layout resource is set, so subclasses that call
 * setContentView themselves get their annotated fields filled right away.
 */
package com.pelvalix.videodownloader.activities;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivityTwo extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
