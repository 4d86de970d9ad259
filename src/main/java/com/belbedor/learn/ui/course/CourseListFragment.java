/*
 * Shows the courses of one top-level category: a banner, a horizontal row of tag filters, a
 * vertical list of second-level tabs and a paged list of books for the selected tab. onAttach
 * reads the category entity from an activity-scoped view model. initView wires the three lists and
 * the refresh layout, then initData fills the tag row and asks the server for tabs. A tag click
 * reloads the tabs; loading tabs picks one and loads page 1 of its books, and refresh or load-more
 * change pageIndex before reloading books. The book list's scroll position is saved on each tab
 * entity so switching back restores it, and onResume fetches VIP state, which toggles the buy and
 * VIP buttons.
 */
package com.belbedor.learn.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.PurchasedListFragmentBinding;
import com.belbedor.learn.http.api.BookListApi;
import com.belbedor.learn.http.api.HomeCateApi;
import com.belbedor.learn.http.api.TwoCatTagApi;
import com.belbedor.learn.http.api.TwoCateApi;
import com.belbedor.learn.http.api.VipDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.adapter.BannerImageAdapter;
import com.belbedor.learn.ui.adapter.TabListAdapter;
import com.belbedor.learn.ui.course.adapter.CourseBookListAdapter;
import com.belbedor.learn.ui.course.adapter.CourseTabAdapter;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 子分类课程
 */
public class CourseListFragment extends BaseViewBindFragment<AppActivity, PurchasedListFragmentBinding> {

    /**
     * Cached in initView; every later view access goes through this field.
     */
    private PurchasedListFragmentBinding mBinding;

    /**
     * Top-level category id from the "id" argument; sent as video_cat_id in both the tab and the
     * book requests, and part of the view model key.
     */
    private int mLevelOneId;

    /**
     * Stays null when the view model had no entry; then tab clicks, sortType and the buy button do
     * nothing, and setDataList stops after adding the "全部" tag.
     */
    private HomeCateApi.Entity mCourseData;

    private CourseTabAdapter mPurchasedTabAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    private CourseBookListAdapter mPurchasedBookListAdapter;

    /**
     * Second-level tabs from TwoCateApi; each entity also carries the saved first visible position
     * and offset of the book list for that tab.
     */
    private List<HomeCateApi.Entity> mTabList = new ArrayList<>();

    /**
     * Id of the selected second-level tab, sent as video_cat_two_id; tab clicks compare against it
     * to ignore reselecting the loaded tab.
     */
    private int mLinearId;
    /**
     * Tag names kept index-for-index with mLabelList, so a clicked position in the tag row finds
     * its entity there.
     */
    private List<String> mLabels = new ArrayList<>();
    private TabListAdapter mTabListAdapter;
    /**
     * Index 0 is the "全部" entry with id 0 that setDataList adds before the category's own tags.
     */
    private List<TwoCatTagApi.Entity> mLabelList = new ArrayList<>();

    /**
     * Set to true when getVipData sees is_vip 1 or 2; while true the open button does not start
     * BuyActivity.
     */
    private boolean isOpenVip = false;

    /**
     * Only the id goes into the arguments; the course entity has to be stored in
     * LargeDataViewModel under "course" plus this id for onAttach to find it.
     */
    public static CourseListFragment newInstance(int id) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mLevelOneId = getArguments().getInt("id");

            // The course entity comes from the activity-scoped LargeDataViewModel under "course" +
            // id, not from the Bundle. The entry is cleared in onDestroy unless the activity is
            // changing configurations, so a recreated fragment can read it again.
            LargeDataViewModel mViewModel = new ViewModelProvider(requireActivity())
                    .get(LargeDataViewModel.class);
            mCourseData = (HomeCateApi.Entity)
                    mViewModel.getData("course" + mLevelOneId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipping the clear during a configuration change keeps the entry for the recreated
        // fragment; otherwise the key is removed once this fragment is destroyed.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            new ViewModelProvider(getActivity()).get(LargeDataViewModel.class)
                    .clearData("course" + mLevelOneId);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        // The portrait flag from the MMKV store "first" picks both the side padding (dp_50 or
        // dp_14) and the banner height ratio below.
        boolean appPortrait = MMKV.mmkvWithID("first")
                .getBoolean("appPortrait", false);
        int padding = (int)
                getResources().getDimension(appPortrait ? R.dimen.dp_50 : R.dimen.dp_14);

        // Banner height is (screenWidth - 2 * padding) * ratio, with ratio 0.07 in portrait and
        // 0.15 otherwise; for a 1000 px screen with 40 px padding in landscape, (1000 - 80) * 0.15
        // gives 138 px.
        double screenWidth = ScreenUtil.getScreenWidth(requireContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) ((screenWidth - (2D * padding))
                * (appPortrait ? 0.07D : 0.15D)));
        layoutParams.setMargins(padding, 0, padding, 0);
        mBinding.courseBannerLay.setLayoutParams(layoutParams);

        mBinding.labelRv.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mTabListAdapter = new TabListAdapter(requireContext(), mLabels,
                R.color.color_00B4B4, R.color.color_666666, getResources().getDimension(R.dimen.sp_13),
                getResources().getDimension(R.dimen.sp_13), R.color.color_e5f9f9,
                R.color.color_E8E8E8, 10.0F);
        mBinding.labelRv.setAdapter(mTabListAdapter);
        mTabListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Resetting mTabPosition to 0 makes the tab reload select the first tab of the
                // newly filtered tab list.
                mTagId = mLabelList.get(position).getId();
                mTabListAdapter.setCheckItem(position);
                mTabPosition = 0;
                getClassifyList();
            }
        });

        mBinding.tabLinearRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mPurchasedTabAdapter = new CourseTabAdapter(requireContext(), mTabList);
        mBinding.tabLinearRv.setAdapter(mPurchasedTabAdapter);
        mPurchasedTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Nothing happens without category data or when the tapped tab is the one already
                // shown.
                if (mCourseData == null || mLinearId == mTabList.get(position).getId()) {
                    return;
                }
                // Saves the scroll state of the tab being left before mTabPosition changes; in the
                // other order it would be stored on the new tab.
                setSaveScrollOffset(mTabPosition);
                mTabPosition = position;

                mPurchasedTabAdapter.setCheckItem(position);
                showDialog();
                mLinearId = mTabList.get(position).getId();
                // Page 1 makes getDataList replace mList instead of appending.
                pageIndex = 1;
                getDataList();
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(requireContext());
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mPurchasedBookListAdapter = new CourseBookListAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mPurchasedBookListAdapter);
        mPurchasedBookListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Opens the detail screen with the id of the book at the clicked position in
                // mList.
                CourseDetailActivity.Companion.start(requireContext(), mList.get(position).getId());
            }
        });

        mBinding.openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy screen opens only for a non-VIP user with known category data, passing
                // the category id as cat_id.
                if (!isOpenVip && mCourseData != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("cat_id", mCourseData.getId());
                    UiManager.switcher(getContext(),
                            map, BuyActivity.class);
                }
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the saved scroll for the current tab keeps the reloaded list at the
                // top; the bounds check covers an empty or shrunk tab list.
                if (StringUtil.isListNotEmpty(mTabList) && mTabPosition <= mTabList.size() - 1) {
                    mTabList.get(mTabPosition).setFirstVisiblePos(0);
                    mTabList.get(mTabPosition).setOffset(0);
                }
                pageIndex = 1;
                getDataList();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFail in getDataList steps it back if the page
                // fails to load.
                pageIndex++;
                getDataList();
            }
        });
    }

    /**
     * Tag filter id sent with the tab request; 0 is the "全部" entry.
     */
    private int mTagId = 0;

    /**
     * Stores the first visible adapter position and that row's top in pixels, which is negative
     * when the row is partly scrolled off, on the tab entity at tabPosition. Nothing is saved when
     * no row is visible, and tabPosition must be a valid index into mTabList.
     */
    private void setSaveScrollOffset(int tabPosition) {
        if (mLinearLayoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
            mTabList.get(tabPosition).setFirstVisiblePos(firstVisibleItemPosition);
            View view = mLinearLayoutManager.findViewByPosition(firstVisibleItemPosition);
            if (view != null) {
                int top = view.getTop();
                mTabList.get(tabPosition).setOffset(top);
            }
        }
    }

    @Override
    protected void initData() {
        // Runs setDataList first because it resets mTagId to 0, which getClassifyList then sends.
        setDataList();
        getClassifyList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP state is fetched again on every resume, so the buttons update after coming back to
        // this screen.
        if (MMKVUtils.INSTANCE.isLogin()) {
            getVipData();
        }
    }

    /**
     * mTagId is 0 here, so setCheckItem(mTagId) checks index 0, the "全部" entry; both lists are
     * cleared first so repeated calls do not duplicate tags.
     */
    private void setDataList() {
        mLabelList.clear();
        mLabels.clear();
        mTagId = 0;
        mLabelList.add(0, new TwoCatTagApi.Entity(mTagId, "全部"));
        mTabListAdapter.setCheckItem(mTagId);
        if (mCourseData == null) {
            return;
        }
        // With banner images the auto-looping banner is shown; without them a fixed image replaces
        // it.
        if (StringUtil.isListNotEmpty(mCourseData.getBanner_images())) {
            BannerImageAdapter bannerImageAdapter = new
                    BannerImageAdapter(requireContext(), mCourseData.getBanner_images());
            mBinding.topBanner.setAdapter(bannerImageAdapter);
            mBinding.topBanner.addBannerLifecycleObserver(this)
                    .setIntercept(false)
                    .isAutoLoop(true)
                    .setIndicator(new RoundLinesIndicator(requireContext()))
                    .start();
            mBinding.topBanner.setVisibility(View.VISIBLE);
            mBinding.courseBannerImage.setVisibility(View.GONE);
        } else {
            mBinding.topBanner.setVisibility(View.GONE);
            mBinding.courseBannerImage.setVisibility(View.VISIBLE);
            mBinding.courseBannerImage.setImageResource(R.drawable.image_error_ic);
        }

        if (StringUtil.isListNotEmpty(mCourseData.getTag_list())) {
            mLabelList.addAll(mCourseData.getTag_list());
        }
        // Rebuilds the names from mLabelList so both lists keep the same length and order.
        for (int i = 0; i < mLabelList.size(); i++) {
            mLabels.add(mLabelList.get(i).getTag_name());
        }
        mTabListAdapter.notifyDataSetChanged();
    }

    private void getClassifyList() {
        TwoCateApi twoCateApi = new TwoCateApi();
        twoCateApi.setTag_id(mTagId);
        twoCateApi.setVideo_cat_id(mLevelOneId);
        EasyHttp.post(this)
                .api(twoCateApi)
                .request(new OnHttpListener<HttpData<List<HomeCateApi.Entity>>>() {
                    @Override
                    public void onSucceed(HttpData<List<HomeCateApi.Entity>> result) {
                        // The tab list is cleared before any check, so a null or empty response
                        // leaves no tabs and no book request is made.
                        mTabList.clear();
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        if (StringUtil.isListNotEmpty(result.getData())) {
                            mTabList.addAll(result.getData());
                        }

                        mPurchasedTabAdapter.notifyDataSetChanged();

                        if (StringUtil.isListNotEmpty(mTabList)) {
                            showDialog();
                            // Keeps mTabPosition only when it is below the last index, otherwise
                            // selects tab 0; with 5 tabs, position 2 stays 2 while position 4
                            // becomes 0.
                            if (mTabPosition < mTabList.size() - 1) {
                                mLinearId = mTabList.get(mTabPosition).getId();
                            } else {
                                mTabPosition = 0;
                                mLinearId = mTabList.get(0).getId();
                            }
                            mPurchasedTabAdapter.setCheckItem(mTabPosition);
                            // The tab list is scrolled only when the selection is not already the
                            // first row.
                            if (mTabPosition > 0) {
                                mBinding.tabLinearRv.smoothScrollToPosition(mTabPosition);
                            }
                            pageIndex = 1;
                            getDataList();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtil.show(requireContext(), e != null ? e.getMessage() :
                                "请求出错，请稍后重试");
                    }
                });
    }

    /**
     * Sends 1 and the category id, or 0 when no category data is present.
     */
    private void getVipData() {
        EasyHttp.post(this)
                .api(new VipDataApi().setData(1, mCourseData != null ? mCourseData.getId() : 0))
                .request(new OnHttpListener<HttpData<VipDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<VipDataApi.Entity> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        // An empty data_info hides both the buy button and the VIP button.
                        if (!StringUtil.isListNotEmpty(result.getData().getData_info())) {
                            mBinding.openBtn.setVisibility(View.GONE);
                            mBinding.openHaveVipBtn.setVisibility(View.GONE);
                            return;
                        }
                        // is_vip 1 shows the expiry time with a "有效:" prefix, or blank when
                        // missing; 2 shows "永久有效"; any other value shows the buy button and clears
                        // isOpenVip.
                        if (result.getData().getData_info().get(0).is_vip() == 1) {
                            isOpenVip = true;
                            mBinding.openVipEndTime.setText(StringUtil.isNullOrEmpty(
                                    result.getData().getData_info().get(0).getExpires_time()) ?
                                    "" : "有效:" + result.getData().getData_info().get(0).getExpires_time());
                            mBinding.openBtn.setVisibility(View.GONE);
                            mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                        } else if (result.getData().getData_info().get(0).is_vip() == 2) {
                            isOpenVip = true;
                            mBinding.openVipEndTime.setText("永久有效");
                            mBinding.openBtn.setVisibility(View.GONE);
                            mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                        } else {
                            isOpenVip = false;
                            mBinding.openBtn.setVisibility(View.VISIBLE);
                            mBinding.openHaveVipBtn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Page 1 means the next result replaces mList; higher pages append to it.
     */
    private int pageIndex = 1;
    private List<BookListApi.Entity> mList = new ArrayList<>();
    /**
     * Index into mTabList of the selected tab; it also picks which entity holds the saved scroll
     * state.
     */
    private int mTabPosition = 0;

    private void getDataList() {
        BookListApi bookListApi = new BookListApi();
        bookListApi.setPage(pageIndex);
        bookListApi.setVideo_cat_id(mLevelOneId);
        bookListApi.setVideo_cat_two_id(mLinearId);
        EasyHttp.post(this)
                .api(bookListApi)
                .request(new HttpCallback<HttpListData<BookListApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpListData<BookListApi.Entity> result) {
                        hideDialog();
                        if (result.getData() != null) {
                            // Load-more stays on until the server's last page equals the page just
                            // loaded; with lastPage 3 and pageIndex 3 it is switched off.
                            mBinding.refreshLayout.setEnableLoadMore(
                                    result.getData().getLastPage() != pageIndex);
                        }
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result.getData() != null && StringUtil.isListNotEmpty(result.getData().getItems())) {
                            mList.addAll(result.getData().getItems());
                        }
                        setListDataView();
                        // After a first page the saved scroll is restored when its position is
                        // below mList.size() - 1; a saved position 7 with offset -30 and 20 books
                        // scrolls row 7 to 30 px above the top.
                        if (pageIndex == 1 && StringUtil.isListNotEmpty(mList)
                                && StringUtil.isListNotEmpty(mTabList)
                                && mTabPosition <= mTabList.size() - 1) {
                            int firstVisiblePos = mTabList.get(mTabPosition).getFirstVisiblePos();
                            int offset = mTabList.get(mTabPosition).getOffset();
                            if (firstVisiblePos != RecyclerView.NO_POSITION && firstVisiblePos < mList.size() - 1) {
                                mLinearLayoutManager.scrollToPositionWithOffset(firstVisiblePos, offset);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                        setListDataView();
                        // A failed load-more steps the page back so the next attempt asks for the
                        // same page again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Called on both success and failure so the list or empty view is switched and both refresh
     * and load-more indicators are stopped.
     */
    private void setListDataView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mPurchasedBookListAdapter.notifyDataSetChanged();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    /**
     * Public way to select a tab by position with the same steps as a tab click, plus a bounds
     * check; it returns early without category data, for a position past the end, or for the tab
     * already shown.
     */
    public void sortType(int position) {
        if (mCourseData == null || position > mTabList.size() - 1 ||
                mLinearId == mTabList.get(position).getId()) {
            return;
        }
        setSaveScrollOffset(mTabPosition);
        mTabPosition = position;
        mPurchasedTabAdapter.setCheckItem(position);
        showDialog();
        mLinearId = mTabList.get(position).getId();
        pageIndex = 1;
        getDataList();
    }
}
