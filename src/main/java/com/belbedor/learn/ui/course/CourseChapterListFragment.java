/*
 * Shows a list of books for the subject and child subject ids passed in the arguments, with a
 * chapter list for the selected book, and opens a player when a chapter is tapped. initData
 * requests the first book page, and each successful book page with items selects the first book
 * and requests its chapters from page 1. Tapping another book tab resets the chapter page and
 * reloads. The book and chapter page counters are shared state: load-more increments them before
 * the request, a failure rolls them back, and a page-1 result replaces the backing list. From
 * onStart until onDestroy the fragment also receives study progress events and updates the
 * matching chapter row.
 */
package com.belbedor.learn.ui.course;

import android.content.Context;
import android.net.ConnectivityManager;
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
import com.belbedor.learn.http.api.CourseBookListApi;
import com.belbedor.learn.http.api.PurchasedBookTabBean;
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

public class CourseChapterListFragment extends BaseViewBindFragment<AppActivity, PurchasedChapterListFragmentBinding> {

    private PurchasedChapterListFragmentBinding mBinding;
    /**
     * Read from the arguments in onAttach and sent with every book list request; it stays 0 when
     * the fragment has no arguments.
     */
    private int mItemId;
    private int mItemChildIdId;
    /**
     * Id of the book whose chapters are shown; getChapterList sends it, and the tab click guard
     * compares against it.
     */
    private long mBookId;
    private PurchasedBookTabAdapter mPurchasedBookTabAdapter;
    private PurchasedChapterListAdapter mRecycleAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Chapter rows for the current book, passed to the chapter adapter; they are cleared or
     * appended in place and the adapter is then notified, rather than being given a new list.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    private List<PurchasedBookTabBean> mTabList = new ArrayList<>();
    /**
     * Index into mTabList of the selected tab, used by pull-to-refresh to reset that tab's saved
     * scroll position.
     */
    private int mTabPosition = 0;
    /**
     * Page numbers start at 1; a request for page 1 replaces the loaded list and any later page
     * appends to it.
     */
    private int pageBookIndex = 1;
    private int pageChapterIndex = 1;

    /**
     * The keys "id" and "childId" must match the ones onAttach reads.
     */
    public static CourseChapterListFragment newInstance(int id, int childSubjectId) {
        CourseChapterListFragment fragment = new CourseChapterListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("childId", childSubjectId);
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
        this.mBinding = getMBinding();
        // Chapter load-more stays off until a chapter response reports that more pages exist.
        this.mBinding.refreshLayout.setEnableLoadMore(false);
        this.mBinding.tabLinearRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.mPurchasedBookTabAdapter = new PurchasedBookTabAdapter(requireContext(), this.mTabList);
        this.mBinding.tabLinearRv.setAdapter(this.mPurchasedBookTabAdapter);
        this.mPurchasedBookTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //当点击当前在显示的位置，则不再多次点击刷新
                if (mBookId == mTabList.get(position).getId()) {
                    return;
                }
                mTabPosition = position;
                mPurchasedBookTabAdapter.setCheckItem(position);
                // The dialog is hidden by both onSucceed and onFail of the chapter request.
                showDialog();
                //从第一页重新加载所选书目的章节
                pageChapterIndex = 1;
                // mBookId must be set before getChapterList, which reads the field to build its
                // request.
                mBookId = mTabList.get(position).getId();
                getChapterList();
            }
        });
        this.mLinearLayoutManager = new LinearLayoutManager(requireContext());
        this.mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        this.mRecycleAdapter = new PurchasedChapterListAdapter(requireContext(), this.mList);
        this.mBinding.recyclerView.setAdapter(this.mRecycleAdapter);
        this.mRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

                //这个目录块实体
                CatalogApi.Entity entity = mList.get(i);
                //有网络时在线播放，否则播放本地已下载的视频
                boolean isNetConnected = isInternetAvailable();
                if (isNetConnected) {
                    //结束掉已有的视频界面，准备重新进入
                    ActivityManager.Companion.getInstance().finishActivity(VideoDetailsActivity.class);
                    ActivityManager.Companion.getInstance().finishActivity(VideoLandscapeActivity.class);
                    Gson gson = new Gson();
                    // The whole loaded chapter list goes to JSON, so the player gets every loaded
                    // chapter and not only the tapped one.
                    String listData = gson.toJson(mList);
                    EventVideoStickyBean stickyBean = new EventVideoStickyBean(1, entity.getBook_id(), entity.getId(), 0.0f, 1.0f, listData);
                    // Posted as sticky so the activity started next can still receive it after it
                    // registers with EventBus.
                    EventBus.getDefault().postSticky(stickyBean);
                    UiManager.switcher(requireContext(), VideoDetailsActivity.class);
                } else {
                    String sdCardDir = FileUtils.getSdCardDir(getContext());
                    // For book 7 and chapter 42 this is sdCardDir + "images/7-42.jpg".
                    String imagePath = sdCardDir + "images/" + entity.getBook_id() + "-" + entity.getId() + ".jpg";
                    int lastIndex = -1;
                    if (!StringUtil.isNullOrEmpty(entity.getChapter_name())) {
                        // The extension comes from the last dot in the chapter name: "Unit.mp4"
                        // gives ".mp4", and a name with no dot gives no extension, so the path
                        // ends "files/7-42".
                        lastIndex = entity.getChapter_name().lastIndexOf('.');
                    }
                    String fileFormat = "";
                    if (lastIndex != -1) {
                        fileFormat = "." + entity.getChapter_name().substring(lastIndex + 1);
                    }
                    String videoPath = sdCardDir + "files/" + entity.getBook_id() + "-" + entity.getId() + fileFormat;
                    // A download is saved as .mp4 or .mp3 after its URL, so those names are tried next.
                    if (!new File(videoPath).exists()) {
                        String base = sdCardDir + "files/" + entity.getBook_id() + "-" + entity.getId();
                        // If the .mp4 file is missing, the .mp3 path is chosen even when that file
                        // does not exist either; the existence check below handles that case.
                        videoPath = new File(base + ".mp4").exists() ? base + ".mp4" : base + ".mp3";
                    }
                    if (StringUtil.isNullOrEmpty(videoPath)) {
                        ToastUtil.show(requireContext(), "网络异常，请检查网络后重试");
                        return;
                    }
                    File fileVideo = new File(videoPath);
                    // Both failure branches show the same network message and open nothing.
                    if (!fileVideo.exists()) {
                        //未下载
                        ToastUtil.show(requireContext(), "网络异常，请检查网络后重试");
                        return;
                    }
                    //播放本地
                    OfflineMediaBean offlineMediaBean = new OfflineMediaBean();
                    offlineMediaBean.setId(entity.getBook_id());
                    offlineMediaBean.setItemId(entity.getId());
                    offlineMediaBean.setImagePath(imagePath);
                    offlineMediaBean.setVideoPath(videoPath);
                    // The offline bean is handed to the offline player through UiManager.switcher
                    // in a map under the key "data".
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("data", offlineMediaBean);
                    UiManager.switcher(requireContext(), map, OfflineVideoPlayActivity.class);
                }
            }
        });
        this.mBinding.bookRefreshVew.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFail of getBookList steps it back if
                // the request fails.
                pageBookIndex += 1;
                getBookList();
            }
        });
        this.mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新时，如果书目为空，再次去拉取，如果否，清空章节重新拉取
                if (!StringUtil.isListNotEmpty(mTabList)) {
                    pageBookIndex = 1;
                    getBookList();
                } else {
                    // The bounds check keeps mTabPosition from indexing past a book list that has
                    // become shorter.
                    if (StringUtil.isListNotEmpty(mTabList) && mTabPosition <= mTabList.size() - 1) {
                        // Zeroing the saved first visible position and offset makes the refreshed
                        // chapter list start at the top.
                        mTabList.get(mTabPosition).setFirstVisiblePos(0);
                        mTabList.get(mTabPosition).setOffset(0);
                    }
                    pageChapterIndex = 1;
                    getChapterList();
                }
            }
        });
        this.mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageChapterIndex += 1;
                getChapterList();
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog opened here is hidden in either callback of getBookList.
        showDialog();
        getBookList();
    }

    /**
     * Saves the chapter list's first visible item and that item's top offset into the book tab at
     * position, which must be a valid index in mTabList.
     */
    private void setSaveScrollOffset(int position) {
        if (this.mLinearLayoutManager == null) {
            return;
        }
        int firstVisiblePos = this.mLinearLayoutManager.findFirstVisibleItemPosition();
        // NO_POSITION is returned when no item is laid out, for example when the chapter list is
        // empty, and then nothing is saved.
        if (firstVisiblePos != RecyclerView.NO_POSITION) {
            //记录第一个可见位置
            this.mTabList.get(position).setFirstVisiblePos(firstVisiblePos);
            //记录第一个可见条目的顶部偏移距离
            View topView = this.mLinearLayoutManager.findViewByPosition(firstVisiblePos);
            if (topView != null) {
                // getTop is negative when the first visible row is partly scrolled above the top.
                int offset = topView.getTop();
                this.mTabList.get(position).setOffset(offset);
            }
        }
    }

    private void getBookList() {
        EasyHttp.post(this)
                .api(new CourseBookListApi().setData(pageBookIndex, mItemId, mItemChildIdId))
                .request(new HttpCallback<HttpListData<PurchasedBookTabBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<PurchasedBookTabBean> result) {
                        hideDialog();
                        //更新列表
                        if (pageBookIndex == 1) {
                            mTabList.clear();
                        }
                        if (result != null && result.getData() != null) {
                            // Load-more stays on while the current page is not the last: with
                            // lastPage 3, page 2 gives true and page 3 gives false.
                            boolean isLoadMore = result.getData().getLastPage() != pageBookIndex;
                            mBinding.bookRefreshVew.setEnableLoadMore(isLoadMore);
                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                mTabList.addAll(result.getData().getItems());
                                //默认首个
                                mBookId = mTabList.get(0).getId();
                                pageChapterIndex = 1;
                                getChapterList();
                            }
                            setTabDataView();
                        } else {
                            setTabDataView();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                        // Rolling back means that after page 3 fails the counter is 2 again, so
                        // the next load-more asks for page 3 once more.
                        if (pageBookIndex > 1) {
                            pageBookIndex -= 1;
                        }
                        setTabDataView();
                    }
                });
    }

    private void getChapterList() {
        CatalogApi catalogApi = new CatalogApi();
        catalogApi.setBook_id(mBookId);
        catalogApi.setPage(pageChapterIndex);
        catalogApi.setSort_style(0);
        EasyHttp.post(this).api(catalogApi).request(new HttpCallback<HttpListData<CatalogApi.Entity>>(this) {
            @Override
            public void onSucceed(HttpListData<CatalogApi.Entity> result) {
                hideDialog();
                //更新列表
                if (pageChapterIndex == 1) {
                    mList.clear();
                }
                if (result != null && result.getData() != null) {
                    // The same last-page rule as for books: load-more turns off once the current
                    // page equals lastPage.
                    boolean isLoadMore = result.getData().getLastPage() != pageChapterIndex;
                    mBinding.refreshLayout.setEnableLoadMore(isLoadMore);
                    if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                        mList.addAll(result.getData().getItems());
                    }
                    setChapterDataView();
                } else {
                    setTabDataView();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                ToastUtil.show(getContext(), e.getMessage());
                // Same rollback as for books, so a failed load-more is retried with the same page.
                if (pageChapterIndex > 1) {
                    pageChapterIndex -= 1;
                }
                setChapterDataView();
            }
        });
    }

    private void setChapterDataView() {
        // Visibility follows whether any books are loaded; the refresh and load-more indicators on
        // the chapter layout are then stopped, whichever one started the request.
        if (StringUtil.isListNotEmpty(mTabList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        this.mRecycleAdapter.notifyDataSetChanged();
        this.mBinding.refreshLayout.finishRefresh();
        this.mBinding.refreshLayout.finishLoadMore();
    }

    /**
     * With no books, both lists are hidden and the empty view is shown; the chapter refresh
     * indicator and the book load-more indicator are stopped either way.
     */
    private void setTabDataView() {
        if (StringUtil.isListNotEmpty(mTabList)) {
            mBinding.tabLinearRv.setVisibility(View.VISIBLE);
        } else {
            mBinding.tabLinearRv.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        this.mPurchasedBookTabAdapter.notifyDataSetChanged();
        this.mBinding.refreshLayout.finishRefresh();
        this.mBinding.bookRefreshVew.finishLoadMore();
    }

    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // A null capability set, as with no active network, counts as offline, and so does a
            // network without the internet capability.
            NetworkCapabilities nwc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return nwc != null && nwc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times before onDestroy, and EventBus throws when an object
        // registers twice, so registration is checked first.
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
     * Delivered on the main thread so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyProgressEvent(VideoStudyProgressEvent event) {
        if (event == null || mRecycleAdapter == null || !StringUtil.isListNotEmpty(this.mList)) {
            return;
        }
        // The list holds only one book's chapters, so the first row's book id is enough to drop
        // events for other books.
        if (this.mList.get(0).getBook_id() != event.getBookId()) {
            return;
        }
        for (int i = 0; i < this.mList.size(); i++) {
            if (event.getId() == this.mList.get(i).getId()) {
                // Rows already at 100 keep their value; the loop returns at the first matching id
                // whether or not it updates the row.
                if (this.mList.get(i).getStudy_progress() < 100) {
                    this.mList.get(i).setStudy_progress(event.getProgress());
                    mRecycleAdapter.notifyItemChanged(i);
                }
                return;
            }
        }
    }
}
