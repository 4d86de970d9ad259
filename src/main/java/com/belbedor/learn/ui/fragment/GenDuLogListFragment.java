/*
 * Shows a paged, vertical list of VideoFollowLog records for one status, loaded through
 * getListData into MyGenduAdater. list_page counts from 0 and is shifted by one when sent, so page
 * 0 is the server's page 1. initData loads the first page and pull-to-refresh returns to it.
 * Load-more advances list_page before its request, and onFail steps it back when that request
 * fails.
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

public final class GenDuLogListFragment extends TitleBarFragment<AppActivity> implements View.OnClickListener {
    private static Context mContext;
    /**
     * Static, so it is set by newInstance and shared by every instance of this class; each request
     * sends the most recently passed status.
     */
    private static int gendu_status;

    private RecyclerView rcv_my_gendu_peiyin;
    private MyGenduAdater myGenduAdater;
    private List<VideoFollowLog> data_adapter = new ArrayList<>();
    /**
     * Zero-based index of the latest page requested. Load-more raises it before the reply arrives,
     * and onFail may lower it again.
     */
    private int list_page = 0;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * The status lands in the static field before construction, so it must be passed here.
     */
    public static GenDuLogListFragment newInstance(Context context, int status) {
        gendu_status = status;
        mContext = context;
        return new GenDuLogListFragment();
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

                postDelayed(() -> {
                    data_adapter.clear();
                    // Resetting the counter keeps later load-mores counting from the first page
                    // again.
                    list_page = 0;
                    getListData(0);
                    myGenduAdater.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page, and onSucceed appends it to the list.
                postDelayed(() -> {
                    // The pre-increment sends the new value. Example: with list_page 0, this sets
                    // it to 1 and requests local page 1, which the server gets as page 2.
                    getListData(++list_page);
                    myGenduAdater.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }, 500);
            }
        });
    }

    @Override
    protected void initData() {
        // The only automatic load; nothing reloads on resume, so the list persists until a refresh
        // or load-more.
        getListData(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    public void getListData(int page) {
        EasyHttp.post(this)
                // page counts from 0 here; the server's pages count from 1, and page comes first.
                .api(new GetVideoFollowLogApi().setStatus(page + 1, gendu_status))
                .request(new HttpCallback<HttpData<VideoFollowData>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoFollowData> data) {
                        // The first page replaces the field; later pages are appended to it.
                        if (page == 0) {
                            // Any list cleared by a refresh is discarded here, because the field
                            // now points at the response list.
                            data_adapter = data.getData().getData();
                        } else {
                            data_adapter.addAll(data.getData().getData());
                        }

                        // The whole accumulated list is pushed on every successful page.
                        myGenduAdater.setDatas(data_adapter);
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (page > 0 && list_page == page) list_page--;
                        hideDialog();
                    }
                });
    }
}
