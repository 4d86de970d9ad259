/*
 * Shows one purchased course category: a banner, a horizontal row of tag filters, a left list of
 * sub-category entries, a paged book list on the right with pull-to-refresh and load-more, and a
 * VIP button area. Course data comes from a LargeDataViewModel owned by the parent
 * PurchasedFragment. A snapshot of the lists, selections, page and scroll state is kept in a
 * PurchasedUiStateViewModel under a key built from the arguments. On first display, initData
 * either restores that snapshot or builds the tags and entries from the course data and requests
 * page one of books. Tag clicks refetch the entries, and entry changes refetch the books; finished
 * book loads, rebuilds and view destruction write a new snapshot.
 */
package com.belbedor.learn.ui.purchased.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.belbedor.learn.http.api.BuyTwoCatListApi;
import com.belbedor.learn.http.api.TwoCatTagApi;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.api.VipDataApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.adapter.TabListAdapter;
import com.belbedor.learn.ui.book.BookDetailsActivity;
import com.belbedor.learn.ui.purchased.adapter.PurchasedBookListAdapter;
import com.belbedor.learn.ui.purchased.adapter.PurchasedTabAdapter;
import com.belbedor.learn.ui.purchased.viewmodel.PurchasedUiStateViewModel;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchasedListFragment extends BaseViewBindFragment<AppActivity, PurchasedListFragmentBinding> {

    private PurchasedListFragmentBinding mBinding;

    /**
     * 跳转类型
     */
    private int mJumpType;
    /**
     * Argument "id"; used in the state key, in the shared-data key "exchange" plus id, and as the
     * video category id when fetching entries for a tag.
     */
    private int mLevelOneId;
    /**
     * Id of the selected left entry; sent with every book-list request and compared on selection,
     * so choosing the entry already shown does nothing.
     */
    private int mLinearId;
    /**
     * Course data for this category, read from the parent's shared view model or from a restored
     * snapshot; while null, book loading and the open button do nothing.
     */
    private UserBookCateApi.Entity mCourseData;
    /**
     * Left entries; the same list instance is handed to PurchasedTabAdapter, so it is cleared and
     * refilled in place rather than replaced. Each entry also carries the saved scroll position of
     * the book list for that entry.
     */
    private List<UserBookCateApi.Data> mTabList = new ArrayList<>();

    /**
     * Display names for the tag row, kept index-aligned with mLabelList so a clicked position maps
     * to the tag at the same index.
     */
    private List<String> mLabels = new ArrayList<>();
    private List<TwoCatTagApi.Entity> mLabelList = new ArrayList<>();
    private TabListAdapter mTabListAdapter;
    private LargeDataViewModel mViewModel;
    private PurchasedUiStateViewModel mUiStateViewModel;
    /**
     * Set when the VIP query reports is_vip 1 or 2; the open button ignores clicks while it is
     * true.
     */
    private boolean isOpenVip = false;

    private PurchasedTabAdapter mPurchasedTabAdapter;

    /**
     * 0 matches the leading all-tag entry that setDataList inserts with id 0.
     */
    private int mTagId = 0;
    /**
     * 1-based page of the book list; load-more raises it before requesting, and a failed or unsent
     * request lowers it again.
     */
    private int pageIndex = 1;
    private List<UserBookListApi.Entity> mList = new ArrayList<>();
    private PurchasedBookListAdapter mPurchasedBookListAdapter;
    /**
     * Index into mTabList of the selected left entry, kept alongside mLinearId, which holds that
     * entry's id.
     */
    private int mTabPosition = 0;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Last computed load-more permission, stored so a restored snapshot can re-enable the refresh
     * layout's load-more.
     */
    private boolean mEnableLoadMore;
    /**
     * Key into PurchasedUiStateViewModel; for example id 7 and type 2 give PurchasedList_7_2, so
     * sibling fragments for other categories keep separate snapshots.
     */
    private String mStateKey = "";
    /**
     * Layout-manager states of the left list and the book list, captured in saveUiState and
     * reapplied in applyRestoredUiState.
     */
    private Parcelable mLeftListLayoutState;
    private Parcelable mRightListLayoutState;

    /**
     * Packs the category id and jump type into arguments, which onAttach reads back under the keys
     * id and type.
     */
    public static PurchasedListFragment newInstance(int levelOneId, int type) {
        PurchasedListFragment fragment = new PurchasedListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", levelOneId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        // The view models are obtained only when the parent is a PurchasedFragment; otherwise both
        // stay null, snapshots are neither saved nor restored, and mCourseData stays null. Scoping
        // them to the parent lets the snapshot outlive this fragment's view.
        super.onAttach(context);
        if (getArguments() != null) {
            mJumpType = getArguments().getInt("type");
            mLevelOneId = getArguments().getInt("id");
            mStateKey = "PurchasedList_" + mLevelOneId + "_" + mJumpType;
            if (getParentFragment() instanceof PurchasedFragment) {
                PurchasedFragment purchasedFragment = (PurchasedFragment) getParentFragment();
                mViewModel = new ViewModelProvider(purchasedFragment).get(LargeDataViewModel.class);
                mUiStateViewModel = new ViewModelProvider(purchasedFragment).get(PurchasedUiStateViewModel.class);
                // The parent publishes course data under "exchange" plus the category id; the cast
                // assumes that type is stored there.
                mCourseData = (UserBookCateApi.Entity) mViewModel.getData("exchange" + mLevelOneId);
            }
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        // Banner width is the screen width minus the side padding on both sides, and its height is
        // a fixed ratio of that width. For example, a 1080 px screen with 140 px padding gives 800
        // px, so 56 px high in portrait (0.07) or 120 px otherwise (0.15).
        boolean isPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        int paddingUi = (int) (isPortrait ? getResources().getDimension(R.dimen.dp_50) : getResources().getDimension(R.dimen.dp_14));
        double needWidth = ScreenUtil.getScreenWidth(requireContext()) - paddingUi * 2;
        int uiHeight = (int) (needWidth * (isPortrait ? 0.07 : 0.15));
        LinearLayout.LayoutParams bannerImageLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                uiHeight
        );
        bannerImageLP.setMargins(paddingUi, 0, paddingUi, 0);
        mBinding.courseBannerLay.setLayoutParams(bannerImageLP);


        mBinding.labelRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mTabListAdapter = new TabListAdapter(
                requireContext(),
                mLabels,
                R.color.color_00B4B4,
                R.color.color_666666,
                getResources().getDimension(R.dimen.sp_13),
                getResources().getDimension(R.dimen.sp_13),
                R.color.color_e5f9f9,
                R.color.color_E8E8E8,
                10.0f
        );
        mBinding.labelRv.setAdapter(mTabListAdapter);
        mTabListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a tag resets the left selection to the first entry and refetches the
                // entries for that tag, which in turn reloads page one of the books.
                mTagId = mLabelList.get(position).getId();
                mTabListAdapter.setCheckItem(position);
                mTabPosition = 0;
                getExchangeCatList();
            }
        });

        mBinding.tabLinearRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mPurchasedTabAdapter = new PurchasedTabAdapter(requireContext(), mTabList);
        mBinding.tabLinearRv.setAdapter(mPurchasedTabAdapter);
        mPurchasedTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clicks are ignored until course data exists, and also when the entry already
                // shown is clicked again.
                if (mCourseData == null) {
                    return;
                }

                if (mLinearId == mTabList.get(position).getId()) {
                    return;
                }
                // The outgoing entry's scroll position must be stored before mTabPosition changes;
                // otherwise it would be written onto the newly chosen entry.
                setSaveScrollOffset(mTabPosition);
                mTabPosition = position;
                mPurchasedTabAdapter.setCheckItem(position);
                showDialog();
                mLinearId = mTabList.get(position).getId();
                pageIndex = 1;
                getDataList();

            }
        });

        // The book list's layout manager is kept in a field so scroll positions can be read and
        // restored per left entry.
        mLinearLayoutManager = new LinearLayoutManager(requireContext());
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mPurchasedBookListAdapter = new PurchasedBookListAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mPurchasedBookListAdapter);
        mPurchasedBookListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HashMap<String, Object> dataMap = new HashMap<>();
                // The book detail screen receives the jump type from the arguments and the clicked
                // book's id.
                dataMap.put("type", mJumpType);
                dataMap.put("itemId", mList.get(position).getId());
                UiManager.switcher(requireContext(), dataMap, BookDetailsActivity.class);
            }
        });
        mBinding.openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once VIP access is known, the buy screen is not opened; without course data
                // there is no category id to pass.
                if (isOpenVip) {
                    return;
                }
                if (mCourseData != null) {
                    HashMap<String, Object> dataMap = new HashMap<>();
                    dataMap.put("cat_id", mCourseData.getId());
                    UiManager.switcher(getContext(), dataMap, BuyActivity.class);
                }
            }
        });


        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新的时候，需要保存的滑动位置置空，不让右侧列表记住老的位置。
                if (StringUtil.isListNotEmpty(mTabList)) {
                    // The index check stops a stale mTabPosition from reading past the end of the
                    // list.
                    if (mTabPosition <= mTabList.size() - 1) {
                        mTabList.get(mTabPosition).setFirstVisiblePos(0);
                        mTabList.get(mTabPosition).setOffset(0);
                    }
                }

                // A refresh always restarts at page one; getDataList clears the old items when the
                // page-one result arrives.
                pageIndex = 1;
                getDataList();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and getDataList lowers it again if the
                // request fails or cannot be sent, so the next load-more asks for the same page.
                pageIndex++;
                //加载
                getDataList();
            }
        });
    }

    /**
     * 保存滚动数据
     *
     * @param position
     */
    private void setSaveScrollOffset(int position) {
        // Stores, on the left entry at position, the first visible book index and that item's top
        // in pixels; getDataList reapplies both when page one of that entry loads again. A
        // negative top means the item is partly scrolled off. Nothing is stored when there is no
        // layout manager.
        if (mLinearLayoutManager == null) {
            return;
        }
        // 获取第一个可见的Item位置
        int firstVisibleItem = (mLinearLayoutManager).findFirstVisibleItemPosition();

        // 避免没有滑动的时候出现-1的角标
        if (firstVisibleItem != -1) {
            mTabList.get(position).setFirstVisiblePos(firstVisibleItem);

            // 获取第一个可见Item的顶部位置，也就是第一个可见Item的偏移量
            View firstItemView = (mLinearLayoutManager).findViewByPosition(firstVisibleItem);
            // If no view is found for that position, only the index is updated and the entry keeps
            // its previous offset.
            if (firstItemView != null) {
                int itemTop = firstItemView.getTop();
                mTabList.get(position).setOffset(itemTop);
            }
        }
    }


    @Override
    protected void initData() {
        // A saved snapshot takes precedence over rebuilding from course data, so returning to this
        // page keeps tags, selection, loaded pages and scroll without sending book or entry
        // requests.
        if (restoreUiState()) {
            applyRestoredUiState();
            return;
        }

        setDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP status is requested on every resume while logged in, so the buttons are updated
        // again after coming back from another screen such as BuyActivity.
        if (MMKVUtils.INSTANCE.isLogin()) {
            getVipData();
        }
    }

    /**
     * 设置已购渲染到界面
     */
    private void setDataList() {
        // Rebuilds from mCourseData: clears all lists, puts an all-tag with id 0 first and selects
        // it, fills tags and left entries from the course data, and starts loading books. With no
        // course data it returns right after the reset, sending no book request and leaving
        // mLabels empty.
        mTabList.clear();
        mLabelList.clear();
        mLabels.clear();
        mTagId = 0;
        mLabelList.add(0, new TwoCatTagApi.Entity(0, "全部"));
        // setCheckItem takes a position; mTagId is 0 here, which is also the index of the all-tag
        // entry.
        mTabListAdapter.setCheckItem(mTagId);

        if (mCourseData == null) {

            return;
        }
        GlideApp.with(requireContext()).load(StringUtil.getHttpImage(mCourseData.getBanner_images()))
                .into(mBinding.courseBannerImage);

        if (StringUtil.isListNotEmpty(mCourseData.getTag_list())) {
            mLabelList.addAll(mCourseData.getTag_list());
        }
        // mLabels is rebuilt from mLabelList so the two lists stay index-aligned.
        for (int i = 0; i < mLabelList.size(); i++) {
            mLabels.add(mLabelList.get(i).getTag_name());
        }
        mTabListAdapter.notifyDataSetChanged();


        if (StringUtil.isListNotEmpty(mCourseData.getChildren())) {
            mTabList.addAll(mCourseData.getChildren());
            if (mTabPosition < mTabList.size() - 1) {
                mLinearId = mTabList.get(mTabPosition).getId();

            } else {
                mTabPosition = 0;
                mLinearId = mTabList.get(0).getId();

            }
            mPurchasedTabAdapter.setCheckItem(mTabPosition);
            mLinearId = mTabList.get(0).getId();
            // The loading dialog is shown before the request; getDataList hides it whether or not
            // a request is sent.
            showDialog();
            pageIndex = 1;
            getDataList();
        }
        mPurchasedTabAdapter.notifyDataSetChanged();
        // Scrolls the left list so a selected entry other than the first is in view.
        if (mTabPosition != 0) {
            mBinding.tabLinearRv.smoothScrollToPosition(mTabPosition);
        }
        // Snapshots the rebuilt lists; when course data is missing, the early return above skips
        // this.
        saveUiState();
    }

    /**
     * 获取VIP权益
     */
    private void getVipData() {
        ((PostRequest) EasyHttp.post(this)
                .api(new VipDataApi().setData(1, mCourseData != null ? mCourseData.getId() : 0))
        ).request(new OnHttpListener<HttpData<VipDataApi.Entity>>() {
            @Override
            public void onSucceed(HttpData<VipDataApi.Entity> entityHttpData) {
                // Only the first data_info entry is read. is_vip 1 shows the expiry time when
                // present, 2 shows a permanent-validity text, and any other value shows the open
                // button. An empty data_info hides both buttons, and a null response or missing
                // data leaves the buttons unchanged. The request sends the course id, or 0 without
                // course data.
                if (entityHttpData != null && entityHttpData.getData() != null) {
                    if (StringUtil.isListNotEmpty(entityHttpData.getData().getData_info())) {
                        if (entityHttpData.getData().getData_info().get(0).is_vip() == 1) {
                            isOpenVip = true;
                            mBinding.openVipEndTime.setText(StringUtil.isNullOrEmpty(entityHttpData.getData().getData_info().get(0).getExpires_time()) ? "" : "有效:" + entityHttpData.getData().getData_info().get(0).getExpires_time());
                            mBinding.openBtn.setVisibility(View.GONE);
                            mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                        } else if (entityHttpData.getData().getData_info().get(0).is_vip() == 2) {
                            isOpenVip = true;
                            mBinding.openVipEndTime.setText("永久有效");
                            mBinding.openBtn.setVisibility(View.GONE);
                            mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                        } else {
                            isOpenVip = false;
                            mBinding.openBtn.setVisibility(View.VISIBLE);
                            mBinding.openHaveVipBtn.setVisibility(View.GONE);

                        }
                    } else {
                        mBinding.openBtn.setVisibility(View.GONE);
                        mBinding.openHaveVipBtn.setVisibility(View.GONE);

                    }
                }
            }

            // Failures are ignored, leaving isOpenVip and the buttons as they were.
            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Fetches the left entries for this category filtered by mTagId and replaces mTabList on
     * success. A non-empty result selects an entry and reloads page one of its books, while an
     * empty result leaves the left list empty and the book list untouched. On failure the old
     * entries remain, because mTabList is cleared only on success.
     */
    private void getExchangeCatList() {
        BuyTwoCatListApi buyTwoCatListApi = new BuyTwoCatListApi();
        buyTwoCatListApi.setVideo_cat_id(mLevelOneId);
        buyTwoCatListApi.setTag_id(mTagId);
        ((PostRequest) EasyHttp.post(this).api(buyTwoCatListApi))
                .request(new OnHttpListener<HttpData<List<UserBookCateApi.Data>>>() {
                    @Override
                    public void onSucceed(HttpData<List<UserBookCateApi.Data>> result) {
                        mTabList.clear();
                        if (result == null) {
                            mPurchasedTabAdapter.notifyDataSetChanged();
                            return;
                        }
                        if (StringUtil.isListNotEmpty(result.getData())) {
                            mTabList.addAll(result.getData());
                            // The dialog is shown here and hidden by getDataList, which this
                            // branch always reaches.
                            showDialog();
                            if (mTabPosition < mTabList.size() - 1) {
                                mLinearId = mTabList.get(mTabPosition).getId();
                            } else {
                                mTabPosition = 0;
                                mLinearId = mTabList.get(0).getId();
                            }
                            mPurchasedTabAdapter.setCheckItem(mTabPosition);
                            pageIndex = 1;
                            getDataList();
                        }
                        mPurchasedTabAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(Exception e) {
                        mPurchasedTabAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Without mCourseData no request is sent, because its id is read while building the request.
     */
    private void getDataList() {
        // Requests page pageIndex of books for mLinearId. Without course data it undoes a
        // load-more increment and stops the refresh indicators through setListDataView.
        if (mCourseData == null) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            hideDialog();
            setListDataView();
            return;
        }
        ((PostRequest) EasyHttp.post(this).api(new UserBookListApi().setData(pageIndex, mCourseData.getId(), mLinearId)))
                .request(new HttpCallback<HttpListData<UserBookListApi.Entity>>(this) {
                    @Override
                    public void onSucceed(@Nullable HttpListData<UserBookListApi.Entity> data) {
                        hideDialog();
                        // Load-more stays enabled until the page just loaded equals the server's
                        // last page. For example, with lastPage 3, loading page 2 allows another
                        // load and loading page 3 does not. A missing page object disables it only
                        // in the stored flag.
                        mEnableLoadMore = data.getData() != null && data.getData().getLastPage() != pageIndex;
                        if (data.getData() != null) {
                            mBinding.refreshLayout.setEnableLoadMore(data.getData().getLastPage() != pageIndex);
                        }

                        // Page one replaces the list; later pages are appended.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (data.getData() != null && StringUtil.isListNotEmpty(data.getData().getItems())) {
                            mList.addAll(data.getData().getItems());
                        }

                        // Updates visibility, stops the refresh indicators and writes a snapshot.
                        setListDataView();

                        //回滚到上次显示的位置
                        if (pageIndex == 1 && StringUtil.isListNotEmpty(mList)) {
                            //有滚动的item位置，则滚动到相应位置
                            if (StringUtil.isListNotEmpty(mTabList)) {
                                if (mTabPosition <= mTabList.size() - 1) {
                                    // The entry's stored position is reapplied only when it lies
                                    // before the last loaded item. For example, a saved position
                                    // of 25 with 20 books loaded is skipped.
                                    int firstVisiblePos = mTabList.get(mTabPosition).getFirstVisiblePos();
                                    int offset = mTabList.get(mTabPosition).getOffset();
                                    if (firstVisiblePos != -1 && firstVisiblePos < mList.size() - 1) {
                                        // 滚动到指定位置
                                        mLinearLayoutManager.scrollToPositionWithOffset(firstVisiblePos, offset);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // Shows the exception message as a toast; the page is then rolled back so
                        // load-more retries it.
                        ToastUtil.show(getContext(), e.getMessage());
                        setListDataView();

                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * 设置渲染情况
     */
    private void setListDataView() {
        // Shows the book list or the empty view, stops both the refresh and load-more animations,
        // and saves a snapshot; every path that finishes a book load passes through here.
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


        saveUiState();
    }


    /**
     * 切换左侧目录
     *
     * @param position
     */
    public void sortType(int position) {
        // Selects a left entry by index with the same effect as clicking it, and also scrolls the
        // left list to it. It returns without change when the index is already selected, course
        // data is missing, the index is past the end of the list, or the entry's id is already
        // shown.
        if (mTabPosition == position) {
            return;
        }
        if (mCourseData == null) {

            return;
        }
        if (position <= mTabList.size() - 1) {
            if (mLinearId == mTabList.get(position).getId()) {
                return;
            }
            setSaveScrollOffset(mTabPosition);
            mTabPosition = position;
            mPurchasedTabAdapter.setCheckItem(mTabPosition);
            mBinding.tabLinearRv.smoothScrollToPosition(mTabPosition);
            showDialog();
            mLinearId = mTabList.get(position).getId();
            pageIndex = 1;
            getDataList();
        }
    }

    @Override
    public void onDestroyView() {
        // The snapshot is taken first, while the binding and layout managers still reflect the
        // current view.
        saveUiState();
        super.onDestroyView();
        // Shared course data is dropped only when this fragment is being removed or the activity
        // is finishing. A view destroyed for a page switch keeps it, and the UI snapshot itself is
        // not cleared here.
        if (mViewModel != null && (isRemoving() || requireActivity().isFinishing())) {
            mViewModel.clearData("exchange" + mLevelOneId);
        }
    }

    /**
     * Copies the snapshot under mStateKey back into the fields and lists, returning true only when
     * there is course data, books or left entries to show. pageIndex is raised to at least 1 and
     * tabPosition to at least 0, and a null saved courseData keeps the value read in onAttach.
     * Lists are refilled in place because the adapters hold these same instances.
     */
    private boolean restoreUiState() {
        if (mUiStateViewModel == null || StringUtil.isNullOrEmpty(mStateKey)) {
            return false;
        }

        PurchasedListUiState state = (PurchasedListUiState) mUiStateViewModel.getState(mStateKey);
        if (state == null) {
            return false;
        }

        mCourseData = state.courseData != null ? state.courseData : mCourseData;
        mTagId = state.tagId;
        pageIndex = state.pageIndex <= 0 ? 1 : state.pageIndex;
        mTabPosition = Math.max(state.tabPosition, 0);
        mLinearId = state.linearId;
        isOpenVip = state.openVip;
        mEnableLoadMore = state.enableLoadMore;
        mLeftListLayoutState = state.leftListLayoutState;
        mRightListLayoutState = state.rightListLayoutState;

        mTabList.clear();
        if (StringUtil.isListNotEmpty(state.tabList)) {
            mTabList.addAll(state.tabList);
        }

        mLabelList.clear();
        if (StringUtil.isListNotEmpty(state.labelList)) {
            mLabelList.addAll(state.labelList);
        }

        mLabels.clear();
        if (StringUtil.isListNotEmpty(state.labels)) {
            mLabels.addAll(state.labels);
        }

        mList.clear();
        if (StringUtil.isListNotEmpty(state.list)) {
            mList.addAll(state.list);
        }

        return mCourseData != null || StringUtil.isListNotEmpty(mList) || StringUtil.isListNotEmpty(mTabList);
    }

    /**
     * Redraws from the restored fields without entry or book requests; only the banner image is
     * loaded again.
     */
    private void applyRestoredUiState() {
        if (mCourseData != null) {
            GlideApp.with(requireContext()).load(StringUtil.getHttpImage(mCourseData.getBanner_images()))
                    .into(mBinding.courseBannerImage);
        }

        mTabListAdapter.notifyDataSetChanged();
        mPurchasedTabAdapter.notifyDataSetChanged();
        mPurchasedBookListAdapter.notifyDataSetChanged();

        // The tag row is checked by position, so this finds the index of the tag whose id equals
        // mTagId; if none matches, the first entry is checked.
        int checkItem = 0;
        for (int i = 0; i < mLabelList.size(); i++) {
            if (mLabelList.get(i).getId() == mTagId) {
                checkItem = i;
                break;
            }
        }
        mTabListAdapter.setCheckItem(checkItem);
        mPurchasedTabAdapter.setCheckItem(mTabPosition);
        mBinding.refreshLayout.setEnableLoadMore(mEnableLoadMore);
        setListDataView();

        // Layout-manager states are applied in posted tasks, which run after the adapters have
        // been notified and this setup has returned.
        if (mLeftListLayoutState != null && mBinding.tabLinearRv.getLayoutManager() != null) {
            mBinding.tabLinearRv.post(() -> mBinding.tabLinearRv.getLayoutManager().onRestoreInstanceState(mLeftListLayoutState));
        }
        if (mRightListLayoutState != null && mLinearLayoutManager != null) {
            mBinding.recyclerView.post(() -> mLinearLayoutManager.onRestoreInstanceState(mRightListLayoutState));
        }
    }

    /**
     * Lists are copied into new ArrayLists so later clear calls in this fragment do not empty the
     * snapshot. The entries themselves are shared, including the scroll fields stored on left
     * entries.
     */
    private void saveUiState() {
        if (mUiStateViewModel == null || StringUtil.isNullOrEmpty(mStateKey)) {
            return;
        }

        PurchasedListUiState state = new PurchasedListUiState();
        state.courseData = mCourseData;
        state.tagId = mTagId;
        state.pageIndex = pageIndex;
        state.tabPosition = mTabPosition;
        state.linearId = mLinearId;
        state.openVip = isOpenVip;
        state.enableLoadMore = mEnableLoadMore;
        state.tabList = new ArrayList<>(mTabList);
        state.labelList = new ArrayList<>(mLabelList);
        state.labels = new ArrayList<>(mLabels);
        state.list = new ArrayList<>(mList);
        // The left list's layout manager is reached through the binding, which is null until
        // initView assigns it.
        if (mBinding != null && mBinding.tabLinearRv.getLayoutManager() != null) {
            state.leftListLayoutState = mBinding.tabLinearRv.getLayoutManager().onSaveInstanceState();
        }
        if (mLinearLayoutManager != null) {
            state.rightListLayoutState = mLinearLayoutManager.onSaveInstanceState();
        }
        mUiStateViewModel.putState(mStateKey, state);
    }

    // ViewModel 只保存已购课程的共享数据和筛选位置，不保存 Fragment/View；
    // 这样切页再回来可以恢复状态，但 binding 和 adapter 仍然随 View 生命周期重建。
    private static class PurchasedListUiState {
        /**
         * Each field mirrors the fragment field with the same meaning and is written only by
         * saveUiState.
         */
        UserBookCateApi.Entity courseData;
        int tagId;
        int pageIndex;
        int tabPosition;
        int linearId;
        boolean openVip;
        boolean enableLoadMore;
        List<UserBookCateApi.Data> tabList;
        List<TwoCatTagApi.Entity> labelList;
        List<String> labels;
        List<UserBookListApi.Entity> list;
        /**
         * Saved layout-manager states of the left list and the book list, in that order.
         */
        Parcelable leftListLayoutState;
        Parcelable rightListLayoutState;
    }
}
