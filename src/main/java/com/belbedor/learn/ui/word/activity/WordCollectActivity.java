/*
 * Shows a paged list of words fetched from WordsCollectApi, held in mList and shared with a
 * RecyclerView adapter. initView sets up the adapter, the divider, the back button and the refresh
 * and load-more gestures, and initData fetches the first page. Refresh resets pageIndex to 1 and
 * load-more increments it, and both then call getDataList. Its callback replaces or appends rows,
 * turns load-more on or off and switches the StatusLayout between hidden and the empty state.
 * Tapping a row posts that word as a sticky EventBus event, then opens WordsDetailsActivity.
 */
package com.belbedor.learn.ui.word.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.action.StatusAction;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordCollectActivityBinding;
import com.belbedor.learn.http.api.WordsCollectApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.word.adapter.WordsSearchListAdapter;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WordCollectActivity extends BaseViewBindActivity<WordCollectActivityBinding> implements StatusAction {
    /**
     * The adapter is given this list object, so it is changed in place (clear, addAll) and then
     * notifyDataSetChanged is called; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<WordsBean> mList = new ArrayList<>();
    private WordsSearchListAdapter mRecyclerAdapter;

    /**
     * 1-based number of the last requested page, shared by the gesture listeners and the request
     * callback.
     */
    private int pageIndex = 1;

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new WordsSearchListAdapter(this, mList);
        mRecyclerAdapter.setHasStableIds(true);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.list_divider));//添加分割线
        mBinding.recyclerView.addItemDecoration(itemDecoration);

        mRecyclerAdapter.setOnItemViewClickListener(new WordsSearchListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Builds a one-element list so the details screen gets only the tapped word.
                List<WordsBean> list = new ArrayList<>();
                list.add(mList.get(position));
                // A sticky event stays with EventBus after posting, so WordsDetailsActivity can
                // receive it even if it subscribes after this call.
                EventBus.getDefault().postSticky(new EventWordStickyBean(0, list));
                UiManager.switcher(getContext(), WordsDetailsActivity.class);
            }
        });

        mBinding.wordsListBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WordCollectActivity.this.finish();
            }
        });
        mBinding.pageRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onSucceed clear mList, so the refreshed results replace the old
                // rows instead of being appended.
                pageIndex = 1;
                getDataList();
            }
        });
        mBinding.pageRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, onFail steps it
                // back, e.g. 3 back to 2, so the next load-more asks for the same page again.
                pageIndex++;
                getDataList();
            }
        });
    }

    @Override
    protected void initData() {
        getDataList();
    }

    /**
     * 获取单词收藏列表
     */
    private void getDataList() {
        EasyHttp.post(WordCollectActivity.this)
                .api(new WordsCollectApi().setData(pageIndex))
                .request(new HttpCallback<HttpListData<WordsBean>>(WordCollectActivity.this) {
                    @Override
                    public void onSucceed(HttpListData<WordsBean> result) {
                        // Only the first page replaces the content; later pages add to the rows
                        // already shown.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result != null && result.getData() != null) {
                            // Load-more stays enabled until the requested page equals the server's
                            // last page, e.g. lastPage 4 and pageIndex 4 turn it off. With a null
                            // result or null data, the previous setting is kept.
                            mBinding.pageRefresh.setEnableLoadMore(result.getData().getLastPage() != pageIndex);
                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                mList.addAll(result.getData().getItems());
                            }
                        }
                        // The check uses the whole accumulated list, so an empty later page still
                        // leaves earlier rows visible and does not show the empty state.
                        if (StringUtil.isListNotEmpty(mList)) {
                            showComplete();
                        } else {
                            showEmpty();
                        }
                        mRecyclerAdapter.notifyDataSetChanged();

                        // Both indicators are finished whichever gesture started the request, so
                        // neither keeps spinning.
                        mBinding.pageRefresh.finishRefresh();
                        mBinding.pageRefresh.finishLoadMore();
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // The rollback never goes below 1; a failed first page leaves pageIndex at
                        // 1.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        mBinding.pageRefresh.finishRefresh();
                        mBinding.pageRefresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void showComplete() {
        // If the status layout is already hidden, nothing needs to change.
        if (!getStatusLayout().isShow()) {
            return;
        }
        getStatusLayout().hide();
    }

    @Override
    public void showEmpty() {
        // The listener is null, so the empty state offers no retry action.
        showLayout(R.drawable.img_status_empty, R.string.status_layout_no_data, null);
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {

    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBinding.statusLayout;
    }

    /**
     * 显示自定义状态
     */
    @Override
    public void showLayout(@DrawableRes int id, @StringRes int hintId, StatusLayout.OnRetryListener listener) {
        // Resolves the drawable and string resource ids, then delegates to the overload that takes
        // a Drawable and CharSequence.
        showLayout(ContextCompat.getDrawable(getContext(), id), getContext().getString(hintId), listener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        getStatusLayout().show();
        getStatusLayout().setIcon(drawable);
        getStatusLayout().setHint(hint);
        getStatusLayout().setOnRetryListener(listener);
    }
}
