/*
 * Base for retained fragments that show items in a RecyclerView with a banner ad above or below
 * it. Each time the view is built, setupRecyclerView picks a layout from forceGrid,
 * useLinearLayout and spanCount. Because the instance is retained, the adapter field outlives its
 * views: the first view creates the adapter and calls loadData, and later views only call refresh.
 * Subclasses supply the adapter, the loading and the item-click handling through the three
 * abstract methods. Subscriptions and view bindings are created per view and released in
 * onDestroyView.
 */
package com.pelvalix.videodownloader.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.pelvalix.videodownloader.R;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import unnamed.AdRequest;
import unnamed.AdsHelper;
import unnamed.CardInsetsDecoration;
import unnamed.GridDividerDecoration;
import unnamed.ItemAdapter;
import unnamed.OnItemClickListener;

public abstract class BaseFragment<ViewHolderType extends RecyclerView.ViewHolder,ModelType> extends Fragment {


    /**
     * Layout switches read by setupRecyclerView; forceGrid wins over useLinearLayout, and with
     * neither set spanCount decides.
     */
    protected boolean useLinearLayout = false;
    protected boolean selectionEnabled= false;
    protected boolean forceGrid = false;
    /**
     * When true, onResume calls loadData again each time the fragment resumes.
     */
    protected boolean pendingLoad = false;
    /**
     * With the default of 1 and no other switch set, the list is a single column with vertical
     * dividers.
     */
    protected int spanCount = 1;

    /**
     * Kept across view recreation because the instance is retained, so data loaded into it is not
     * fetched again.
     */
    public ItemAdapter<ViewHolderType,ModelType> adapter;


    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.empty) public View mEmptyView;


    /**
     * Set to null in onDestroyView; a LayoutManager can be attached to only one RecyclerView, so
     * setupRecyclerView builds a new one for each view.
     */
    protected RecyclerView.LayoutManager layoutManager;
    private AdView adView;
    /**
     * Rebuilt for every view, because an unsubscribed CompositeSubscription cancels anything added
     * to it afterwards.
     */
    protected CompositeSubscription subscriptions;
    private Unbinder unbinder;

    public BaseFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        // Both flags stay false when no arguments were supplied.
        if(getArguments() != null) {
            this.selectionEnabled = getArguments().getBoolean("ARG_ENABLE_SELECTION");
            this.forceGrid = getArguments().getBoolean("ARG_FORCE_GRID");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        // Fills mRecyclerView and mEmptyView; the Unbinder is kept so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, rootView);
        subscriptions= Subscriptions.from(Subscriptions.empty());

        AdsHelper.loadBanner(getContext(), getString(R.string.ads_banner));
        adView=rootView.findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(pendingLoad){
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        layoutManager =null;

        subscriptions.unsubscribe();
        unbinder.unbind();

        super.onDestroyView();
    }

    private void setupRecyclerView(){

        if(forceGrid){
            // One column more than spanCount, so spanCount 1 with forceGrid gives a two-column
            // grid.
            layoutManager=new GridLayoutManager(getActivity(), spanCount+1);
            mRecyclerView.addItemDecoration(new GridDividerDecoration(getActivity()));

        }else if(useLinearLayout){
            layoutManager=new LinearLayoutManager(getActivity());
            mRecyclerView.addItemDecoration(new CardInsetsDecoration(getContext()));
        }else {
            // For example, spanCount 3 gives a three-column grid with grid dividers.
            if(spanCount==1){
                layoutManager=new LinearLayoutManager(getActivity());
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
            }else{
                layoutManager=new GridLayoutManager(getActivity(),spanCount);
                mRecyclerView.addItemDecoration(new GridDividerDecoration(getActivity()));

            }
        }

        // A freshly created adapter needs its data; a retained one only needs redrawing
        boolean shouldLoadData = false;

        // Null only for the first view of this instance.
        if(adapter == null){
            adapter = createAdapter();
            adapter.setSelectionEnabled(selectionEnabled);
            // Must come before setAdapter, because RecyclerView.Adapter throws on this call once
            // observers are registered.
            adapter.setHasStableIds(true);
            shouldLoadData = true;
        }

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        if(shouldLoadData) {
            loadData();
        }else{
            adapter.refresh();
        }


        // Set again for each view so that clicks go to this fragment's onItemClick.
        adapter.setOnItemClickListener(new OnItemClickListener<ModelType>() {
            @Override
            public void onItemClick(View view, ModelType item, int position) {
                BaseFragment.this.onItemClick(view, item, position);
            }
        });
    }



    /**
     * Called when the adapter is first created and on every resume while pendingLoad is true.
     */
    protected abstract void loadData();
    protected abstract ItemAdapter<ViewHolderType,ModelType> createAdapter();
    protected abstract void onItemClick(View view, ModelType item, int position);

}
