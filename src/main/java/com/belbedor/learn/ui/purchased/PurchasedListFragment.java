/*
 * Shows one first-level category as a banner, a horizontal tag strip, a vertical list of
 * second-level categories and a paged list of books for the selected category. The category entity
 * comes from an activity-scoped LargeDataViewModel, keyed by the id passed in the arguments.
 * Tapping a tag refetches the categories from the server. Tapping a category, or calling sortType,
 * reloads the book list through getDataList, which is driven by pageIndex and mLinearId. Before a
 * category switch, the list's scroll position is stored on the old category item and restored once
 * the new first page arrives. VIP status is refetched on every resume while logged in and decides
 * which buy button shows.
 */
package com.belbedor.learn.ui.purchased;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.adapter.TabListAdapter;
import com.belbedor.learn.ui.purchased.adapter.PurchasedBookListAdapter;
import com.belbedor.learn.ui.purchased.adapter.PurchasedTabAdapter;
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
     * First-level id read from the arguments; it builds the ViewModel key and is sent as
     * video_cat_id when categories are refetched.
     */
    private int mLevelOneId;
    /**
     * Category entity taken from the shared ViewModel. It stays null when there are no arguments
     * or nothing was stored, and then category taps and the buy button do nothing.
     */
    private UserBookCateApi.Entity mCourseData;
    private int mLinearId;//二级类目id
    private List<UserBookCateApi.Data> mTabList = new ArrayList<>();//二级菜单
    private TabListAdapter mTabListAdapter;//标签适配
    /**
     * Tag names shown by mTabListAdapter, matched by index to mLabelList; the tag click handler
     * reads mLabelList at the tapped position.
     */
    private List<String> mLabels = new ArrayList<>();
    private List<TwoCatTagApi.Entity> mLabelList = new ArrayList<>();//二级类目标签
    private boolean isOpenVip = false;//是否开通vip
    private int mTagId = 0;//标签id，默认全部
    /**
     * One-based page of the book list. New selections and pull-to-refresh reset it to 1, load-more
     * increments it, and a failed later page steps it back.
     */
    private int pageIndex = 1;

    private LinearLayoutManager mLinearLayoutManager;
    private List<UserBookListApi.Entity> mList = new ArrayList<>();
    private PurchasedBookListAdapter mPurchasedBookListAdapter;
    private PurchasedTabAdapter mPurchasedTabAdapter;
    /**
     * Index into mTabList of the selected category; setSaveScrollOffset also stores the scroll
     * state under this index.
     */
    private int mTabPosition = 0;

    /**
     * The id is stored under "id", which onAttach reads back into mLevelOneId.
     */
    public static PurchasedListFragment newInstance(int id) {
        PurchasedListFragment fragment = new PurchasedListFragment();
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
            LargeDataViewModel largeDataViewModel = new ViewModelProvider(requireActivity()).get(LargeDataViewModel.class);
            // The key joins "exchange" with the id, so id 7 reads "exchange7"; the entry is
            // cleared right after reading, so from then on only this fragment holds the entity.
            mCourseData = (UserBookCateApi.Entity) largeDataViewModel.getData("exchange" + mLevelOneId);
            largeDataViewModel.clearData("exchange" + mLevelOneId);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        // Banner height is a fraction of the screen width minus both side margins. For example,
        // with a 1080px screen and dp_50 at 150px, portrait gives (1080-300)*0.07 = 54px. With
        // dp_14 at 42px, the other branch gives (1080-84)*0.15 = 149px.
        boolean appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        int dimension = 0;
        if (appPortrait) {
            dimension = (int) getResources().getDimension(R.dimen.dp_50);
        } else {
            dimension = (int) getResources().getDimension(R.dimen.dp_14);
        }
        double width = ScreenUtil.getScreenWidth(requireContext()) - (dimension * 2);
        double v = appPortrait ? 0.07 : 0.15;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width * v));
        layoutParams.setMargins(dimension, 0, dimension, 0);
        mBinding.courseBannerLay.setLayoutParams(layoutParams);

        //标签
        mBinding.labelRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mTabListAdapter = new TabListAdapter(requireContext(), mLabels, R.color.color_00B4B4, R.color.color_666666, getResources().getDimension(R.dimen.sp_13), getResources().getDimension(R.dimen.sp_13), R.color.color_e5f9f9, R.color.color_E8E8E8, 10f);
        mBinding.labelRv.setAdapter(mTabListAdapter);
        mTabListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Index 0 of mLabelList is the "全部" entry with id 0, so tapping the first tag
                // requests categories with tag 0.
                mTagId = mLabelList.get(position).getId();
                mTabListAdapter.setCheckItem(position);
                // The categories are about to be replaced, so the selection goes back to the first
                // one before the refetch.
                mTabPosition = 0;//切换标签
                getExchangeCatList();
            }
        });

        mBinding.tabLinearRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mPurchasedTabAdapter = new PurchasedTabAdapter(requireContext(), mTabList);
        mBinding.tabLinearRv.setAdapter(mPurchasedTabAdapter);
        mPurchasedTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the already loaded category, or any tap before the entity exists, is
                // ignored.
                if (mCourseData != null) {
                    if (mLinearId != mTabList.get(position).getId()) {
                        //记录滑动的值
                        setSaveScrollOffset(mTabPosition);
                        mTabPosition = position;

                        mPurchasedTabAdapter.setCheckItem(position);
                        //选择课程
                        showDialog();
                        mLinearId = mTabList.get(position).getId();
                        pageIndex = 1;
                        getDataList();
                    }
                }
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(requireContext());
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mPurchasedBookListAdapter = new PurchasedBookListAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mPurchasedBookListAdapter);
        mPurchasedBookListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the id of the tapped book.
                CourseDetailActivity.Companion.start(requireContext(), mList.get(position).getId());

            }
        });

        mBinding.openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy screen only opens for a non-VIP user with a known category, and it
                // receives that category id as cat_id.
                if (!isOpenVip) {
                    if (mCourseData != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("cat_id", mCourseData.getId());
                        UiManager.switcher(getContext(), map, BuyActivity.class);
                    }
                }
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新重置回到顶部
                if (StringUtil.isListNotEmpty(mTabList)) {
                    if (mTabPosition <= mTabList.size() - 1) {
                        mTabList.get(mTabPosition).setFirstVisiblePos(0);
                        mTabList.get(mTabPosition).setOffset(0);
                    }
                }
                pageIndex = 1;
                getDataList();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request; if the request fails, onFail steps
                // it back so the next load-more asks for the same page.
                pageIndex++;
                getDataList();
            }
        });
    }

    /**
     * 保存切换的位置
     */
    private void setSaveScrollOffset(int position) {
        // Null before initView builds the manager, and nothing is saved then.
        if (mLinearLayoutManager == null) {
            return;
        }

        // 获取当前可见项的位置
        int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        // NO_POSITION comes back when no item is laid out, for example when the list is empty;
        // nothing is stored then.
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
            // 保存第一个可见项的位置
            mTabList.get(position).setFirstVisiblePos(firstVisibleItemPosition);
            // 获取该可见项的顶部位置
            View firstVisibleView = mLinearLayoutManager.findViewByPosition(firstVisibleItemPosition);
            if (firstVisibleView != null) {
                // getTop is relative to the RecyclerView and is negative for a partly scrolled-off
                // item. For example, item 12 sitting 40px above the edge is stored as (12, -40)
                // and later passed to scrollToPositionWithOffset.
                int offset = firstVisibleView.getTop();
                mTabList.get(position).setOffset(offset);
            }
        }
    }

    @Override
    protected void initData() {
        // Fills the tags and categories from the entity handed over in onAttach.
        setDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP state is fetched on every resume while logged in, so returning from the buy screen
        // shows the new status.
        if (MMKVUtils.INSTANCE.isLogin()) {
            getVipData();
        }
    }

    /**
     * Both lists are reset, and the "全部" tag with id 0 is put at index 0 before any server tags.
     */
    private void setDataList() {
        mTabList.clear();
        mLabelList.clear();

        mTagId = 0;
        mLabelList.add(0, new TwoCatTagApi.Entity(0, "全部"));
        mTabListAdapter.setCheckItem(mTagId);

        // Without an entity, the method returns here and leaves the banner, tags and categories
        // unfilled.
        if (mCourseData == null) return;

        GlideApp.with(requireContext()).load(StringUtil.getHttpImage(mCourseData.getBanner_images())).into(mBinding.courseBannerImage);

        if (StringUtil.isListNotEmpty(mCourseData.getTag_list())) {
            mLabelList.addAll(mCourseData.getTag_list());
        }
        // Copies each tag name into mLabels in the same order as mLabelList.
        for (int i = 0; i < mLabelList.size(); i++) {
            mLabels.add(mLabelList.get(i).getTag_name());
        }
        mTabListAdapter.notifyDataSetChanged();

        // Only when the entity has children is a category selected and the first page of books
        // requested.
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

            showDialog();
            pageIndex = 1;
            getDataList();
        }
        mPurchasedTabAdapter.notifyDataSetChanged();
        // Scrolls the category strip so a selection other than the first stays in view.
        if (mTabPosition != 0) {
            mBinding.tabLinearRv.smoothScrollToPosition(mTabPosition);
        }
    }


    //获取vip
    private void getVipData() {
        // Sends 1 and the category id, or 0 when no entity is held.
        EasyHttp.post(this).api(new VipDataApi().setData(1, mCourseData != null ? mCourseData.getId() : 0)).request(new OnHttpListener<HttpData<VipDataApi.Entity>>() {
            @Override
            public void onSucceed(HttpData<VipDataApi.Entity> result) {
                // A null result or null data leaves the buttons and isOpenVip as they were.
                if (result == null || result.getData() == null) return;
                // An empty data_info hides both buttons without changing isOpenVip.
                if (!StringUtil.isListNotEmpty(result.getData().getData_info())) {
                    mBinding.openBtn.setVisibility(View.GONE);
                    mBinding.openHaveVipBtn.setVisibility(View.GONE);
                } else {
                    // Only the first entry of data_info decides the status.
                    if (result.getData().getData_info().get(0).is_vip() == 1) {//0未开通 1已开通 2永久
                        isOpenVip = true;
                        // Shows the expiry time when present, otherwise clears the text.
                        if (!StringUtil.isNullOrEmpty(result.getData().getData_info().get(0).getExpires_time())) {
                            mBinding.openVipEndTime.setText("有效:" + result.getData().getData_info().get(0).getExpires_time());
                        } else {
                            mBinding.openVipEndTime.setText("");
                        }
                        mBinding.openBtn.setVisibility(View.GONE);
                        mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                    } else if (result.getData().getData_info().get(0).is_vip() == 2) {
                        isOpenVip = true;
                        mBinding.openVipEndTime.setText("永久有效");
                        mBinding.openBtn.setVisibility(View.GONE);
                        mBinding.openHaveVipBtn.setVisibility(View.VISIBLE);
                    } else {
                        // Any status other than 1 or 2 counts as not subscribed and shows the buy
                        // button.
                        isOpenVip = false;
                        mBinding.openBtn.setVisibility(View.VISIBLE);
                        mBinding.openHaveVipBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * 获取类目
     */
    private void getExchangeCatList() {
        // Asks for the second-level categories of the first-level id, filtered by the selected
        // tag.
        BuyTwoCatListApi api = new BuyTwoCatListApi();
        api.setVideo_cat_id(mLevelOneId);
        api.setTag_id(mTagId);
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<List<UserBookCateApi.Data>>>() {
            @Override
            public void onSucceed(HttpData<List<UserBookCateApi.Data>> result) {
                // The list is cleared before the result is checked. A null or empty response
                // therefore leaves no categories, and no book request is sent.
                mTabList.clear();
                if (result != null) {
                    if (StringUtil.isListNotEmpty(result.getData())) {
                        mTabList.addAll(result.getData());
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
                }
                // The category adapter is notified on every success, including empty results.
                mPurchasedTabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                mPurchasedTabAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取全部数据
    private void getDataList() {
        // Requests one page of books for the category entity and the current second-level id.
        EasyHttp.post(this)
                .api(new UserBookListApi().setData(pageIndex, mCourseData.getId(), mLinearId))
                .request(new HttpCallback<HttpListData<UserBookListApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpListData<UserBookListApi.Entity> result) {
                        hideDialog();
                        if (result.getData() != null) {
                            // Load-more stays on until the current page equals the last page; for
                            // example, lastPage 3 and pageIndex 3 turn it off.
                            mBinding.refreshLayout.setEnableLoadMore(result.getData().getLastPage() != pageIndex);
                        }
                        // Page 1 replaces the list, and later pages append to it.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result.getData() != null && StringUtil.isListNotEmpty(result.getData().getItems())) {
                            mList.addAll(result.getData().getItems());
                        }
                        setListDataView();
                        // The scroll restore only runs for a first page. The stored position must
                        // not be -1 and must be below the last index. For example, a stored 12
                        // with 30 books scrolls to item 12 at its stored offset.
                        if (pageIndex == 1) {
                            if (StringUtil.isListNotEmpty(mList)) {
                                if (StringUtil.isListNotEmpty(mTabList)) {
                                    if (mTabPosition <= mTabList.size() - 1) {
                                        int firstVisiblePos = mTabList.get(mTabPosition).getFirstVisiblePos();
                                        int offset = mTabList.get(mTabPosition).getOffset();
                                        if (firstVisiblePos != -1 && firstVisiblePos < mList.size() - 1) {
                                            mLinearLayoutManager.scrollToPositionWithOffset(firstVisiblePos, offset);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure shows the message, updates the empty-state view and ends the
                        // indicators, then steps a later page back so a retry repeats it.
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                        setListDataView();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    //设置展示
    private void setListDataView() {
        // Shows the list when it has books, and the empty view otherwise.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mPurchasedBookListAdapter.notifyDataSetChanged();
        // Both indicators are finished whichever one started the load, so neither keeps spinning.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    /**
     * Selects a category by position from outside the fragment. It skips the current position,
     * positions past the end, and categories with the same id. Otherwise it does what a tap does
     * and also scrolls the category strip to the new selection.
     */
    public void sortType(int position) {
        if (mTabPosition != position) {
            if (mCourseData != null) {
                if (position <= mTabList.size() - 1) {
                    if (mLinearId != mTabList.get(position).getId()) {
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
            }
        }
    }
}
