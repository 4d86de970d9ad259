/*
 * Shows a paged grid of books for the category and sub-category ids passed through newInstance,
 * opening a course detail screen when a book is tapped. initView lays out the grid and wires
 * pull-to-refresh and load-more, initData requests page 1, and getDataList posts the request for
 * the current pageIndex. Each response replaces the list (page 1) or extends it, then
 * setListDataView toggles the empty view and stops the indicators.
 */
package com.belbedor.learn.ui.course;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.PurchasedBookListFragmentBinding;
import com.belbedor.learn.http.api.BookListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.GridSpaceDecoration;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.course.adapter.CourseBookGridAdapter;
import com.belbedor.learn.utils.ScreenUtil;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class CourseBookListFragment extends BaseViewBindFragment<AppActivity, PurchasedBookListFragmentBinding> {

    private static final String ARG_PARAM1 = "id";
    private static final String ARG_PARAM2 = "childId";

    private PurchasedBookListFragmentBinding mBinding;
    private int mItemId;
    private int mItemChildIdId;
    private CourseBookGridAdapter mRecycleAdapter;
    private List<BookListApi.Entity> mList = new ArrayList<>();
    private int pageIndex = 1;

    public static CourseBookListFragment newInstance(int id,int childId) {
        CourseBookListFragment fragment = new CourseBookListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, id);
        args.putInt(ARG_PARAM2, childId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Without arguments both ids stay 0, and that is what the request then sends.
            mItemId = getArguments().getInt(ARG_PARAM1);
            mItemChildIdId = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        MMKV mmkv = MMKV.mmkvWithID("first");
        // A portrait flag stored under "appPortrait" in the "first" store switches to four columns
        // with 40dp side padding; otherwise the grid has two columns and no side padding.
        boolean appPortrait = mmkv.getBoolean("appPortrait", false);


        int spanCount = 2;
        if (appPortrait) {
            spanCount = 4;
        }

        int startPadding = 0;
        if (appPortrait) {
            startPadding = (int) getResources().getDimension(R.dimen.dp_40);
        }
        // Both branches give dp_9 times (spanCount + 1), the total of the gaps between and outside
        // the columns.
        int othePadding = (int) (appPortrait ? getResources().getDimension(R.dimen.dp_9) * (spanCount + 1) : getResources().getDimension(R.dimen.dp_9) * (spanCount + 1));
        // Example: on a 1080px-wide screen in the two-column case with dp_9 at 18px, othePadding
        // is 54 and each item is (1080 - 54) / 2 = 513px wide.
        int itemWidth = (ScreenUtil.getScreenWidth(requireContext()) - (startPadding * 2 + othePadding)) / spanCount;


        mBinding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.recyclerView.setPadding(startPadding, 0, startPadding, 0);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        mBinding.recyclerView.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(R.dimen.dp_9)));
        mRecycleAdapter = new CourseBookGridAdapter(requireContext(), mList, itemWidth);
        mBinding.recyclerView.setAdapter(mRecycleAdapter);

        // Uses mList, the same list the adapter displays, so the position maps to the tapped book.
        mRecycleAdapter.setOnItemClickListener((adapter, view, position) -> CourseDetailActivity.Companion.start(requireContext(), mList.get(position).getId()));
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getDataList();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances pageIndex before requesting; onFail steps it back so the next
            // attempt asks for the same page.
            pageIndex++;
            getDataList();
        });
    }

    @Override
    protected void initData() {
        showDialog();
        pageIndex = 1;
        getDataList();
    }

    private void getDataList() {
        BookListApi listApi = new BookListApi();
        listApi.setPage(pageIndex);
        listApi.setVideo_cat_id(mItemId);
        listApi.setVideo_cat_two_id(mItemChildIdId);
        EasyHttp.post(this)
                .api(listApi)
                .request(new HttpCallback<HttpListData<BookListApi.Entity>>(CourseBookListFragment.this) {
                    @Override
                    public void onSucceed(HttpListData<BookListApi.Entity> data) {
                        hideDialog();
                        if (data != null && data.getData() != null) {
                            // Load-more is turned off once the page just loaded is the last one,
                            // e.g. lastPage 3 with pageIndex 3; a null response leaves the setting
                            // as it was.
                            mBinding.refreshLayout.setEnableLoadMore(data.getData().getLastPage() == pageIndex ? false : true);
                        }
                        // Page 1 replaces the list (first load or pull-to-refresh); later pages
                        // append to it.
                        if (pageIndex == 1) mList.clear();
                        if (data != null && data.getData() != null && StringUtil.isListNotEmpty(data.getData().getItems())) {
                            mList.addAll(data.getData().getItems());
                        }

                        setListDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                        // Still updates the view so the refresh and load-more indicators stop
                        // after an error.
                        setListDataView();
                        if (pageIndex > 1) pageIndex--;
                    }
                });
    }

    private void setListDataView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every response, since this one method ends whichever of refresh
        // or load-more was active.
        mRecycleAdapter.notifyDataSetChanged();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }
}
