/*
 * Shows the single image string passed in its arguments as a one-row list, with pull-to-refresh
 * and load more turned off. The list is filled in onAttach before initView builds the adapter on
 * it, and initData only switches between the list and the empty view. A null or empty string
 * leaves the list empty, so the empty view is shown instead.
 */
package com.belbedor.learn.ui.mine.creation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.FragmentRecyclerViewBinding;
import com.belbedor.learn.ui.mine.creation.adapter.CreationBookImagesAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreationBookImagesListFragment extends BaseViewBindFragment<AppActivity, FragmentRecyclerViewBinding> {

    private FragmentRecyclerViewBinding mBinding;

    private CreationBookImagesAdapter mRecyclerAdapter;

    /**
     * Holds zero or one image, and the adapter shares this same instance.
     */
    private List<String> mList = new ArrayList<>();


    public static CreationBookImagesListFragment newInstance(String image) {
        CreationBookImagesListFragment fragment = new CreationBookImagesListFragment();
        Bundle args = new Bundle();
        args.putString("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Cleared first so that attaching again never adds the image twice.
            mList.clear();
            String image = getArguments().getString("image");
            if (!StringUtil.isNullOrEmpty(image)) {
                mList.add(image);
            }
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The content is fixed at creation, so there is nothing to refresh or page.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerAdapter = new CreationBookImagesAdapter(requireContext(),mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    protected void initData() {
        setDataListView();
    }

    /**
     * Must run after initView, because it uses both the binding and the adapter.
     */
    private void setDataListView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.recyclerDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.recyclerDataEmpty.setVisibility(View.VISIBLE);
        }
        mRecyclerAdapter.notifyDataSetChanged();
    }



}
