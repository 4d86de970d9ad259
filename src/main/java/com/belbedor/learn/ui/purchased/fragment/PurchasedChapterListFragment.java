/*
 * Shows purchased books as a paged list of tabs on the left and the chapters of the selected book
 * as a paged list on the right, both fetched with EasyHttp. Picking a book stores the chapter
 * list's scroll position in the outgoing book's bean, resets chapter paging and loads the new
 * book's chapters; the first chapter page then scrolls back to that book's stored position.
 * Tapping a chapter either runs the study-plan and practice-mode flow (jump type 1) or opens video
 * details when online, falling back to a downloaded file when offline. Lists, pages, selection,
 * load-more flags and layout states are saved into a ViewModel owned by the nearest
 * PurchasedFragment ancestor, so initData can rebuild the screen without a request. An EventBus
 * subscription keeps chapter study progress in step with playback.
 */
package com.belbedor.learn.ui.purchased.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.OfflineMediaBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoStudyProgressEvent;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.PurchasedChapterListFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.ListenBookAddPlanApi;
import com.belbedor.learn.http.api.PurchasedBookListApi;
import com.belbedor.learn.http.api.PurchasedBookTabBean;
import com.belbedor.learn.http.api.PurchasedChapterListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.OfflineVideoPlayActivity;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.listen.ListenTextChapterActivity;
import com.belbedor.learn.ui.listen.bean.ListenAddPlanEvent;
import com.belbedor.learn.ui.listen.dialog.ListenTextModeDialog;
import com.belbedor.learn.ui.purchased.adapter.PurchasedBookTabAdapter;
import com.belbedor.learn.ui.purchased.adapter.PurchasedChapterListAdapter;
import com.belbedor.learn.ui.purchased.viewmodel.PurchasedUiStateViewModel;
import com.belbedor.learn.utils.FileUtils;
import com.lxj.xpopup.XPopup;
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
    private PurchasedChapterListFragmentBinding mBinding;
    private List<CatalogApi.Entity> mList = new ArrayList<>();    //视频点播书籍章节的列表
    private List<PurchasedBookTabBean> mTabList = new ArrayList<>();    //视频点播书籍列表
    private PurchasedChapterListAdapter mRecycleAdapter;    //视频点播书籍章节的列表
    private PurchasedBookTabAdapter mPurchasedBookTabAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Read from the arguments in onAttach; mJumpType 1 selects the listen and practice flow, and
     * any other value selects the video flow.
     */
    private int mItemId;
    private int mItemChildIdId;
    private int mJumpType;
    /**
     * Index into mTabList of the selected book; scroll offsets and the study-plan flag are read
     * and written through this index.
     */
    private int mTabPosition = 0;
    private int pageBookIndex = 1;   //书籍，章节的页数
    private int pageChapterIndex = 1;
    /**
     * Zero means no book chosen yet, which lets getBookList pick the first book even on a later
     * page.
     */
    private long mBookId;
    /**
     * Copied from the selected book's bean when the book changes; decides whether a chapter tap
     * asks to join the plan first.
     */
    private int mBookPlan = 0;  //是否已加入学习计划，1为已加入

    private PurchasedUiStateViewModel mUiStateViewModel;
    /**
     * Stays empty when there are no arguments, and an empty key turns saveUiState and
     * restoreUiState into no-ops.
     */
    private String mStateKey = "";
    /**
     * Kept alongside the refresh layouts' load-more setting so the value can be saved and
     * reapplied by applyRestoredUiState.
     */
    private boolean mEnableBookLoadMore;
    private boolean mEnableChapterLoadMore;

    /**
     * Layout manager states taken from the saved state, left for the book tabs and right for the
     * chapters; they are applied once after a restore.
     */
    private Parcelable mLeftListLayoutState;
    private Parcelable mRightListLayoutState;


    /**
     * The keys "id", "childId" and "type" are read back in onAttach, and all three go into the
     * state key, so two instances built with the same values share one saved state.
     */
    public static PurchasedChapterListFragment newInstance(int id, int childId, int type) {
        PurchasedChapterListFragment fragment = new PurchasedChapterListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("childId", childId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 设置Fragment的参数和变量
        if (getArguments() != null) {
            mItemId = getArguments().getInt("id");
            mItemChildIdId = getArguments().getInt("childId");
            mJumpType = getArguments().getInt("type");
            // For example, id 3, childId 7 and type 1 give the key "PurchasedChapter_3_7_1".
            mStateKey = "PurchasedChapter_" + mItemId + "_" + mItemChildIdId + "_" + mJumpType;
            PurchasedFragment parentFragment = findPurchasedParentFragment();
            if (parentFragment != null) {
                // Scoped to the PurchasedFragment ancestor so the saved state outlives this
                // fragment's view while that parent lives; with no such ancestor the field stays
                // null and state is neither saved nor restored.
                mUiStateViewModel = new ViewModelProvider(parentFragment).get(PurchasedUiStateViewModel.class);
            }
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // Chapter load-more stays off until a chapter response reports a later page.
        mBinding.refreshLayout.setEnableLoadMore(false);

        mBinding.tabLinearRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mPurchasedBookTabAdapter = new PurchasedBookTabAdapter(requireContext(), mTabList);
        mBinding.tabLinearRv.setAdapter(mPurchasedBookTabAdapter);
        mPurchasedBookTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the book that is already selected does nothing, so its chapters are not
                // reloaded and its scroll position is kept.
                if (mBookId == mTabList.get(position).getId()) {
                    return;
                }
                // The outgoing book's scroll position has to be stored before mTabPosition
                // changes, because setSaveScrollOffset writes into mTabList at the index it is
                // given.
                setSaveScrollOffset(mTabPosition);
                mTabPosition = position;
                // 更新Ui
                mPurchasedBookTabAdapter.setCheckItem(position);
                showDialog();
                // Back to page one so the response replaces mList rather than appending, and so
                // setChapterDataView restores the new book's stored scroll position.
                pageChapterIndex = 1;
                mBookId = mTabList.get(position).getId();
                mBookPlan = mTabList.get(position).getIs_study_plan();
                getChapterList();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(requireContext());
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mRecycleAdapter = new PurchasedChapterListAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mRecycleAdapter);
        mRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Guards against a tap arriving for a position no longer in mList, for example
                // after the list was cleared by a refresh.
                if (position < 0 || position >= mList.size()) {
                    ToastUtil.show(requireContext(), "章节数据异常，请刷新后重试");
                    return;
                }
                CatalogApi.Entity data = mList.get(position);
                if (mJumpType == 1) {
                    // A book already in the study plan goes straight to the practice-mode dialog;
                    // otherwise the user is first asked to add it to the plan.
                    if (mBookPlan == 1) {
                        setShowJumpPractice(position);
                    } else {
                        setShowListenDialog(position);
                    }
                } else {
                    if (isInternetAvailable()) {
                        // The online path passes a copy of the chapter list, with the current
                        // chapter page, to the details screen.
                        jumpToVideoDetails(data, pageChapterIndex, new ArrayList<>(mList));
                    } else {
                        // Offline playback looks for files named by book id and chapter id under
                        // the app's SD card directory, for example "images/12-345.jpg" for book
                        // 12, chapter 345.
                        String mImagePath = FileUtils.getSdCardDir(getContext()) + "images/" + data.getBook_id() + "-" + data.getId() + ".jpg";
                        int lastDotIndex = -1;
                        if (!StringUtil.isNullOrEmpty(data.getChapter_name())) {
                            // The extension is taken from the chapter name; for example, "Lesson
                            // 1.mp4" yields ".mp4", and a name without a dot leaves the suffix
                            // empty.
                            lastDotIndex = data.getChapter_name().lastIndexOf('.');
                        }
                        String suffix = "";
                        if (lastDotIndex != -1) {
                            // 后缀名，包括"."
                            suffix = "." + data.getChapter_name().substring(lastDotIndex + 1);
                        }
                        String mVideoPath = FileUtils.getSdCardDir(getContext()) + "files/" + data.getBook_id() + "-" + data.getId() + suffix;
                        // A download is saved as .mp4 or .mp3 after its URL, so those names are tried next.
                        if (!new File(mVideoPath).exists()) {
                            String base = FileUtils.getSdCardDir(getContext()) + "files/" + data.getBook_id() + "-" + data.getId();
                            // The .mp3 name is chosen without checking whether it exists; the
                            // check below decides whether anything playable was found.
                            mVideoPath = new File(base + ".mp4").exists() ? base + ".mp4" : base + ".mp3";
                        }

                        // When neither the name-based file nor the .mp4 or .mp3 file exists, the
                        // user gets the network error toast and nothing opens.
                        if (StringUtil.isNullOrEmpty(mVideoPath) || !new File(mVideoPath).exists()) {
                            ToastUtil.show(requireContext(), "网络异常，请检查网络后重试");
                            return;
                        }

                        // The bean carries both ids and both paths to OfflineVideoPlayActivity
                        // under the "data" key of the switcher map.
                        OfflineMediaBean offlineMediaBean = new OfflineMediaBean();
                        offlineMediaBean.setId(data.getBook_id());
                        offlineMediaBean.setItemId(data.getId());
                        offlineMediaBean.setImagePath(mImagePath);
                        offlineMediaBean.setVideoPath(mVideoPath);
                        HashMap<String, Object> mBundle = new HashMap<>();
                        mBundle.put("data", offlineMediaBean);
                        UiManager.switcher(requireContext(), mBundle, OfflineVideoPlayActivity.class);
                    }
                }
            }
        });
        // 书籍列表加载更多
        mBinding.bookRefreshVew.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and getBookList's onFail steps it back
                // so the next load-more retries the same page.
                pageBookIndex++;
                getBookList();
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no books loaded yet, pulling the chapter pane refreshes the book list from
                // page one instead, and that result then loads the chapters.
                if (!StringUtil.isListNotEmpty(mTabList)) {
                    pageBookIndex = 1;
                    getBookList();
                    return;
                }
                // 刷新时，重置书籍滑动位置
                if (StringUtil.isListNotEmpty(mTabList) && mTabPosition <= mTabList.size() - 1) {
                    mTabList.get(mTabPosition).setFirstVisiblePos(0);
                    mTabList.get(mTabPosition).setOffset(0);
                }
                pageChapterIndex = 1;
                getChapterList();
            }
        });
        // 上拉加载
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the same pattern: advanced here, and stepped back in getChapterList's
                // onFail when the request fails.
                pageChapterIndex++;
                getChapterList();
            }
        });
    }

    /**
     * Hands the chapter list to VideoDetailsActivity through the application-scoped
     * LargeDataViewModel. For book 42 the key is "chapterList42", so a later jump into the same
     * book replaces that entry. The chapter id, page index and play progress go in the switcher
     * map.
     */
    private void jumpToVideoDetails(CatalogApi.Entity entity, int page, List<CatalogApi.Entity> dataList) {
        // 章节列表经 LargeDataViewModel 传递，跳转参数中只带数据的 key
        LargeDataViewModel viewModel = new ViewModelProvider(AppApplication.getInstance()).get(LargeDataViewModel.class);
        long bookId = entity.getBook_id();
        String key = "chapterList" + bookId;
        viewModel.setData(key, dataList);
        HashMap<String, Object> mBundle = new HashMap<>();
        mBundle.put("pageIndex", page);
        mBundle.put("bookId", bookId);
        mBundle.put("chapterId", entity.getId());
        mBundle.put("playProgress", entity.getPlayer_progress());
        mBundle.put("dataKey", key);
        UiManager.switcher(requireContext(), mBundle, VideoDetailsActivity.class);
    }

    @Override
    protected void initData() {
        // When the cached state has books, chapters or a book id, the views are rebuilt from it
        // without any request.
        if (restoreUiState()) {
            applyRestoredUiState();
            return;
        }
        showDialog();
        // The first book page also selects the first book and requests its first chapter page.
        getBookList();
    }

    /**
     * 记录当前书籍章节列表的滑动位置
     */
    private void setSaveScrollOffset(int tabPosition) {
        // Stores the first visible chapter position and that row's top in pixels on the given
        // book's bean; the top is negative when the row is partly scrolled off, for example -40.
        // With no visible row nothing is written, and a previously stored value stays.
        if (mLinearLayoutManager == null) {
            return;
        }
        int firstVisiblePos = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisiblePos != RecyclerView.NO_POSITION) {
            mTabList.get(tabPosition).setFirstVisiblePos(firstVisiblePos);
            View firstVisibleView = mLinearLayoutManager.findViewByPosition(firstVisiblePos);
            if (firstVisibleView != null) {
                int offset = firstVisibleView.getTop();
                mTabList.get(tabPosition).setOffset(offset);
            }
        }

    }

    /**
     * 获取书籍列表
     */
    private void getBookList() {
        // Sends the current book page together with the id and child id taken from the arguments.
        EasyHttp.post(this).api(new PurchasedBookListApi().setData(pageBookIndex, mItemId, mItemChildIdId))
                .request(new HttpCallback<HttpListData<PurchasedBookTabBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<PurchasedBookTabBean> data) {
                        hideDialog();
                        // Page one replaces the tab list; later pages append to it.
                        if (pageBookIndex == 1) {
                            mTabList.clear();
                        }
                        if (data != null && data.getData() != null) {
                            // Load-more stays on while the last page lies beyond the current one;
                            // for example, lastPage 3 enables it on page 2 and disables it on page
                            // 3.
                            mEnableBookLoadMore = data.getData().getLastPage() > pageBookIndex;
                            mBinding.bookRefreshVew.setEnableLoadMore(data.getData().getLastPage() > pageBookIndex);
                            if (StringUtil.isListNotEmpty(data.getData().getItems())) {
                                mTabList.addAll(data.getData().getItems());
                                // 默认获取第一个书籍
                                if (mBookId == 0 || pageBookIndex == 1) {
                                    mBookId = mTabList.get(0).getId();
                                    mBookPlan = mTabList.get(0).getIs_study_plan();
                                    getChapterList();
                                }
                            }
                            setTabDataView();
                        } else {
                            // 隐藏加载
                            mEnableBookLoadMore = false;
                            mBinding.bookRefreshVew.setEnableLoadMore(false);
                            setTabDataView();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                        // 失败回退
                        if (pageBookIndex > 1) {
                            pageBookIndex--;
                        }
                        // Runs on failure too, so the refresh and load-more animations stop and
                        // the state is saved.
                        setTabDataView();
                    }
                });
    }

    /**
     * Fetches chapters for mBookId at pageChapterIndex using the same paging rules as getBookList.
     * Success and failure both end in setChapterDataView, which updates the views, stops the
     * refresh indicators and saves the state.
     */
    private void getChapterList() {
        EasyHttp.post(this).api(new PurchasedChapterListApi().setData(pageChapterIndex, mBookId))
                .request(new HttpCallback<HttpListData<CatalogApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpListData<CatalogApi.Entity> data) {
                        hideDialog();
                        // Page one replaces the chapters of any previously shown book.
                        if (pageChapterIndex == 1) {
                            mList.clear();
                        }
                        if (data != null && data.getData() != null) {
                            mEnableChapterLoadMore = data.getData().getLastPage() > pageChapterIndex;
                            mBinding.refreshLayout.setEnableLoadMore(data.getData().getLastPage() > pageChapterIndex);
                            if (StringUtil.isListNotEmpty(data.getData().getItems())) {
                                mList.addAll(data.getData().getItems());
                            }
                            setChapterDataView();
                        } else {
                            // 隐藏加载
                            mEnableChapterLoadMore = false;
                            mBinding.refreshLayout.setEnableLoadMore(false);
                            setChapterDataView();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                        // 失败回退
                        if (pageChapterIndex > 1) {
                            pageChapterIndex--;
                        }
                        setChapterDataView();
                    }
                });
    }

    /**
     * 列表和无数据视图的切换
     */
    private void setChapterDataView() {
        // Chapter visibility is decided here only; setTabDataView hides this list just when there
        // are no books at all.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mRecycleAdapter.notifyDataSetChanged();
        // 章节的切换滑动恢复逻辑
        if (pageChapterIndex == 1 && StringUtil.isListNotEmpty(mList) && StringUtil.isListNotEmpty(mTabList) && mTabPosition <= mTabList.size() - 1) {
            int firstVisiblePos = mTabList.get(mTabPosition).getFirstVisiblePos();
            int offset = mTabList.get(mTabPosition).getOffset();
            // The stored position must come before the last chapter; for example, a stored 5 with
            // 6 chapters gives 5 < 5, so no scroll happens.
            if (firstVisiblePos != RecyclerView.NO_POSITION && firstVisiblePos < mList.size() - 1) {
                mLinearLayoutManager.scrollToPositionWithOffset(firstVisiblePos, offset);
            }
        }

        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // Saving after every list update keeps the ViewModel copy in step with what is shown.
        saveUiState();
    }

    /**
     * LeftTab的切换
     */
    private void setTabDataView() {
        // With books present only the tab list is shown, and the chapter pane is left to
        // setChapterDataView; with no books both lists are hidden behind the empty view.
        if (StringUtil.isListNotEmpty(mTabList)) {
            mBinding.tabLinearRv.setVisibility(View.VISIBLE);
        } else {
            mBinding.tabLinearRv.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mPurchasedBookTabAdapter.notifyDataSetChanged();
        // Also ends the chapter pane's pull-to-refresh, because a refresh with no books reloads
        // the book list instead.
        mBinding.refreshLayout.finishRefresh();
        mBinding.bookRefreshVew.finishLoadMore();
        saveUiState();
    }

    /**
     * 判断网络状态
     */
    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        return false;
    }


    // EventBus 组件通讯
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment returns to the foreground, so the check prevents a
        // second registration. Unregistering happens only in onDestroy, so progress events are
        // still received while the fragment is stopped.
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
     * 学习进度变化后，同步更新章节列表中的学习进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyProgressEvent(VideoStudyProgressEvent event) {
        // The event is applied only when the loaded chapters belong to its book, judged by the
        // first chapter, and only to the chapter whose id matches. Progress below 100 is replaced
        // by the event's value, and 100 or more is kept; for example, a stored 100 stays 100 on an
        // event of 30.
        if (event == null || mRecycleAdapter == null) {
            return;
        }
        long bookId = event.getBookId();
        if (StringUtil.isListNotEmpty(mList) && mList.get(0).getBook_id() == bookId) {
            for (int i = 0; i < mList.size(); i++) {
                if (event.getId() == mList.get(i).getId()) {
                    // 处理当前章节，学习进度
                    if (mList.get(i).getStudy_progress() < 100) {
                        mList.get(i).setStudy_progress(event.getProgress());
                        mRecycleAdapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Confirming requests the plan addition for the tapped chapter; cancelling only closes the
     * dialog.
     */
    private void setShowListenDialog(int position) {
        // 询问是否开始练习并加入学习计划
        new MessageDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("开始练习并添加到我的学习计划？")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setAutoDismiss(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //请求添加到听书计划，
                        setAddListenPlan(position);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * Adds the selected book to the listening plan. On success it marks the selected book's bean
     * as in the plan, posts ListenAddPlanEvent so other screens can refresh their plan lists, and
     * then opens the practice dialog for the same chapter. On failure it only shows the error
     * message.
     */
    private void setAddListenPlan(int position) {
        // 添加到听书计划
        EasyHttp.post(this).api(new ListenBookAddPlanApi().setBookId(mBookId))
                .request(new OnHttpListener<HttpListData<CatalogApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpListData<CatalogApi.Entity> result) {
                        // 设置成学习计划模式
                        mTabList.get(mTabPosition).setIs_study_plan(1);
                        // 更新下学习计划列表
                        EventBus.getDefault().post(new ListenAddPlanEvent(0));
                        // 显示练习模式弹窗
                        setShowJumpPractice(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e != null) {
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                    }
                });
    }


    private void setShowJumpPractice(int position) {
        // The position is checked again because this also runs from an asynchronous response, by
        // which time mList may have changed.
        if (position < 0 || position >= mList.size()) {
            ToastUtil.show(requireContext(), "章节数据异常，请刷新后重试");
            return;
        }
        CatalogApi.Entity data = mList.get(position);
        // 通知是否显示练习模式
        ListenTextModeDialog dialog = new ListenTextModeDialog(requireContext(), 0, mBookId,
                data.getPlayer_progress(), data.getId());
        dialog.setListenModeCloseClickListener(new ListenTextModeDialog.ListenModeCloseClickListener() {
            @Override
            public void onPracticePage(int type, int itemId, int model) {
                if (type == 1) {
                    LargeDataViewModel viewModel = new ViewModelProvider(AppApplication.getInstance()).get(LargeDataViewModel.class);
                    // Model 4 opens the video details screen; other models open the text chapter
                    // screen, with the chapter list placed in LargeDataViewModel under
                    // "bookListen" plus the book id.
                    if (model == 4) {
                        jumpToVideoDetails(data, pageChapterIndex, new ArrayList<>(mList));
                    } else {
                        viewModel.setData("bookListen" + mBookId, mList);
                        HashMap<String, Object> mBundle = new HashMap<>();
                        mBundle.put("itemId", itemId);
                        mBundle.put("bookId", mBookId);
                        mBundle.put("model", model);
                        mBundle.put("page", pageChapterIndex);
                        UiManager.switcher(requireContext(), mBundle, ListenTextChapterActivity.class);
                    }
                }
            }
        });

        // Destroyed on dismiss, so each call builds and shows a new dialog; back press and outside
        // touches close it.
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

    @Override
    public void onDestroyView() {
        // Saved before super so the lists' layout managers still hold the scroll state to capture.
        saveUiState();
        super.onDestroyView();
    }

    /**
     * Walks up the parent chain to the nearest PurchasedFragment and returns null if there is
     * none.
     */
    private PurchasedFragment findPurchasedParentFragment() {
        Fragment parentFragment = getParentFragment();
        while (parentFragment != null && !(parentFragment instanceof PurchasedFragment)) {
            parentFragment = parentFragment.getParentFragment();
        }
        return parentFragment instanceof PurchasedFragment ? (PurchasedFragment) parentFragment : null;
    }

    /**
     * Loads the cached state into the fields and clamps bad values: a tab position below 0 becomes
     * 0, and pages of 0 or less become 1. It returns true only if there are books, chapters or a
     * non-zero book id; for example, a state with empty lists and book id 0 returns false, so
     * initData loads fresh data.
     */
    private boolean restoreUiState() {
        if (mUiStateViewModel == null || StringUtil.isNullOrEmpty(mStateKey)) {
            return false;
        }
        PurchasedChapterUiState state = (PurchasedChapterUiState) mUiStateViewModel.getState(mStateKey);
        if (state == null) {
            return false;
        }
        mBookId = state.bookId;
        mTabPosition = Math.max(state.tabPosition, 0);
        pageBookIndex = state.pageBookIndex <= 0 ? 1 : state.pageBookIndex;
        pageChapterIndex = state.pageChapterIndex <= 0 ? 1 : state.pageChapterIndex;
        mBookPlan = state.bookPlan;
        mEnableBookLoadMore = state.enableBookLoadMore;
        mEnableChapterLoadMore = state.enableChapterLoadMore;
        mLeftListLayoutState = state.leftListLayoutState;
        mRightListLayoutState = state.rightListLayoutState;
        mTabList.clear();
        if (StringUtil.isListNotEmpty(state.tabList)) {
            mTabList.addAll(state.tabList);
        }
        mList.clear();
        if (StringUtil.isListNotEmpty(state.chapterList)) {
            mList.addAll(state.chapterList);
        }
        return StringUtil.isListNotEmpty(mTabList)
                || StringUtil.isListNotEmpty(mList)
                || mBookId != 0;
    }

    /**
     * Reapplies the load-more flags and the tab selection, then rebuilds both panes.
     * setChapterDataView may scroll using the bean offsets, and the saved layout states are posted
     * afterwards so they run after layout and set the final scroll positions.
     */
    private void applyRestoredUiState() {
        mBinding.bookRefreshVew.setEnableLoadMore(mEnableBookLoadMore);
        mBinding.refreshLayout.setEnableLoadMore(mEnableChapterLoadMore);
        mPurchasedBookTabAdapter.setCheckItem(mTabPosition);
        mPurchasedBookTabAdapter.notifyDataSetChanged();
        mRecycleAdapter.notifyDataSetChanged();
        setTabDataView();
        setChapterDataView();
        if (mLeftListLayoutState != null && mBinding.tabLinearRv.getLayoutManager() != null) {
            mBinding.tabLinearRv.post(() -> mBinding.tabLinearRv.getLayoutManager().onRestoreInstanceState(mLeftListLayoutState));
        }
        if (mRightListLayoutState != null && mLinearLayoutManager != null) {
            mBinding.recyclerView.post(() -> mLinearLayoutManager.onRestoreInstanceState(mRightListLayoutState));
        }
    }

    /**
     * Snapshots the fields into a new state. The lists are copied into new ArrayLists, so later
     * clear and addAll on the fields leave the saved lists alone. The bean objects themselves are
     * shared, so scroll offsets written to them later also appear in the saved state.
     */
    private void saveUiState() {
        if (mUiStateViewModel == null || StringUtil.isNullOrEmpty(mStateKey)) {
            return;
        }
        PurchasedChapterUiState state = new PurchasedChapterUiState();
        state.tabList = new ArrayList<>(mTabList);
        state.chapterList = new ArrayList<>(mList);
        state.bookId = mBookId;
        state.tabPosition = mTabPosition;
        state.pageBookIndex = pageBookIndex;
        state.pageChapterIndex = pageChapterIndex;
        state.bookPlan = mBookPlan;
        state.enableBookLoadMore = mEnableBookLoadMore;
        state.enableChapterLoadMore = mEnableChapterLoadMore;
        if (mBinding != null && mBinding.tabLinearRv.getLayoutManager() != null) {
            state.leftListLayoutState = mBinding.tabLinearRv.getLayoutManager().onSaveInstanceState();
        }
        if (mLinearLayoutManager != null) {
            state.rightListLayoutState = mLinearLayoutManager.onSaveInstanceState();
        }
        mUiStateViewModel.putState(mStateKey, state);
    }

    /**
     * Holds every value saveUiState writes and restoreUiState reads; the two Parcelables are the
     * layout manager states of the book tabs and the chapter list.
     */
    private static class PurchasedChapterUiState {
        List<PurchasedBookTabBean> tabList;
        List<CatalogApi.Entity> chapterList;
        long bookId;
        int tabPosition;
        int pageBookIndex;
        int pageChapterIndex;
        int bookPlan;
        boolean enableBookLoadMore;
        boolean enableChapterLoadMore;
        Parcelable leftListLayoutState;
        Parcelable rightListLayoutState;
    }
}
