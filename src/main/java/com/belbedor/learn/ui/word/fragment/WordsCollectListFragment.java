/*
 * Shows the user's collected words as a paged list with pull-to-refresh and load-more. initView
 * sets up the list, item clicks and the refresh listeners; initData shows a dialog and loads page
 * 1. getDataList posts the current pageIndex and, on success, replaces or extends mList, which the
 * adapter displays directly. Word events received between onStart and onDestroy reload the list,
 * remove one item, or update its study status in place. Tapping an item hands the whole list and
 * the paging state to the details screen.
 */
package com.belbedor.learn.ui.word.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordListFragmentBinding;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.api.WordsCollectApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity;
import com.belbedor.learn.ui.word.adapter.WordsSearchListAdapter;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordsCollectListFragment extends BaseViewBindFragment<AppActivity, WordListFragmentBinding> {

    private WordListFragmentBinding mBinding;
    private WordsSearchListAdapter mRecyclerAdapter;
    /**
     * The adapter is built on this same list instance, so it is changed in place and then
     * notified, never replaced.
     */
    private List<WordsBean> mList = new ArrayList<>();
    /**
     * Page last requested, starting at 1: refresh resets it, load-more raises it before
     * requesting, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * True when the last successful response reported a last page beyond pageIndex; sent on to the
     * details screen.
     */
    private boolean isLoadMore = false;

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The total-count label is hidden and the list's margins are zeroed for this screen.
        mBinding.wordTotalCountTv.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        mBinding.recyclerView.setLayoutParams(layoutParams);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new WordsSearchListAdapter(requireContext(), mList);
        mRecyclerAdapter.setHasStableIds(true);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getDrawable(R.drawable.list_divider));
        mBinding.recyclerView.addItemDecoration(decoration);

        mRecyclerAdapter.setOnItemViewClickListener(new WordsSearchListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Posted sticky so the details activity can still read the position and list after
                // it starts; the map asks it to open with jump type 1 and the current page and
                // load-more flag.
                EventBus.getDefault().postSticky(new EventWordStickyBean(position, mList));
                HashMap<String, Object> map = new HashMap<>();
                map.put("jumpType", 1);
                map.put("page", pageIndex);
                map.put("more", isLoadMore);
                UiManager.switcher(requireContext(), map, WordsDetailsActivity.class);

            }
        });

        mBinding.refreshPage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes onSucceed clear the list before
                // adding.
                pageIndex = 1;
                getDataList();
            }
        });

        mBinding.refreshPage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; onFail undoes this step.
                pageIndex++;
                getDataList();
            }
        });

    }

    @Override
    protected void initData() {
        // The dialog is hidden again in both onSucceed and onFail.
        showDialog();
        getDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取收藏列表数据
     */
    private void getDataList() {
        EasyHttp.post(this)
                .api(new WordsCollectApi().setData(pageIndex))
                .request(new HttpCallback<HttpListData<WordsBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<WordsBean> data) {
                        // Page 1 replaces the list and later pages append. With lastPage 3, page 2
                        // keeps load-more on (3 > 2) and page 3 turns it off.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // With no data the list keeps its contents (or stays empty after a page-1
                        // clear) and load-more keeps its previous state.
                        if (data != null && data.getData() != null) {
                            isLoadMore = data.getData().getLastPage() > pageIndex;
                            mBinding.refreshPage.setEnableLoadMore(data.getData().getLastPage() > pageIndex);
                            if (StringUtil.isListNotEmpty(data.getData().getItems())) {
                                mList.addAll(data.getData().getItems());
                            }
                        }
                        // The whole list is redrawn, and the refresh and load-more animations are
                        // both ended, since either gesture may have started this request.
                        mRecyclerAdapter.notifyDataSetChanged();
                        setListDataView();
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // Only a load-more is rolled back, so the next load-more asks for the same
                        // page again; the list itself is left unchanged on failure.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                    }
                });
    }

    /**
     * 列表数据加载成功时展示或隐藏空视图
     */
    private void setListDataView() {
        // Switches between the list and the empty view depending on whether mList has items.
        if (StringUtil.isListNotEmpty(mList)) {
            //数据不为空
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        /** 注册EventBus监听 */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /** 判断EventBus是否注册，注销 */
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordEvent(WordEvent event) {
        // Status 4 reloads from page 1, status 5 removes the matching item, and any other status
        // is stored on it. Items match on new_words_id, and the loop stops at the first hit.
        if (event == null) {
            return;
        }
        if (event.getStatus() == 4) {
            //如果4,则刷新数据
            pageIndex = 1;
            getDataList();
            return;
        }

        // With an empty list only status 4 has any effect.
        if (!StringUtil.isListNotEmpty(mList)) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (event.getId() == mList.get(i).getNew_words_id()) {
                if (event.getStatus() == 5) {
                    //如果为5，列表移除该item
                    mList.remove(i);
                    if (mRecyclerAdapter != null) {
                        mRecyclerAdapter.notifyItemRemoved(i);
                        setListDataView();
                    }
                    break;
                }
                // Saves the new study status on the item and redraws only that row.
                mList.get(i).setWords_study_log_status(event.getStatus());
                if (mRecyclerAdapter != null) {
                    mRecyclerAdapter.notifyItemChanged(i);
                    break;
                }
                break;
            }
        }
    }

}
