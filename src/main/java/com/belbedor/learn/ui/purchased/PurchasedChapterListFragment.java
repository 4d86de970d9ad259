/*
 * Shows the purchased books as a paged list of tabs and, beside it, a paged chapter list for the
 * selected book. initData starts getBookList, whose first page selects the first book and calls
 * getChapterList; setChapterDataView then fills the list and restores that tab's saved scroll
 * position. The two lists, page counters, mBookId and mTabPosition are shared by the listeners and
 * callbacks. Tapping a chapter goes to online playback when a network is available, or otherwise
 * to locally downloaded files. Study-progress events from EventBus update chapter rows in place.
 */
package com.belbedor.learn.ui.purchased;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.OfflineMediaBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoStudyProgressEvent;
import com.belbedor.learn.databinding.PurchasedChapterListFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.PurchasedBookListApi;
import com.belbedor.learn.http.api.PurchasedBookTabBean;
import com.belbedor.learn.http.api.PurchasedChapterListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.ui.activity.OfflineVideoPlayActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.activity.VideoLandscapeActivity;
import com.belbedor.learn.ui.purchased.adapter.PurchasedBookTabAdapter;
import com.belbedor.learn.ui.purchased.adapter.PurchasedChapterListAdapter;
import com.belbedor.learn.utils.FileUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchasedChapterListFragment extends BaseViewBindFragment<AppActivity, PurchasedChapterListFragmentBinding> {
    /**
     * Read from the "id" and "childId" arguments in onAttach and sent with every book-list
     * request; both stay 0 when no arguments were set.
     */
    private int mItemId;
    private int mItemChildIdId;
    private PurchasedChapterListFragmentBinding mBinding;
    private PurchasedChapterListAdapter mRecycleAdapter;

    /**
     * Both page counters start at 1 and are raised before a load-more request; onFail lowers them
     * again, so a retry asks for the same page.
     */
    private int pageBookIndex = 1;
    private int pageChapterIndex = 1;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The chapter adapter is built on this same list object, so it is cleared or appended in place
     * and then the adapter is notified.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    /**
     * Each tab bean also keeps that tab's first visible chapter position and pixel offset, used to
     * restore the scroll when the tab is shown again.
     */
    private List<PurchasedBookTabBean> mTabList = new ArrayList<>();

    /**
     * 0 means no book is chosen yet; getBookList then picks the first tab.
     */
    private long mBookId; // 当前选择的教材ID

    private PurchasedBookTabAdapter mPurchasedBookTabAdapter;

    /**
     * Index into mTabList of the selected tab; must stay inside the list bounds, which the refresh
     * and restore code checks before use.
     */
    private int mTabPosition = 0;

    public PurchasedChapterListFragment() {

    }

    public static PurchasedChapterListFragment newInstance(int itemId, int itemChildId) {
        PurchasedChapterListFragment fragment = new PurchasedChapterListFragment();
        Bundle args = new Bundle();
        args.putInt("id", itemId);
        args.putInt("childId", itemChildId);
        fragment.setArguments(args);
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
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.tabLinearRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mPurchasedBookTabAdapter = new PurchasedBookTabAdapter(requireContext(), mTabList);
        mBinding.tabLinearRv.setAdapter(mPurchasedBookTabAdapter);
        mPurchasedBookTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Tapping the book that is already selected does nothing, so its loaded pages and
                // scroll stay as they are.
                if (mBookId == mTabList.get(position).getId()) {
                    return;
                }
                // This must run before mTabPosition changes, so the scroll of the tab being left
                // is saved and not written onto the new tab.
                setSaveScrollOffset(mTabPosition);

                mTabPosition = position;

                mPurchasedBookTabAdapter.setCheckItem(position);
                showDialog();
                // Page 1 makes getChapterList clear mList and lets setChapterDataView restore the
                // new tab's saved scroll.
                pageChapterIndex = 1;
                mBookId = mTabList.get(position).getId();
                getChapterList();
            }
        });


        mLinearLayoutManager = new LinearLayoutManager(requireContext());
        // Without an item animator, notifyItemChanged from progress events redraws a row at once.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mRecycleAdapter = new PurchasedChapterListAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mRecycleAdapter);
        mRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                CatalogApi.Entity ent = mList.get(position);
                if (isInternetAvailable()) {
                    // Any open detail or landscape player is closed before a new detail screen is
                    // started.
                    ActivityManager.Companion.getInstance().finishActivity(VideoDetailsActivity.class);
                    ActivityManager.Companion.getInstance().finishActivity(VideoLandscapeActivity.class);

                    Gson gson = new Gson();
                    // The whole chapter list goes as JSON inside a sticky event, so
                    // VideoDetailsActivity can still read it after it starts and registers.
                    String json = gson.toJson(mList);

                    EventVideoStickyBean bean = new EventVideoStickyBean(1, ent.getBook_id(), ent.getId(), 0f, 1.0f, json);
                    EventBus.getDefault().postSticky(bean);
                    UiManager.switcher(requireContext(), VideoDetailsActivity.class);
                } else {
                    // The cover is looked up by book and chapter id; for book 12 and chapter 34
                    // the path ends in "images/12-34.jpg".
                    String imagePath = FileUtils.getSdCardDir(getContext()) + "images/" + ent.getBook_id() + "-" + ent.getId() + ".jpg";
                    String suffixName = "";
                    // If chapter_name is null, empty or lacks the searched character, suffixName
                    // stays empty and the first candidate path has no extension.
                    int suffixIndex = StringUtil.isNullOrEmpty(ent.getChapter_name()) ? -1 : ent.getChapter_name().lastIndexOf(46);
                    if (suffixIndex != -1) {
                        suffixName = "." + ent.getChapter_name().substring(suffixIndex + 1);
                    }

                    String videoPath = FileUtils.getSdCardDir(getContext()) + "files/" + ent.getBook_id() + "-" + ent.getId() + suffixName;
                    // A download is saved as .mp4 or .mp3 after its URL, so those names are tried next.
                    if (!new File(videoPath).exists()) {
                        String base = FileUtils.getSdCardDir(getContext()) + "files/" + ent.getBook_id() + "-" + ent.getId();
                        // If the .mp4 file is also missing, the .mp3 name is chosen, and its
                        // existence is checked below.
                        videoPath = new File(base + ".mp4").exists() ? base + ".mp4" : base + ".mp3";
                    }
                    // When no local file is found, playback is impossible both online and offline,
                    // so only the network error toast is shown.
                    if (StringUtil.isNullOrEmpty(videoPath) || !new File(videoPath).exists()) {
                        ToastUtil.show(requireContext(), "网络异常，请检查网络后重试");
                        return;
                    }

                    OfflineMediaBean bean = new OfflineMediaBean();
                    bean.setId(ent.getBook_id());
                    bean.setItemId(ent.getId());
                    bean.setImagePath(imagePath);
                    bean.setVideoPath(videoPath);
                    HashMap<String, Object> mMap = new HashMap<>();
                    // The offline player receives the bean under the key "data".
                    mMap.put("data", bean);

                    UiManager.switcher(requireContext(), mMap, OfflineVideoPlayActivity.class);
                }
            }
        });

        mBinding.bookRefreshVew.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; getBookList's onFail lowers it back on failure.
                pageBookIndex++;
                getBookList();
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 如果教材筛选列表是空的重新查询教材接口
                if (!StringUtil.isListNotEmpty(mTabList)) {
                    pageBookIndex = 1;
                    getBookList();
                } else {
                    if (StringUtil.isListNotEmpty(mTabList) && mTabPosition <= mTabList.size() - 1) {
                        // A pull-to-refresh resets the current tab's saved scroll, so page 1 is
                        // shown from the top.
                        mTabList.get(mTabPosition).setFirstVisiblePos(0);
                        mTabList.get(mTabPosition).setOffset(0);
                    }
                    pageChapterIndex = 1;
                    getChapterList();
                }
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageChapterIndex++;
                getChapterList();
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is hidden in either callback of getBookList.
        showDialog();
        getBookList();
    }

    /**
     * Saves the first visible chapter position and that row's top in pixels into the given tab;
     * for example position 5 at top -40 is later restored by scrollToPositionWithOffset(5, -40).
     * Nothing is saved when no row is visible, and only the position is saved if its view is gone.
     */
    private void setSaveScrollOffset(int tabPosition) {
        if (mLinearLayoutManager == null) return;

        // 获取当前滚动位置
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION) {
            mTabList.get(tabPosition).setFirstVisiblePos(position);
            View view = mLinearLayoutManager.findViewByPosition(position);
            if (view != null) {
                int offset = view.getTop();
                mTabList.get(tabPosition).setOffset(offset);
            }
        }
    }

    /**
     * 查询教材列表接口 用于Tab列表显示
     */
    private void getBookList() {
        EasyHttp.post(this).api(new PurchasedBookListApi()
                .setData(pageBookIndex, mItemId, mItemChildIdId)).request(new HttpCallback<HttpListData<PurchasedBookTabBean>>(this) {
            @Override
            public void onSucceed(HttpListData<PurchasedBookTabBean> result) {
                hideDialog();
                // Page 1 replaces the tabs, and later pages append to them.
                if (pageBookIndex == 1) {
                    mTabList.clear();
                }
                if (result != null && result.getData() != null) {
                    // Load more stays on only while pages remain; with lastPage 3, page 1 enables
                    // it and page 3 turns it off.
                    mBinding.bookRefreshVew.setEnableLoadMore(result.getData().getLastPage() > pageBookIndex);
                    if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                        mTabList.addAll(result.getData().getItems());
                        // 首次进来 默认选中第一个
                        if (mBookId == 0 || pageBookIndex == 1) {
                            mBookId = mTabList.get(0).getId();
                            getChapterList();
                        }
                    }
                    setTabDataView();
                } else {
                    mBinding.bookRefreshVew.setEnableLoadMore(false);
                    setTabDataView();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                ToastUtil.show(getContext(), e.getMessage());
                // Page 1 is never lowered, so the counter never drops below 1.
                if (pageBookIndex > 1) {
                    pageBookIndex--;
                }
                setTabDataView();
            }
        });
    }

    /**
     * 查询教材目录列表 接口用于RecyclerView显示
     */
    private void getChapterList() {
        EasyHttp.post(this).api(new PurchasedChapterListApi()
                .setData(pageChapterIndex, mBookId)).request(new HttpCallback<HttpListData<CatalogApi.Entity>>(this) {
            @Override
            public void onSucceed(HttpListData<CatalogApi.Entity> result) {
                hideDialog();

                // A first page replaces the list, whether it was loaded by a tab switch or a
                // refresh.
                if (pageChapterIndex == 1) {
                    mList.clear();
                }
                if (result != null && result.getData() != null) {
                    // Same rule as for tabs: load more is allowed only while lastPage is greater
                    // than the page just loaded.
                    mBinding.refreshLayout.setEnableLoadMore(result.getData().getLastPage() > pageChapterIndex);
                    if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                        mList.addAll(result.getData().getItems());
                    }

                    setChapterDataView();
                } else {
                    mBinding.refreshLayout.setEnableLoadMore(false);
                    setChapterDataView();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                ToastUtil.show(getContext(), e.getMessage());
                if (pageChapterIndex > 1) {
                    pageChapterIndex--;
                }
                setChapterDataView();
            }
        });
    }

    /**
     * Toggles between the list and the empty view, then ends both the refresh and load-more
     * animations, since either may have started this load.
     */
    private void setChapterDataView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mRecycleAdapter.notifyDataSetChanged();

        // 恢复滚动位置
        if (pageChapterIndex == 1 && StringUtil.isListNotEmpty(mList) && StringUtil.isListNotEmpty(mTabList) && mTabPosition <= mTabList.size() - 1) {
            int pos = mTabList.get(mTabPosition).getFirstVisiblePos();
            int offset = mTabList.get(mTabPosition).getOffset();
            // A saved position of -1 is skipped, and so is one not before the last row; with 20
            // chapters, position 5 is restored but 19 is not.
            if (pos != -1 && pos < mList.size() - 1) {
                mLinearLayoutManager.scrollToPositionWithOffset(pos, offset);
            }
        }

        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    /**
     * With no tabs the chapter list is hidden too and the empty view is shown; refresh is finished
     * here because refresh calls getBookList when the tab list is empty.
     */
    private void setTabDataView() {
        if (StringUtil.isListNotEmpty(mTabList)) {
            mBinding.tabLinearRv.setVisibility(View.VISIBLE);
        } else {
            mBinding.tabLinearRv.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mPurchasedBookTabAdapter.notifyDataSetChanged();
        mBinding.refreshLayout.finishRefresh();
        mBinding.bookRefreshVew.finishLoadMore();
    }

    /**
     * 判断网络是否可用
     * @return true-- 网络可用  false--不可用
     */
    private boolean isInternetAvailable() {
        // Returns false when there is no connectivity service, no active network (its capabilities
        // are then null) or no INTERNET capability.
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            if (nc != null) {
                return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second register on each onStart, which EventBus rejects; the fragment
        // stays registered until onDestroy, so events also arrive while it is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the list and adapter can be changed directly; only the first
     * chapter whose id matches is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyProgressEvent(VideoStudyProgressEvent event) {
        if (event != null && mRecycleAdapter != null) {
            int bookId = event.getBookId();
            int chapterId = event.getId();
            // 简单优化，只判断是否相同教 材先
            if (StringUtil.isListNotEmpty(mList) && mList.get(0).getBook_id() == bookId) {
                for (int i = 0; i < mList.size(); i++) {
                    if (event.getId() == mList.get(i).getId()) {
                        // A chapter already at 100 keeps its value, so a later event cannot lower
                        // finished progress.
                        if (mList.get(i).getStudy_progress() < 100) {
                            mList.get(i).setStudy_progress(event.getProgress());
                            mRecycleAdapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
            }
        }
    }
}
