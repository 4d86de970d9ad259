/*
 * Lists the user's feedback entries page by page, with pull-to-refresh and load-more, and opens a
 * customer service popup from the title bar's right button. Every load goes through getDataList
 * using mPageIndex. initData, refresh, the empty-view retry and a return from the submit screen
 * reset it to 1, while load-more increments it. Success and failure both end in setDataView, which
 * switches between list and empty view, notifies the adapter, stops both animations and hides the
 * dialog. The popup's text data is fetched on first use and cached in mAppData.
 */
package com.belbedor.learn.ui.mine.feedback;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.FeedbackListActivityBinding;
import com.belbedor.learn.http.api.FeedBackListApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.mine.feedback.adapter.FeedBackListAdapter;
import com.belbedor.learn.ui.mine.feedback.bean.FeedBackBean;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListActivity extends BaseViewBindActivity<FeedbackListActivityBinding> {

    private FeedBackListAdapter mRecyclerAdapter;

    /**
     * Stays null until a text request succeeds, then is reused for every later popup.
     */
    private TextDataApi.Entity mAppData;

    /**
     * A 1-based page number for the next request. Page 1 replaces the list and higher pages append
     * to it.
     */
    private int mPageIndex = 1;

    /**
     * The adapter holds this same list object, so updates mutate it in place.
     */
    private List<FeedBackBean> mList = new ArrayList<>();

    @Override
    protected void initView() {

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new FeedBackListAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);

        //事件
        mBinding.titleBarBtn.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                FeedBackListActivity.this.finish();
            }

            @Override
            public void onRightClick(View view) {

                // On the first tap the popup opens from the fetch callback. A failed fetch leaves
                // mAppData null, so the next tap tries again.
                if(mAppData == null){
                    getTextData();
                }else{
                    setServicePhoneDialog();
                }
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        //下拉刷新
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                getDataList();
            }
        });

        mBinding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageIndex = mPageIndex + 1;
                getDataList();
            }
        });

        //空数据重新加载
        mBinding.dataEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading dialog, which setDataView hides when the request finishes.
                showDialog();
                mPageIndex = 1;
                getDataList();
            }
        });

        //意见反馈申请
        mBinding.feedBackAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the submit screen with request code 4, which onActivityResult checks.
                UiManager.switcher(FeedBackListActivity.this, FeedBackPushActivity.class, 4);
            }
        });
    }

    @Override
    protected void initData() {
        mPageIndex = 1;
        getDataList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 when the submit screen returns RESULT_CANCELED, which is also the
        // result of a back press or a finish() call with no setResult.
        if(requestCode == 4 && resultCode == RESULT_CANCELED){
            mPageIndex = 1;
            getDataList();
        }
    }

    //查询数据列表
    private void getDataList() {
        EasyHttp.post(this)
                .api(new FeedBackListApi().setData(mPageIndex))
                .request(new HttpCallback<HttpListData<FeedBackBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<FeedBackBean> result) {
                        // The list is cleared only on page 1, so later pages append.
                        if(mPageIndex == 1) mList.clear();

                        if (result != null && result.getData() != null) {
                            // Load-more is disabled once the current page equals lastPage. For
                            // example, with lastPage 3, pages 1 and 2 keep it enabled and page 3
                            // turns it off.
                            mBinding.smartRefresh.setEnableLoadMore(result.getData().getLastPage() != mPageIndex);

                            if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                                mList.addAll(result.getData().getItems());
                            }
                        }

                        setDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // This undoes a load-more increment so the next attempt asks for the same
                        // page; a failure on page 3 leaves mPageIndex at 2. A failed page 1 keeps
                        // the old items.
                        if(mPageIndex > 1)  mPageIndex = mPageIndex - 1;

                        setDataView();
                    }
                });
    }

    //获取文本信息
    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {

                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> result) {
                        if (result != null && result.getData() != null) {
                            mAppData = result.getData();

                            setServicePhoneDialog();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    //设置页面空数据展示
    private void setDataView() {
        // The empty view appears whenever the list ends up empty, including after a failed first
        // load.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.dataEmptyBtn.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.dataEmptyBtn.setVisibility(View.VISIBLE);
        }
        mRecyclerAdapter.notifyDataSetChanged();

        //关闭下拉刷新的动画
        mBinding.smartRefresh.finishRefresh();
        //关闭上拉加载的动画
        mBinding.smartRefresh.finishLoadMore();

        hideDialog();
    }

    private void setServicePhoneDialog() {

        // Returns without showing anything until text data has been loaded.
        if(mAppData == null) return;

        // The popup is built from the customer-service image and server URL in the cached text
        // data.
        new XPopup.Builder(this)
                .isViewMode(true)
                .asCustom(new CustomerServicePopup(this, mAppData.getKefu_image(),  mAppData.getServer_url()))
                .show();
    }
}
