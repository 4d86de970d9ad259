/*
 * Lists the user's purchased books in a paged grid, filtered by the two ids passed to newInstance,
 * and opens a book's course detail when it is tapped. initView sizes the grid from a stored layout
 * flag and wires pull-to-refresh to reload page 1 and load-more to fetch the next page. initData
 * loads page 1 behind a progress dialog, which both callbacks hide. Every load goes through
 * getDataList, whose callback ends in setListDataView.
 */
package com.belbedor.learn.ui.purchased;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.PurchasedBookListFragmentBinding;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.GridSpaceDecoration;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.purchased.adapter.PurchasedBookGridAdapter;
import com.belbedor.learn.utils.ScreenUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class PurchasedBookListFragment extends BaseViewBindFragment<AppActivity, PurchasedBookListFragmentBinding> {
    /**
     * Read from the arguments in onAttach; without arguments both stay 0 and are still sent with
     * every request.
     */
    private int mItemId;
    private int mItemChildIdId;
    private PurchasedBookListFragmentBinding mBinding;
    private PurchasedBookGridAdapter mRecycleAdapter;
    /**
     * Handed to the adapter in initView and changed in place by the load callback; the item click
     * reads it by adapter position.
     */
    private List<UserBookListApi.Entity> mList = new ArrayList<UserBookListApi.Entity>();
    /**
     * One-based page of the latest request: refresh resets it to 1, load-more raises it before the
     * call, and a failed call lowers it again.
     */
    private int pageIndex = 1;

    public static PurchasedBookListFragment newInstance(int itemId, int itemChildId) {
        PurchasedBookListFragment fragment = new PurchasedBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", itemId);
        bundle.putInt("childId", itemChildId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mItemId = getArguments().getInt("id");
            mItemChildIdId = getArguments().getInt("childId");
        }
    }


    @Override
    protected void initView() {
        mBinding = getMBinding();
        boolean isPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        //列数
        int gridSpace = 2;
        // With the flag set, the grid has 4 columns and dp_40 of side padding, and 2×dp_40 +
        // 5×dp_9 is taken off the width; without it, the grid has 2 columns and 3×dp_9 is taken
        // off. At 40 px and 9 px on a 1080 px screen, this gives (1080 − 125) / 4 = 238 px per
        // item with the flag and (1080 − 27) / 2 = 526 px without.
        if (isPortrait) {
            gridSpace = 4;
        }
        //横向间隔
        int dimenPadding = 0;
        if (isPortrait) {
            dimenPadding = (int) getResources().getDimension(R.dimen.dp_40);
        }
        //横向间隔
        int padding = (int) (isPortrait ? dimenPadding * 2 + getResources().getDimension(R.dimen.dp_9) * 5 : getResources().getDimension(R.dimen.dp_9) * 3);
        //计算单个条目宽度
        int itemWidth = (ScreenUtil.getScreenWidth(requireContext()) - padding) / gridSpace;
        mBinding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.recyclerView.setPadding(dimenPadding, 0, dimenPadding, 0);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), gridSpace));
        mBinding.recyclerView.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(R.dimen.dp_9)));
        mRecycleAdapter = new PurchasedBookGridAdapter(requireContext(), mList, itemWidth);
        mBinding.recyclerView.setAdapter(mRecycleAdapter);
        mRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CourseDetailActivity.Companion.start(requireContext(), mList.get(position).getId());

            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataList();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getDataList();
            }
        });
    }


    @Override
    protected void initData() {
        showDialog();
        pageIndex = 1;
        getDataList();
    }


    /**
     * 获取已购书籍列表
     */
    private void getDataList() {
        PostRequest books = EasyHttp.post(this).api(new UserBookListApi().setData(pageIndex, mItemId, mItemChildIdId));
        HttpCallback<HttpListData<UserBookListApi.Entity>> entityHttpCallback = new HttpCallback<HttpListData<UserBookListApi.Entity>>(this) {
            @Override
            public void onSucceed(HttpListData<UserBookListApi.Entity> data) {
                hideDialog();
                // Load-more stays on until the returned last page equals the current one, so with
                // lastPage 5 it turns off once page 5 loads; a null body leaves it unchanged.
                if (data.getData() != null) {
                    mBinding.refreshLayout.setEnableLoadMore(data.getData().getLastPage() != pageIndex);
                }
                // Page 1 replaces the list so a refresh drops stale books; later pages append.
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
                // 吐司上的错误信息
                ToastUtil.show(getContext(), e.getMessage());
                // Runs on failure too so the indicators stop. The page is then rolled back so the
                // next load-more retries it: a failure on page 3 returns pageIndex to 2, and the
                // retry asks for 3.
                setListDataView();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        };
        books.request(entityHttpCallback);
    }

    /**
     * 展示列表
     */
    private void setListDataView() {
        // The grid and the empty view are shown alternately by whether mList has items; the whole
        // grid is redrawn because items may have been cleared.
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
    }
}
