/*
 * Shows a paged, vertical list of VideoFollowLog records for one status, fetched from
 * GetVideoFollowLogApi and handed to MyGenduAdater. Pages count from 1: onResume and
 * pull-to-refresh reload page 1, and load-more asks for list_page + 1. getListData is the only
 * place that calls the server. Its onSucceed replaces or extends data_adapter, records the page,
 * and passes the list to the adapter.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.TitleBarFragment;
import com.belbedor.learn.databean.MyGenduAdater;
import com.belbedor.learn.databean.VideoFollowData;
import com.belbedor.learn.databean.VideoFollowLog;
import com.belbedor.learn.http.api.GetVideoFollowLogApi;
import com.belbedor.learn.http.model.HttpData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class GenDuLogList3Fragment extends TitleBarFragment<AppActivity> implements View.OnClickListener {
    private static Context mContext;
    /**
     * Static, so it is set by newInstance and shared by every instance of this class; each request
     * sends the value from the latest newInstance call.
     */
    private static int gendu_status;

    private RecyclerView rcv_my_gendu_peiyin;
    private MyGenduAdater myGenduAdater;
    /**
     * The list passed to the adapter. A successful page-1 reply swaps in the response list, so
     * this reference changes over time.
     */
    private List<VideoFollowLog> data_adapter = new ArrayList<>();
    /**
     * Last page that loaded successfully, counting from 1; it stays 0 until the first reply
     * arrives.
     */
    private int list_page = 0;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * The status is written to the static field before the fragment is built, so it must be passed
     * here rather than set later.
     */
    public static GenDuLogList3Fragment newInstance(Context context, int status) {
        gendu_status = status;
        mContext = context;
        return new GenDuLogList3Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.genduloglist_fragment;
    }

    @Override
    protected void initView() {
        rcv_my_gendu_peiyin = findViewById(R.id.rcv_my_gendu_peiyin);
        myGenduAdater = new MyGenduAdater(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv_my_gendu_peiyin.setLayoutManager(linearLayoutManager);
        rcv_my_gendu_peiyin.setAdapter(myGenduAdater);

        smartRefreshLayout = findViewById(R.id.rl_status_refresh);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // After 500 ms on the view's handler, the list is emptied and page 1 is requested
                // again.
                postDelayed(() -> {
                    data_adapter.clear();
                    getListData(1);
                    // The notify and finishRefresh run as soon as the request is sent, not when it
                    // answers; the new rows appear only when onSucceed calls setDatas.
                    myGenduAdater.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the page after the last one loaded. onSucceed appends it to
                // the list.
                postDelayed(() -> {
                    // Example: with pages 1 and 2 loaded, list_page is 2 and this asks for page 3;
                    // list_page itself moves to 3 only when that reply succeeds.
                    getListData(list_page + 1);
                    myGenduAdater.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }, 500);

            }
        });

        // A tap on any row only shows a toast; no navigation or request follows.
        myGenduAdater.setOnItemClickListener(new MyGenduAdater.OnItemClickListener() {
            @Override
            public void onItemClick(VideoFollowLog videoFollowLog) {
                toast("正在合成中，请耐心等待");
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over from page 1, so pages beyond the first that were loaded before
        // leaving the screen are dropped.
        data_adapter.clear();
        getListData(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    public void getListData(int page) {
        // The page goes first and the shared static status second in setStatus.
        EasyHttp.post(this)
                .api(new GetVideoFollowLogApi().setStatus(page, gendu_status))
                .request(new HttpCallback<HttpData<VideoFollowData>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoFollowData> data) {
                        // The first page replaces the list reference with the response list, so the
                        // list cleared before the request is dropped; later pages are appended.
                        if (page > 1) {
                            data_adapter.addAll(data.getData().getData());
                        } else {
                            data_adapter = data.getData().getData();
                        }
                        // Only a successful reply advances the page. If a load-more for page 3
                        // fails, list_page stays 2 and the next load-more asks for page 3 again.
                        list_page = page;

                        myGenduAdater.setDatas(data_adapter);
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base callback handles the error first. The dialog is then closed,
                        // and the list and page are left as they were.
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }
}
