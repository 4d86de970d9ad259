/*
 * Shows a paged grid of purchased books for one id/childId/type combination, loaded from
 * UserBookListApi with pull-to-refresh and load-more. onAttach reads the arguments, builds a state
 * key and finds the nearest PurchasedFragment ancestor. That ancestor's PurchasedUiStateViewModel
 * caches the list, page, load-more flag and scroll state across view recreation. initData restores
 * from that cache when it holds items; otherwise it loads page 1. Every load result, success or
 * failure, passes through setListDataView, which switches between the grid and the empty view,
 * stops the refresh animations and saves the state.
 */
package com.belbedor.learn.ui.purchased.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.PurchasedBookListFragmentBinding;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.GridSpaceDecoration;
import com.belbedor.learn.ui.book.BookDetailsActivity;
import com.belbedor.learn.ui.purchased.adapter.PurchasedBookGridAdapter;
import com.belbedor.learn.ui.purchased.viewmodel.PurchasedUiStateViewModel;
import com.belbedor.learn.utils.ScreenUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchasedBookListFragment extends BaseViewBindFragment<AppActivity, PurchasedBookListFragmentBinding> {

    private PurchasedBookGridAdapter mRecycleAdapter;
    /**
     * The adapter receives this same list object, so changing it and then calling
     * notifyDataSetChanged updates the grid.
     */
    private List<UserBookListApi.Entity> mList = new ArrayList<>();
    private int mItemId;
    private int mItemChildIdId;
    private int mJumpType;
    /**
     * Holds the 1-based page sent to the API: refresh resets it to 1, load-more adds 1 and a
     * failed load-more takes it back.
     */
    private int pageIndex = 1;

    /**
     * Mirrors whether more pages remain, so the value can be saved and applied again after a
     * restore.
     */
    private boolean mEnableLoadMore;
    private PurchasedBookListFragmentBinding mBinding;
    private PurchasedUiStateViewModel mUiStateViewModel;// 父Fragment中保存的 UI 状态
    /**
     * Stays empty when there are no arguments; in that case saveUiState and restoreUiState do
     * nothing.
     */
    private String mStateKey="";
    private Parcelable mGridLayoutState;

    public static PurchasedBookListFragment newInstance(int itemId, int itemChildIdId, int mJumpType) {
        PurchasedBookListFragment purchasedListFragment = new PurchasedBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", itemId);
        bundle.putInt("childId", itemChildIdId);
        bundle.putInt("type", mJumpType);
        purchasedListFragment.setArguments(bundle);
        return purchasedListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mItemId = getArguments().getInt("id");
            mItemChildIdId = getArguments().getInt("childId");
            mJumpType = getArguments().getInt("type");
            // For example, id 3, childId 7 and type 1 give "PurchasedBookList_3_7_1", so lists
            // with different arguments keep separate cache entries.
            mStateKey = "PurchasedBookList_" + mItemId + "_" + mItemChildIdId + "_" + mJumpType;
            PurchasedFragment parentFragment = findPurchasedParentFragment();
            if (parentFragment != null) {
                // The ViewModel is scoped to the ancestor fragment rather than this one. If no
                // PurchasedFragment ancestor exists, the field stays null and no state is cached.
                mUiStateViewModel = new ViewModelProvider(parentFragment)
                        .get(PurchasedUiStateViewModel.class);
            }
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        boolean appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        // Portrait mode uses 4 columns with dp_40 padding on each side; otherwise it uses 2
        // columns with no padding.
        int spanCount = appPortrait ? 4 : 2;
        int padding = appPortrait ? (int) getResources().getDimension(R.dimen.dp_40) : 0;
        // This is the horizontal space items cannot use: both paddings plus a dp_9 gutter for each
        // of spanCount + 1 gaps. For example, 4 columns give 2 × dp_40 + 5 × dp_9.
        int spacing = (int) (padding * 2 + (appPortrait ? (getResources().getDimension(R.dimen.dp_9) * (spanCount + 1)) : (getResources().getDimension(R.dimen.dp_9) * (spanCount + 1))));
        // The remaining screen width is split evenly among the columns and passed to the adapter
        // as the item width.
        int width = (ScreenUtil.getScreenWidth(requireContext()) - spacing) / spanCount;
        mBinding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.recyclerView.setPadding(padding, 0, padding, 0);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        mBinding.recyclerView.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(R.dimen.dp_9)));
        mRecycleAdapter = new PurchasedBookGridAdapter(requireContext(), mList, width);
        mBinding.recyclerView.setAdapter(mRecycleAdapter);
        mRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HashMap<String, Object> ma = new HashMap<>();
                ma.put("type", mJumpType);
                // Opens BookDetailsActivity with this fragment's jump type and the id of the
                // tapped book.
                ma.put("itemId", mList.get(position).getId());
                UiManager.switcher(requireContext(), ma, BookDetailsActivity.class);
            }
        });
        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataList();
            }
        });
        //上拉加载
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On failure, onFail reverts this increment.
                pageIndex += 1;
                getDataList();
            }
        });
    }

    @Override
    protected void initData() {
        // A cached state with at least one item skips the dialog and the network call; an empty
        // cached list falls through to a fresh page-1 load.
        if (restoreUiState()) {
            applyRestoredUiState();
            return;
        }
        showDialog();
        pageIndex = 1;
        getDataList();
    }

    private void getDataList() {
        EasyHttp.post(this).api(new UserBookListApi().setData(pageIndex, mItemId, mItemChildIdId)).request(new HttpCallback<HttpListData<UserBookListApi.Entity>>(this) {
            @Override
            public void onSucceed(HttpListData<UserBookListApi.Entity> data) {
                hideDialog();
                // Load-more stays on while lastPage differs from the page just loaded. For
                // example, lastPage 3 after page 2 keeps it on, and page 3 turns it off. Null data
                // sets the flag to false but leaves the refresh layout's setting unchanged.
                mEnableLoadMore = data.getData() != null && data.getData().getLastPage() != pageIndex;
                if (data.getData() != null) {
                    mBinding.refreshLayout.setEnableLoadMore(data.getData().getLastPage() != pageIndex);
                }
                // Page 1, from the first load or a refresh, replaces the list; later pages append
                // to it.
                if (pageIndex == 1) {
                    mList.clear();
                }
                if (data.getData() != null && StringUtil.isListNotEmpty(data.getData().getItems())) {
                    mList.addAll(data.getData().getItems());
                }
                setListDataView();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                ToastUtil.show(getContext(), e.getMessage());
                setListDataView();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 never drops below 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }
        });
    }

    private void setListDataView() {
        // Both the success and failure paths end here, so the spinners always stop and the state
        // is always saved.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mRecycleAdapter.notifyDataSetChanged();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        saveUiState();
    }

    @Override
    public void onDestroyView() {
        // Saves before the view is torn down so the layout manager's scroll state can still be
        // read.
        saveUiState();
        super.onDestroyView();
    }

    private PurchasedFragment findPurchasedParentFragment() {
        Fragment parentFragment = getParentFragment();
        // Climbs the parent chain until it reaches a PurchasedFragment or the top; it returns null
        // if no ancestor matches.
        while (parentFragment != null && !(parentFragment instanceof PurchasedFragment)) {
            parentFragment = parentFragment.getParentFragment();
        }
        return parentFragment instanceof PurchasedFragment ? (PurchasedFragment) parentFragment : null;
    }

    private boolean restoreUiState() {
        if (mUiStateViewModel == null || StringUtil.isNullOrEmpty(mStateKey)) {
            return false;
        }
        // The cast relies on this key prefix being used only by this class's saveUiState.
        PurchasedBookListUiState state = (PurchasedBookListUiState) mUiStateViewModel.getState(mStateKey);
        if (state == null) {
            return false;
        }
        // A saved page of 0 or less falls back to 1.
        pageIndex = state.pageIndex > 0 ? state.pageIndex : 1;
        mEnableLoadMore = state.enableLoadMore;
        mGridLayoutState = state.gridLayoutState;
        mList.clear();
        if (StringUtil.isListNotEmpty(state.list)) {
            mList.addAll(state.list);
        }
        // Returns true only when the restored list has items. The other fields are overwritten
        // even when it returns false, and initData then resets pageIndex to 1.
        return StringUtil.isListNotEmpty(mList);
    }

    private void applyRestoredUiState() {
        mBinding.refreshLayout.setEnableLoadMore(mEnableLoadMore);
        setListDataView();
        if (mGridLayoutState != null && mBinding.recyclerView.getLayoutManager() != null) {
            // Posting defers the scroll restore until after the current message, which lets the
            // adapter refresh from setListDataView reach the view first.
            mBinding.recyclerView.post(() -> mBinding.recyclerView.getLayoutManager().onRestoreInstanceState(mGridLayoutState));
        }
    }

    private void saveUiState() {
        if (mUiStateViewModel == null || StringUtil.isNullOrEmpty(mStateKey)) {
            return;
        }
        PurchasedBookListUiState state = new PurchasedBookListUiState();
        // Copies the list so a later mList.clear() does not empty the cached list; the entities
        // themselves are shared.
        state.list = new ArrayList<>(mList);
        state.pageIndex = pageIndex;
        state.enableLoadMore = mEnableLoadMore;
        if (mBinding != null && mBinding.recyclerView.getLayoutManager() != null) {
            // The layout manager's saved state carries the grid's scroll position.
            state.gridLayoutState = mBinding.recyclerView.getLayoutManager().onSaveInstanceState();
        }
        mUiStateViewModel.putState(mStateKey, state);
    }

    private static class PurchasedBookListUiState {
        List<UserBookListApi.Entity> list;
        int pageIndex;
        boolean enableLoadMore;
        Parcelable gridLayoutState;
    }
}
