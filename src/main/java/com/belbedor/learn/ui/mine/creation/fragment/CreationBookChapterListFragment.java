/*
 * Shows one item's chapters as a paged list loaded by POST with the item id, page index and sort
 * type, and lets the user reorder chapters by dragging. Tapping a row's edit button opens the
 * chapter editor, while tapping the row posts a sticky video event and opens the video details
 * screen. After a drag, the whole current order of mList is sent as comma-joined ids together with
 * the dragged chapter's id. mList is the adapter's own data list, so every load, patch and notify
 * goes through it. Chapter events from the event bus either reload page one or patch one chapter's
 * name in place.
 */
package com.belbedor.learn.ui.mine.creation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.CreationChapterBean;
import com.belbedor.learn.databean.CreationChapterEvent;
import com.belbedor.learn.databean.CreationChapterListBean;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.FragmentRecyclerViewBinding;
import com.belbedor.learn.http.api.CreationBookChapterListApi;
import com.belbedor.learn.http.api.CreationChapterWeighApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.mine.creation.CreationBookChapterPushActivity;
import com.belbedor.learn.ui.mine.creation.adapter.CreationBookChapterAdapter;
import com.belbedor.learn.utils.DragItemTouchHelperCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreationBookChapterListFragment extends BaseViewBindFragment<AppActivity, FragmentRecyclerViewBinding> {

    /**
     * Assigned in initView, so it is null until the view is built.
     */
    private FragmentRecyclerViewBinding mBinding;
    //条目id
    private int mItemId;
    //数据源
    private List<CreationChapterBean> mList = new ArrayList<>();
    //分页数
    private int mPageIndex = 1;
    //排序
    private int mSortType = 0;
    //适配器
    private CreationBookChapterAdapter mRecyclerAdapter;
    //拖拽起始项的id
    private int mStartItemId = 0;


    /**
     * The id travels in the arguments so it survives fragment recreation; onAttach reads it back
     * with getInt.
     */
    public static CreationBookChapterListFragment newInstance(int itemId) {
        CreationBookChapterListFragment fragment = new CreationBookChapterListFragment();
        Bundle args = new Bundle();
        args.putSerializable("itemId", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mItemId = getArguments().getInt("itemId");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerAdapter = new CreationBookChapterAdapter(requireContext(), mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        //item 子控件点击事件 去章节内容编辑页
        mRecyclerAdapter.addChildClickViewIds(R.id.creation_book_chapter_item_edit_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HashMap<String, Object> mProjectPage = new HashMap<>();
                // The position comes from the adapter and indexes mList directly, which holds
                // because the adapter is backed by this list.
                mProjectPage.put("chapterId", mList.get(position).getId());
                mProjectPage.put("chapterName", mList.get(position).getChapter_name());
                UiManager.switcher(requireContext(), mProjectPage, CreationBookChapterPushActivity.class);
            }
        });
        //item 点击播放视频
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only chapters whose is_auth equals 1 can play; any other value shows a toast and
                // stops.
                if (mList.get(position).getIs_auth() != 1) {
                    ToastUtil.show(getContext(), "此章节还未转码成功！");
                    return;
                }
                // Posted as sticky so the video screen, which starts after this call, can still
                // receive the event.
                EventBus.getDefault().postSticky(new EventVideoStickyBean(1, mItemId, mList.get(position).getId(), 0, 1, null));
                UiManager.switcher(getContext(), VideoDetailsActivity.class);
            }
        });
        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                getDataList();
            }
        });
        //上拉加载
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageIndex++;
                getDataList();
            }
        });
        //修改排序拖动位置集合
        mRecyclerAdapter.setOnDragPositionListener(new CreationBookChapterAdapter.OnDragPositionListener() {
            @Override
            public void onDragStart(int position) {
                // A position of -1 means the drag had no valid adapter position, so mStartItemId
                // is left unchanged.
                if (position == -1) {
                    return;
                }
                //获取id
                mStartItemId = mList.get(position).getId();
            }

            @Override
            public void onDragFinish(int position) {
                if (mStartItemId == 0) {
                    ToastUtil.show(requireContext(), "数据异常，请重试");
                    return;
                }
                // The blocking dialog is hidden in both the success and failure callbacks of
                // setChapterWeight.
                showNotCancelDialog();
                setChapterWeight();
            }
        });
        //可拖拽
        ItemTouchHelper.Callback callback = new DragItemTouchHelperCallback(mRecyclerAdapter);
        // Attached after the adapter is set, so drag gestures act on this adapter's rows.
        new ItemTouchHelper(callback).attachToRecyclerView(mBinding.recyclerView);
    }

    @Override
    protected void initData() {
        // Also reached from a type 1 chapter event and from setSortData, and always restarts at
        // page one.
        mPageIndex = 1;
        getDataList();
    }

    //获取章节数据列表
    private void getDataList() {
        EasyHttp.post(this).api(new CreationBookChapterListApi().setData(mItemId,mPageIndex, mSortType))
                .request(new HttpCallback<HttpData<CreationChapterListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CreationChapterListBean> data) {
                        hideDialog();
                        // The list is cleared only on success, so a failed refresh keeps the rows
                        // already shown.
                        if (mPageIndex == 1) {
                            mList.clear();
                        }
                        //数据为空
                        if (data == null || data.getData() == null) {
                            hideDialog();
                            setDataListView();
                            return;
                        }
                        if (data.getData().getChapter_list() != null) {
                            // Load more stays on while the server's last page differs from the
                            // current one; for example, with lastPage 3 it is turned off once page
                            // 3 has loaded.
                            mBinding.refreshLayout.setEnableLoadMore(data.getData().getChapter_list().getLastPage() != mPageIndex);
                            //装载数据
                            if (StringUtil.isListNotEmpty(data.getData().getChapter_list().getItems())) {
                                mList.addAll(data.getData().getChapter_list().getItems());
                            }
                        }
                        setDataListView();

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "数据获取失败，请重试");
                        // Undoes the load-more increment so the next pull asks for the same page
                        // again; for example, if page 2 fails the index returns to 1 and the next
                        // pull requests 2.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        // Called on failure too, so the refresh and load-more indicators are
                        // always stopped.
                        setDataListView();
                        hideDialog();
                    }
                });
    }

    //设置章节拖动排序
    private void setChapterWeight() {
        //获取当前排序拼接的ID
        String itemIdStrings = mList.stream().map(CreationChapterBean::getId).map(String::valueOf).collect(Collectors.joining(","));
        EasyHttp.post(this).api(new CreationChapterWeighApi().setData(itemIdStrings, mStartItemId))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        hideDialog();
                        // With no response body there is nothing to show, and the dialog is
                        // already hidden.
                        if (data == null) {
                            return;
                        }
                        ToastUtil.show(getContext(),data.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "数据获取失败，请重试");
                        hideDialog();
                    }
                });
    }

    /**
     * Toggles the empty view against the list and ends both refresh and load-more animations, so
     * every request outcome calls it.
     */
    private void setDataListView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.recyclerDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.recyclerDataEmpty.setVisibility(View.VISIBLE);
        }
        mRecyclerAdapter.notifyDataSetChanged();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering twice; unregistering waits for
        // onDestroy, so events still arrive while the fragment is stopped.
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

    //章节修改事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreationChapterEvent event) {
        // A null adapter means initView has not run yet, so there is no list to reload or patch.
        if (event == null || mRecyclerAdapter == null) {
            return;
        }
        // Type 1 reloads from page one, type 2 renames a single chapter, and any other type is
        // ignored.
        if (event.getType() == 1) {
            initData();
            return;
        }
        if (event.getType() == 2) {
            if (event.getData() == null) {
                return;
            }
            for (int i = 0; i < mList.size(); i++) {
                //如果修改ID一致则替换数据指定位置刷新
                if (mList.get(i).getId() == event.getData().getId()) {
                    mList.get(i).setChapter_name(event.getData().getChapter_name());
                    mRecyclerAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    //设置排序规则
    public void setSortData(int sortType) {
        // A repeated sort type, or a call made before initView, does nothing; otherwise the dialog
        // shown here is hidden by the list request's callbacks.
        if (mSortType == sortType || mRecyclerAdapter == null) {
            return;
        }
        showDialog();
        mSortType = sortType;
        initData();
    }
}
