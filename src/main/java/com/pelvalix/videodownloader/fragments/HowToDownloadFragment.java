/*
 * Dialog that pages through tutorial screens in a ViewPager with previous and next buttons and a
 * close icon. onPageSelected records the page, updates the navigation flags and sets the button
 * visibility and label; itemClick reads those flags to move or dismiss. Page index 3 is treated as
 * the last page.
 */
package com.pelvalix.videodownloader.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.videodownloader.R;

import unnamed.TutorialPagerAdapter;

public class HowToDownloadFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnPrevious)
    Button btnPrevious;

    /**
     * Starts at 0, which matches the initial flags, since onPageSelected is not called for the
     * first page.
     */
    private int currentPage;

    private boolean canGoNext = true;
    private boolean canGoPrevious = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_how_to_download, container, false);
        ButterKnife.bind(this, rootView);

        setupPager();
        return rootView;
    }

    private void setupPager() {
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getActivity());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
    }


    /**
     * Also bound to the close icon. Swiping pages runs onPageSelected as well, so the flags stay
     * correct for button presses.
     */
    @OnClick({R.id.btnPrevious, R.id.btnNext, R.id.iv_close})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // On page 3 "Next" dismisses the dialog, and canGoNext is false there, so the
                // pager does not advance.
                if (currentPage == 3) {
                    dismiss();
                }
                if (canGoNext) {
                    // For example, from page 1 this selects page 2, and onPageSelected(2) then
                    // enables both directions.
                    mViewPager.setCurrentItem(currentPage + 1);
                }
                break;
            case R.id.btnPrevious:
                if (canGoPrevious) {
                    mViewPager.setCurrentItem(currentPage - 1);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    // Page 3 is the last tutorial page
    private void updateNavigationState(int position) {
        if (position == 3) {
            canGoNext = false;
            canGoPrevious = true;

        } else if (position == 0) {
            canGoNext = true;
            canGoPrevious = false;

        } else {
            canGoNext = true;
            canGoPrevious = true;
        }
    }

    /**
     * Left empty; only page selection matters here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        updateNavigationState(currentPage);

        // "Previous" is removed from the layout on the first page and shown on all others.
        if (position != 0) {
            btnPrevious.setVisibility(View.VISIBLE);
        } else {
            btnPrevious.setVisibility(View.GONE);

        }
        // The last page shows the "got it" label in place of "next".
        if (position == 3) {
            btnNext.setText(getString(R.string.got_it));
        } else {
            btnNext.setText(getString(R.string.next));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
