/*
 * Paged list of the user's uploaded creation books, with sorting, keyword search, pull-to-refresh
 * and load-more, all served by getListData, which posts the page, keyword and sort code and merges
 * the result into mList. Entering search saves the plain list, page index, load-more flag and
 * scroll position, so clearing the keyword restores the earlier view without a request. The edit
 * button opens the details screen, and a CreationBookEvent delivered on the main thread replaces
 * the matching item in place. EventBus registration is made in onStart and removed in onDestroy.
 */
package com.belbedor.learn.ui.mine.creation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.CourseDetailListPop;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.databean.CreationBookEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.MyUploadListActivityBinding;
import com.belbedor.learn.http.api.CreationBookListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.mine.creation.adapter.MyUploadListAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyUploadListActivity extends BaseViewBindActivity<MyUploadListActivityBinding> {

    /**
     * 1-based page to request. Refresh, search and sort reset it to 1, load-more increments it,
     * and a failed later page rolls it back.
     */
    private int mPageIndex = 1;
    /**
     * Sort code sent with each request; setSortDataView maps 0 to 4 to labels.
     */
    private int mSortType = 0;
    private List<CreationBookBean> mList = new ArrayList<>();
    private MyUploadListAdapter mRecyclerAdapter;
    /**
     * Snapshot of the plain list, taken when a search starts from normal mode.
     */
    private List<CreationBookBean> mAllList = new ArrayList<>();//只有搜索框输入数据时才使用
    /**
     * Index of the first visible row and its top offset, refreshed on each scroll-state change and
     * used to restore the view after a search is cleared.
     */
    private int mLastPosition;
    private int mLastOffset;
    private boolean mSearchType = false;//true->表示是输入搜索的列表数据  false->表示普通列表数据
    /**
     * False once the last page has been loaded.
     */
    private boolean mEnableLoadMore = true;
    /**
     * Page index and load-more flag saved together with mAllList.
     */
    private int mAllPageIndex = 1;
    private boolean mAllEnableLoadMore = true;

    @Override
    protected void initView() {
        setViewClickBtn();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new MyUploadListAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.addChildClickViewIds(R.id.my_upload_item_edit_btn, R.id.my_upload_item_launch_btn, R.id.my_upload_item_take_down_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.my_upload_item_edit_btn) {
                    HashMap<String, Object> objectHashMap = new HashMap<>();
                    objectHashMap.put("itemId", mList.get(position).getId());
                    objectHashMap.put("image", mList.get(position).getBanner_image());
                    // Opens the details screen with the item id and banner image, using request
                    // code 2.
                    UiManager.switcher(MyUploadListActivity.this, objectHashMap, CreationBookDetailsActivity.class, 2);
                }
            }
        });
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saving on every scroll-state change keeps the position current for when a search
                // starts.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
    }

    /**
     * 获取当前位置索引和偏移量
     */
    private void getPositionAndOffset() {
        // The cast relies on the LinearLayoutManager set in initView. getChildAt(0) is the first
        // attached row. When the list is empty it is null and the previous values are kept. The
        // offset is negative when that row is partly scrolled off the top.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
        // 获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            // 获取与该view的顶部的偏移量
            mLastOffset = topView.getTop();
            // 得到该View的数组位置
            mLastPosition = layoutManager.getPosition(topView);
        }
    }

    @Override
    protected void initData() {
        getListData();
    }

    private void setViewClickBtn() {
        mBinding.myUploadBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.myUploadSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowSortDialog();
            }
        });
        mBinding.myUploadSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The snapshot is taken only on leaving normal mode, so a second search does not
                // overwrite the plain list with search results.
                if (!mSearchType) {
                    mAllList.clear();
                    mAllList.addAll(mList);
                    mAllPageIndex = mPageIndex;
                    mAllEnableLoadMore = mEnableLoadMore;
                }

                // An empty keyword restores the snapshot, its page and load-more state, and the
                // scroll position without any request. On the first tap the snapshot was just
                // taken from the current list, so this only redraws it.
                if (StringUtil.isNullOrEmpty(mBinding.myUploadSearchEt.getText().toString())) {
                    mSearchType = false;
                    mPageIndex = mAllPageIndex;
                    mEnableLoadMore = mAllEnableLoadMore;
                    mBinding.smartRefresh.setEnableLoadMore(mEnableLoadMore);
                    mList.clear();
                    mList.addAll(mAllList);
                    mRecyclerAdapter.notifyDataSetChanged();
                    // E.g. saved position 12 with offset -40 puts row 12 with its top 40 px above
                    // the list's top edge.
                    if (mBinding.recyclerView.getLayoutManager() != null && mLastPosition >= 0) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(mLastPosition, mLastOffset);
                    }
                    return;
                }

                // A new keyword starts again from page 1, which getListData treats as a replace.
                mSearchType = true;
                mPageIndex = 1;
                getListData();
            }
        });
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The keyword in the field is still sent, so refreshing during a search reloads
                // search results.
                mPageIndex = 1;
                getListData();
            }
        });
        mBinding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFail rolls it back.
                mPageIndex++;
                getListData();
            }
        });
    }

    private void getListData() {
        // Sends the trimmed-free field text as the keyword, or an empty string, together with the
        // current sort code.
        EasyHttp.post(this)
                .api(new CreationBookListApi()
                        .setData(mPageIndex,
                                !StringUtil.isNullOrEmpty(mBinding.myUploadSearchEt.getText().toString()) ? mBinding.myUploadSearchEt.getText().toString() : "",
                                mSortType))
                .request(new HttpCallback<HttpListData<CreationBookBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<CreationBookBean> listBeanHttpData) {
                        // Page 1 replaces the list and later pages append, so the clear happens
                        // only here.
                        if (mPageIndex == 1) {
                            mList.clear();
                        }
                        hideDialog();
                        if (listBeanHttpData != null && listBeanHttpData.getData() != null) {
                            // Load-more turns off when the page just loaded equals lastPage, e.g.
                            // with lastPage 3 it stops after page 3 arrives.
                            mEnableLoadMore = !(listBeanHttpData.getData().getLastPage() == mPageIndex);
                            mBinding.smartRefresh.setEnableLoadMore(mEnableLoadMore);

                            if (StringUtil.isListNotEmpty(listBeanHttpData.getData().getItems())) {
                                mList.addAll(listBeanHttpData.getData().getItems());
                            }
                            setListDataView();
                        } else {
                            // A null payload still ends the refresh and load-more animations and
                            // shows the empty view if page 1 cleared the list.
                            setListDataView();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Search mode is dropped, so the next search tap takes a fresh snapshot. A
                        // failed page is rolled back, e.g. a failed load of page 3 returns to 2 so
                        // the next load-more asks for 3 again.
                        mSearchType = false;
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        hideDialog();
                        mBinding.smartRefresh.finishRefresh();
                        mBinding.smartRefresh.finishLoadMore();
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    private void setListDataView() {
        // The empty view replaces the list when no rows remain, and both refresh animations are
        // ended in either case.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.daySentenceEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.daySentenceEmpty.setVisibility(View.VISIBLE);

        }
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        mRecyclerAdapter.notifyDataSetChanged();
    }

    private void setShowSortDialog() {
        CourseDetailListPop courseDetailListPop = new CourseDetailListPop(MyUploadListActivity.this, mSortType, 2);
        courseDetailListPop.setOnItemClickListener(new CourseDetailListPop.OnItemClickListener() {
            @Override
            public void onItemClick(int i, int type) {
                // i becomes the sort code and type is not used. The list reloads from page 1 with
                // the dialog shown, still filtered by any keyword in the field.
                mSortType = i;
                setSortDataView();
                showDialog();
                mPageIndex = 1;
                getListData();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                //true：按下返回键时是否自动dismiss
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false) //如果你想把Dialog杀死，请设置为true
                .asCustom(courseDetailListPop)
                .show();
    }

    private void setSortDataView() {
        // default shares case 0, so an unknown code shows the plain sort label and icon.
        switch (mSortType) {
            default:
            case 0:
                mBinding.myUploadSortTv.setText("排序");
                mBinding.myUploadSortImg.setImageResource(R.drawable.list_sort_icon);
                break;
            case 1:
                mBinding.myUploadSortTv.setText("从旧到新");
                mBinding.myUploadSortImg.setImageResource(R.drawable.time_jiu);
                break;
            case 2:
                mBinding.myUploadSortTv.setText("从新到旧");
                mBinding.myUploadSortImg.setImageResource(R.drawable.xin);
                break;
            case 3:
                mBinding.myUploadSortTv.setText("从A到Z");
                mBinding.myUploadSortImg.setImageResource(R.drawable.item_a);
                break;
            case 4:
                mBinding.myUploadSortTv.setText("从Z到A");
                mBinding.myUploadSortImg.setImageResource(R.drawable.item_z);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again, because EventBus throws on a
        // second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events still arrive while the screen is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreationBookEvent event) {
        // Only the first item with a matching id is replaced and redrawn; an edited book that is
        // not in the loaded pages is ignored.
        if (event != null && event.getData() != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId() == event.getData().getId()) {
                    mList.set(i, event.getData());
                    mRecyclerAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
