/*
 * Shows a book's chapters as a paged list, loaded from ListenBookChapterListApi when studyType is
 * 1 and from CatalogApi otherwise, into mList, which the adapter also holds. Each load updates the
 * shared paging state (pageIndex, mPageSize, isRefreshData) and always ends in setListDataView,
 * which also closes the loading dialog. Tapping a chapter takes the user to login, to a
 * practice-mode dialog (after an optional confirm that adds the book to the listening plan), to
 * the video details screen, or to downloaded media when offline. From onStart until onDestroy it
 * listens for ListenRefreshEvent, which re-fetches only the page holding the changed chapter.
 */
package com.belbedor.learn.ui.book.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.OfflineMediaBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.BookChapterListFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.ListenBookAddPlanApi;
import com.belbedor.learn.http.api.ListenBookChapterListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.OfflineVideoPlayActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.book.BookDetailsActivity;
import com.belbedor.learn.ui.book.adapter.BookChapterListAdapter;
import com.belbedor.learn.ui.listen.ListenTextChapterActivity;
import com.belbedor.learn.ui.listen.bean.ListenAddPlanEvent;
import com.belbedor.learn.ui.listen.bean.ListenRefreshEvent;
import com.belbedor.learn.ui.listen.dialog.ListenTextModeDialog;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.download.DownloadUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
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

/**
 * Fields are filled in onAttach from the arguments built by newInstance, so the fragment must be
 * created through that factory for the ids, sort and flow types to be set.
 */
public class BookChapterListFragment extends BaseViewBindFragment<BookDetailsActivity, BookChapterListFragmentBinding> {

    private BookChapterListFragmentBinding mBinding;
    /**
     * The adapter gets this same list object, so every change here appears on screen only after
     * notifyDataSetChanged.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    private BookChapterListAdapter mBookChapterListAdapter;
    private long mBookId;
    private int mCateId;    // 分类id
    /**
     * One-based number of the last page requested: load more raises it before the request, and a
     * failed request lowers it again.
     */
    private int pageIndex = 1;  // 页码
    /**
     * A value of 1 selects the listening flow on tap; any other value selects the study-type and
     * video flow.
     */
    private int jumpType;
    /**
     * A value of 1 selects the listen chapter endpoint and the practice dialog; it is also passed
     * to the adapter.
     */
    private int studyType;  // 请求接口的类别
    /**
     * Set only by the retry button and cleared at the end of every load, so it affects exactly one
     * response.
     */
    private boolean isRefreshData = false;
    private int mSortStyle = 0;
    /**
     * Starts at 10 and is replaced by the server's page size on each successful list load; all
     * page and index math uses it.
     */
    private int mPageSize = 10;
    private DownloadUtil mDownloadUtil;
    /**
     * 1 means the book is already in the listening plan, so a tap skips the confirm dialog; it
     * becomes 1 after setAddListenPlan succeeds.
     */
    private int mPlanType;  // 是否已经添加到听力计划
    private String mBookImage;  // 书籍图片

    /**
     * The Bundle keys must match the ones onAttach reads back.
     */
    public static BookChapterListFragment newInstance(long id, int cateId, int sort, int type, int study,int planType, String mBookImage) {
        BookChapterListFragment fragment = new BookChapterListFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putInt("cateId", cateId);
        args.putInt("sort", sort);
        args.putInt("type", type);
        args.putInt("study", study);
        args.putInt("planType",planType);
        args.putString("bookImage",mBookImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mBookId = getArguments().getLong("id");
            mCateId = getArguments().getInt("cateId");
            mSortStyle = getArguments().getInt("sort");
            jumpType = getArguments().getInt("type");
            studyType = getArguments().getInt("study");
            // The defaults of 0 and "" apply when the key is absent, so a missing planType counts
            // as not yet in the plan.
            mPlanType = getArguments().getInt("planType",0);
            mBookImage = getArguments().getString("bookImage","");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The pull gesture is off; page 1 is reloaded by initData, setSortType or the retry
        // button, and load more is switched on per response.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBookChapterListAdapter = new BookChapterListAdapter(requireContext(), mList, studyType);
        mBinding.recyclerView.setAdapter(mBookChapterListAdapter);
        // Registers the download button so its taps go to the child-click listener and not the row
        // listener.
        mBookChapterListAdapter.addChildClickViewIds(R.id.book_chapter_down_btn);
        mBookChapterListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        mBookChapterListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A reload can clear or shorten mList after a row was bound, so a stale position
                // is rejected before indexing.
                if (position < 0 || position >= mList.size()) {
                    setToastMessage("章节数据异常，请刷新后重试");
                    return;
                }
                if (!MMKVUtils.INSTANCE.isLogin()){
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // For example, jumpType 1 with mPlanType 0 opens the plan confirm dialog, while
                // jumpType 0 with studyType 0 opens the video screen when online or the local file
                // when offline.
                if (jumpType == 1) {
                    if (mPlanType==1){
                        setShowJumpPractice(position);
                    }else {
                        setShowListenDialog(position);
                    }
                } else {
                    if (studyType==1){
                        setShowJumpPractice(position);
                    }else {
                        if (isInternetAvailable()) {
                            setJumpToVideo(position, mList.get(position));    // 跳转视频播放页面
                        } else {
                            setJumpToOffline(mList.get(position));
                        }
                    }
                }
            }
        });
        // 刷新数据
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to page 1 so the success handler clears mList before adding items.
                pageIndex = 1;
                getDataList();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFail decrements it so the same page is asked
                // for again next time.
                pageIndex++;
                getDataList();
            }
        });
        //重新获取数据
        mBinding.catalogRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reloads the current pageIndex with isRefreshData set, so the response replaces
                // entries instead of appending duplicates.
                showDialog();
                isRefreshData = true;
                getDataList();

            }
        });
    }

    //跳转到离线播放页面
    private void setJumpToOffline(CatalogApi.Entity entity) {
        // The cover path is keyed by book id and chapter id, with the user id placed in front when
        // user info exists.
        String images = (MMKVUtils.INSTANCE.getUserInfo() != null ? "" + MMKVUtils.INSTANCE.getUserInfo().getUser_id() : "") + FileUtils.getSdCardDir(getContext()) + "images/" + entity.getBook_id() + "-" + entity.getId() + ".jpg";
        int i;
        // The extension comes from the chapter name after its last dot, for example "Unit1.mp4"
        // gives "mp4"; with no dot or no name it stays "", so the first candidate path ends in a
        // bare dot.
        if (StringUtil.isNullOrEmpty(entity.getChapter_name())) {
            i = -1;
        } else {
            i = entity.getChapter_name().lastIndexOf('.');

        }

        String exps = "";
        if (i != -1) {
            exps = entity.getChapter_name().substring(i + 1);
        }
        String videos = FileUtils.getSdCardDir(getContext()) + "files/" + entity.getBook_id() + "-" + entity.getId() + "." + exps;
        // A download is saved as .mp4 or .mp3 after its URL, so those names are tried next.
        if (!new File(videos).exists()) {
            String base = FileUtils.getSdCardDir(getContext()) + "files/" + entity.getBook_id() + "-" + entity.getId();
            // Only the .mp4 file is checked here; the .mp3 name is picked without a check, and the
            // existence test below decides.
            videos = new File(base + ".mp4").exists() ? base + ".mp4" : base + ".mp3";
        }
        // This method runs only when no network is found, so a missing local file is reported as a
        // network problem.
        if (!StringUtil.isNullOrEmpty(videos) && new File(videos).exists()) {
            OfflineMediaBean offlineMediaBean = new OfflineMediaBean();
            offlineMediaBean.setId(entity.getBook_id());
            offlineMediaBean.setItemId(entity.getId());
            offlineMediaBean.setVideoPath(videos);
            offlineMediaBean.setImagePath(images);
            HashMap<String, Object> objectHashMap = new HashMap<>();
            // The player screen receives the media bean under the key "data".
            objectHashMap.put("data", offlineMediaBean);
            UiManager.switcher(requireContext(), objectHashMap, OfflineVideoPlayActivity.class);
        } else {
            setToastMessage("网络异常，请检查网络后重试");
        }
    }

    // 跳转到视频播放页面
    private void setJumpToVideo(int position, CatalogApi.Entity entity) {
        // The list passed on runs from the first chapter to the end of the tapped chapter's page,
        // for example position 14 with page size 10 gives page 2 and copies entries 0 to 19, or
        // fewer if mList is shorter.
        int pageNumber = getPageNumber(position);
        List<CatalogApi.Entity> pageList = new ArrayList<>(pageNumber * mPageSize);
        int maxIndex = Math.min(pageNumber * mPageSize, mList.size());
        for (int i = 0; i < maxIndex; i++) {
            pageList.add(mList.get(i));
        }
        jumpToVideoDetails(entity, pageNumber, pageList);
    }

    // 跳转到视频详情页面
    private void jumpToVideoDetails(CatalogApi.Entity entity, int pageNumber, List<CatalogApi.Entity> pageList) {
        // The chapter list goes into an app-wide LargeDataViewModel under "chapterList" plus the
        // book id, and only that key goes into the extras, so the receiving screen must read the
        // list by the key.
        LargeDataViewModel viewModel = new ViewModelProvider(AppApplication.getInstance()).get(LargeDataViewModel.class);
        String dataKey = "chapterList" + mBookId;
        viewModel.setData(dataKey, pageList);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("chapterId", entity.getId());
        hashMap.put("bookId", entity.getBook_id());
        hashMap.put("playProgress", entity.getPlayer_progress());
        hashMap.put("pageIndex", pageNumber);
        hashMap.put("dataKey", dataKey);
        UiManager.switcher(requireContext(), hashMap, VideoDetailsActivity.class);
    }

    // 根据当前位置获取页码
    private int getPageNumber(int position) {
        // This is ceil((position + 1) / size), with 10 used when the size is not positive:
        // position 9 gives 19 / 10 = 1, and position 10 gives 20 / 10 = 2.
        return (position + 1 + (mPageSize <= 0 ? 10 : mPageSize) - 1) / (mPageSize <= 0 ? 10 : mPageSize); // 页码从 1 开始
    }

    /**
     * Maps a chapter id to its one-based page from its index, for example index 23 with page size
     * 10 gives page 3; an unknown id falls back to page 1.
     */
    private int findPageById(int id) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getId() == id) {
                return i / mPageSize + 1;
            }
        }
        return 1; // 否则返回默认页码
    }

    @Override
    protected void initData() {
        // The dialog opened here is closed by setListDataView, which both success and failure
        // paths reach.
        showDialog();
        getDataList();
    }

    // 获取章节列表
    private void getDataList() {
        if (studyType == 1) {
            getListenChapterList();
        } else {
            getLookChapterList();
        }
    }

    /**
     * Re-fetches one page and splices it in at (page - 1) * mPageSize. For example, page 2 with
     * size 10 on a 25-item list removes entries 10 to 19 and inserts the new items at 10. An empty
     * response leaves mList untouched. Failures are ignored, and pageIndex and the dialog are not
     * changed.
     */
    private void setRefreshPageData(int page) {
        EasyHttp.post(this)
                .api(new ListenBookChapterListApi().setData(page, mCateId, mBookId, mSortStyle))
                .request(new OnHttpListener<HttpListData<CatalogApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpListData<CatalogApi.Entity> result) {
                        if (result != null && result.getData() != null) {
                            int minIndex = (page - 1) * mPageSize;
                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                if (minIndex < mList.size()) {
                                    int maxIndex = Math.min(minIndex + mPageSize, mList.size());
                                    mList.subList(minIndex, maxIndex).clear();
                                }
                                mList.addAll(minIndex, result.getData().getItems());
                                mBookChapterListAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    private void getListenChapterList() {
        EasyHttp.post(this)
                .api(new ListenBookChapterListApi().setData(pageIndex, mCateId, mBookId, mSortStyle))
                .request(new OnHttpListener<HttpListData<CatalogApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpListData<CatalogApi.Entity> result) {
                        // The list is cleared before the result is checked, so an empty or null
                        // page-1 response leaves the empty view showing.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result != null && result.getData() != null) {
                            mPageSize = result.getData().getPageSize();
                            // Load more stays on only while pages remain: with lastPage 3 and
                            // pageIndex 3 it is turned off.
                            mBinding.refreshLayout.setEnableLoadMore(result.getData().getLastPage() > pageIndex);
                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                if (isRefreshData) {
                                    if (pageIndex == 1) {
                                        mList.addAll(result.getData().getItems());
                                    } else {
                                        // The retry path for a later page drops as many trailing
                                        // entries as the response holds and then appends the
                                        // response: with 25 entries and 5 new items, entries 20 to
                                        // 24 are replaced.
                                        int minIndex = mList.size() - result.getData().getItems().size();
                                        if (minIndex >= 0 && minIndex < mList.size()) {
                                            List<CatalogApi.Entity> list = mList.subList(minIndex, mList.size());
                                            mList.removeAll(list);
                                            mList.addAll(result.getData().getItems());
                                        }
                                    }
                                } else {
                                    mList.addAll(result.getData().getItems());
                                }
                            }
                        }
                        setListDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e != null) {
                            // requireContext throws when the fragment is detached, so the error
                            // toast is shown only while it is attached.
                            if (isAdded()) {
                                ToastUtil.show(requireContext(), e.getMessage());
                            }
                        }
                        setListDataView();
                        // Rolls back the increment made by load more so the failed page is asked
                        // for again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    //获取页面数据
    private void getLookChapterList() {
        // Same flow as the listen endpoint, but built from CatalogApi fields, and a failure shows
        // no toast.
        CatalogApi catalogApi = new CatalogApi();
        catalogApi.setBook_id(mBookId);
        catalogApi.setBook_cat_id(mCateId);
        catalogApi.setSort_style(mSortStyle);
        catalogApi.setPage(pageIndex);
        EasyHttp.post(this)
                .api(catalogApi)
                .request(new OnHttpListener<HttpListData<CatalogApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpListData<CatalogApi.Entity> result) {
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result != null && result.getData() != null) {
                            mPageSize = result.getData().getPageSize();
                            mBinding.refreshLayout.setEnableLoadMore(result.getData().getLastPage() > pageIndex);
                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                if (isRefreshData) {
                                    if (pageIndex == 1) {
                                        mList.addAll(result.getData().getItems());
                                    } else {
                                        int minIndex = mList.size() - result.getData().getItems().size();
                                        if (minIndex >= 0 && minIndex < mList.size()) {
                                            List<CatalogApi.Entity> list = mList.subList(minIndex, mList.size());
                                            mList.removeAll(list);
                                            mList.addAll(result.getData().getItems());
                                        }
                                    }
                                } else {
                                    mList.addAll(result.getData().getItems());
                                }
                            }
                        }
                        setListDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        setListDataView();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    // 设置页面的显示状态
    private void setListDataView() {
        // Switches between the list and the empty placeholder according to whether any chapters
        // are loaded.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        mBookChapterListAdapter.notifyDataSetChanged();
        // Both indicators are finished because this method cannot tell which of the two gestures
        // started the load.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // Clears the retry flag so later load-more responses are appended again.
        isRefreshData = false;
        hideDialog();
    }

    /**
     * 判断是否有网络连接。
     *
     * @return 返回 true 表示有网络连接，返回 false 表示没有网络连接。
     */
    private boolean isInternetAvailable() {
        // 获取 ConnectivityManager 实例
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // 获取当前活动的网络
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                // The capability means the network is meant to reach the internet; it is not proof
                // that it actually can.
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }

        return false;
    }

    // 设置排序方式
    public void setSortType(int sort) {
        // The sort is stored first; before initView has run, the first load in initData picks up
        // the new sort instead of reloading here.
        mSortStyle = sort;
        if (mBinding != null && mBookChapterListAdapter != null) {
            showDialog();
            pageIndex = 1;
            getDataList();
        }
    }

    // 弹窗显示是否添加听力计划
    private void setShowListenDialog(int position) {
        // Cancel does nothing; only confirm adds the book to the plan, and the practice dialog
        // then opens for the same position.
        new XPopup.Builder(requireContext())
                .asConfirm("提示", "开始练习并添加到我的学习计划？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        setAddListenPlan(position);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false, R.layout.authority_dialog)
                .show();
    }

    // 添加听力计划
    private void setAddListenPlan(int position) {
        EasyHttp.post(this)
                .api(new ListenBookAddPlanApi().setBookId(mBookId))
                .request(new OnHttpListener<HttpListData<CatalogApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpListData<CatalogApi.Entity> result) {
                        // Marks the plan as joined so later taps open the practice dialog
                        // directly, and posts ListenAddPlanEvent so other screens can react.
                        mPlanType = 1;
                        EventBus.getDefault().post(new ListenAddPlanEvent(0));
                        setShowJumpPractice(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e != null) {
                            if (isAdded()) {
                                ToastUtil.show(requireContext(), e.getMessage());
                            }
                        }
                    }
                });
    }

    // 显示练习模式弹窗
    private void setShowJumpPractice(int position) {
        // Checked again because the list may have changed while the confirm dialog or plan request
        // was pending.
        if (position < 0 || position >= mList.size()) {
            setToastMessage("章节数据异常，请刷新后重试");
            return;
        }
        CatalogApi.Entity chapterData = mList.get(position);
        ListenTextModeDialog dialog = new ListenTextModeDialog(requireContext(), 0, mBookId, chapterData.getPlayer_progress(), chapterData.getId());
        dialog.setListenModeCloseClickListener(new ListenTextModeDialog.ListenModeCloseClickListener() {
            @Override
            public void onPracticePage(int type, int itemId, int model) {
                // Only type 1 navigates. Model 4 opens the video screen with a copy of every
                // loaded chapter, and other models open the text chapter screen, with the list
                // stored under "bookListen" plus the book id.
                if (type == 1) {
                    if (model == 4) {
                        // Here the page passed is pageIndex, the last loaded page, not the
                        // chapter's own page as computed in setJumpToVideo.
                        jumpToVideoDetails(chapterData, pageIndex, new ArrayList<>(mList));
                    } else {
                        LargeDataViewModel viewModel = new ViewModelProvider(AppApplication.getInstance()).get(LargeDataViewModel.class);
                        String dataKey = "bookListen" + mBookId;
                        viewModel.setData(dataKey, mList);
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("itemId", itemId);
                        hashMap.put("bookId", mBookId);
                        hashMap.put("model", model);
                        hashMap.put("page", pageIndex);
                        UiManager.switcher(requireContext(), hashMap, ListenTextChapterActivity.class);
                    }
                }
            }
        });
        // The popup is destroyed on dismiss, so each tap builds a new ListenTextModeDialog.
        new XPopup.Builder(requireContext())
                .isCoverSoftInput(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show();
    }

    private void setToastMessage(String message) {
        if (!isAdded()) {
            return;
        }
        ToastUtil.show(requireContext(), message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, so the check lets
        // onStart run on every restart; since unregistering happens only in onDestroy, events
        // still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler edits mList and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenRefreshEvent(ListenRefreshEvent event) {
        if (event == null) return;
        if (event.getType() == 0) {
            int page = findPageById(event.getId());
            setRefreshPageData(page);
        }
    }
}
