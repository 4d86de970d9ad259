/*
 * Shows a paged list of WordBookCollectBean items and lets the user pick one. Every load goes
 * through getDataList, which posts the current pageIndex. On success it replaces mList for page 1
 * or appends to it for later pages, toggles the list and empty views, and ends both animations.
 * Refresh, load-more and onResume only set pageIndex before calling it, and a failed later page is
 * rolled back. Tapping an item stores its three_cat_id under "wordBookId" in MMKV and closes the
 * activity.
 */
package com.belbedor.learn.ui.word.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordListFragmentBinding;
import com.belbedor.learn.http.api.WordBookCollectListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.word.adapter.WordBookCollectAdapter;
import com.belbedor.learn.ui.word.bean.WordBookCollectBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 单词本 选择界面
 */
public class WordBookCollectFragment extends BaseViewBindFragment<AppActivity, WordListFragmentBinding> {

    /**
     * Handed to the adapter once and afterwards only cleared or appended to, never reassigned, so
     * notifyDataSetChanged reflects its current contents.
     */
    private List<WordBookCollectBean> mList = new ArrayList<>();
    private WordBookCollectAdapter mRecyclerAdapter;
    private WordListFragmentBinding mBinding;
    /**
     * A 1-based page number sent with each request and shared by every load path; it is read again
     * when the response arrives, not captured when the request is built.
     */
    private int pageIndex = 1;

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBinding.wordTotalCountTv.setVisibility(View.GONE);
        // The cast assumes the RecyclerView's parent supplies margin-capable layout params and
        // throws ClassCastException otherwise. The params are changed in place, giving 15dp sides,
        // a 10dp top and no bottom margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.recyclerView.getLayoutParams();
        int marginLR = getResources().getDimensionPixelSize(R.dimen.dp_15);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.dp_10);
        layoutParams.setMargins(marginLR, marginTop, marginLR, 0);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new WordBookCollectAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);

        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The choice is passed on by writing the "wordBookId" key before finishing; no
                // result is set on the activity here.
                MMKVUtils.INSTANCE.put("wordBookId", Integer.valueOf(mList.get(position).getThree_cat_id()));
                getActivity().finish();
            }
        });

        mBinding.refreshPage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataList();
            }
        });

        mBinding.refreshPage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // Incremented before the request so that it names the page being fetched; onFail
                // decrements it again if that page fails.
                pageIndex++;
                getDataList();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume. Only page 1 replaces mList, and any other page
        // appends.
        pageIndex = 1;
        getDataList();
    }

    private void getDataList(){
        EasyHttp.post(this)
                .api(new WordBookCollectListApi().setData(pageIndex))
                .request(new HttpCallback<HttpListData<WordBookCollectBean>>(this) {

                    // An empty override replaces HttpCallback's own onStart behavior for this
                    // request.
                    @Override
                    public void onStart( Call call) {

                    }

                    @Override
                    public void onSucceed( HttpListData<WordBookCollectBean> listData) {
                        // Runs before the null checks, so a page-1 response with no data still
                        // empties the list and shows the empty view.
                        if (pageIndex == 1) mList.clear();
                        if (listData != null && listData.getData() != null) {
                            // Only an exact match turns load-more off: with lastPage 3, page 2
                            // keeps it on and page 3 turns it off.
                            mBinding.refreshPage.setEnableLoadMore(listData.getData().getLastPage() != pageIndex);
                            if (listData.getData().getItems() != null && listData.getData().getItems().size() > 0){
                                mList.addAll( listData.getData().getItems());
                            }
                        }

                        if(StringUtil.isListNotEmpty(mList)){
                            mBinding.recyclerView.setVisibility(View.VISIBLE);
                            mBinding.listDataEmpty.setVisibility(View.GONE);
                        }else{
                            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
                            mBinding.recyclerView.setVisibility(View.GONE);
                        }

                        mRecyclerAdapter.notifyDataSetChanged();
                        // Both are finished because the callback doesn't know whether refresh or
                        // load-more started the request.
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                    }

                    @Override
                    public void onFail( Exception e) {
                        super.onFail(e);
                        hideDialog();
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page: a failed fetch of page 3 leaves pageIndex at 2, and the next
                        // load-more requests 3 again. Page 1 is never decremented.
                        if (pageIndex > 1) pageIndex--;
                        mBinding.refreshPage.finishRefresh();
                        mBinding.refreshPage.finishLoadMore();
                    }
                });
    }
}
