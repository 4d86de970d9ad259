/*
 * Shows a list of follow-along logs for the status given to newInstance, reloaded from page 1 on
 * every onResume. Pull-to-refresh and load-more each wait 500 ms before calling getListData. The
 * response either replaces data_adapter or is merged into a fresh list, which is then passed to
 * the adapter. list_page keeps the last page that loaded and drives the next load-more request.
 * The status and context live in static fields, so the most recent newInstance call sets them for
 * all instances.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.belbedor.learn.ui.activity.SuperVideoGenduActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class GenDuLogList2Fragment extends TitleBarFragment<AppActivity> implements View.OnClickListener {


    /**
     * 传值
     */
    private static Context mContext;
    /**
     * Status sent with every page request; it is static, so it holds whatever the latest
     * newInstance call passed.
     */
    private static int gendu_status;
    private RecyclerView rcv_my_gendu_peiyin;
    private SmartRefreshLayout smartRefreshLayout;
    private MyGenduAdater myGenduAdater;


    //一些数据存储
    private List<VideoFollowLog> data_adapter = new ArrayList<>();
    /**
     * Last page loaded successfully, 0 before the first response; load-more asks for the page
     * after it.
     */
    private int list_page = 0;




    public static GenDuLogList2Fragment newInstance(Context context, int status) {
        gendu_status = status;
        mContext = context;
        return new GenDuLogList2Fragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.genduloglist_fragment;
    }

    @Override
    protected void initView() {
        rcv_my_gendu_peiyin = findViewById(R.id.rcv_my_gendu_peiyin);
        myGenduAdater = new MyGenduAdater(getActivity());
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv_my_gendu_peiyin.setLayoutManager(mLayoutManager);
        rcv_my_gendu_peiyin.setAdapter(myGenduAdater);

        smartRefreshLayout = findViewById(R.id.rl_status_refresh);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request goes out and the indicator stops straight away; the list itself
                // changes only when onSucceed calls setDatas.
                postDelayed(() -> {
                    data_adapter.clear();
                    getListData(0);
                    myGenduAdater.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                }, 500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                postDelayed(() -> {
                    // Load-more requests the next page, and the result extends the list.
                    getListData(1);
                    myGenduAdater.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }, 500);
            }
        });
        myGenduAdater.setOnItemClickListener(new MyGenduAdater.OnItemClickListener() {
            @Override
            public void onItemClick(VideoFollowLog item) {

                // Taps always open the player, with no status check, so the book and chapter
                // details on the item must be non-null.
                SuperVideoGenduActivity.startAct(requireContext(),item.getId(),item.getBookRes().getBookName(),item.getBookRes().getBannerImage(),item.getBookChapterId(),item.getBookChapterRes().getChapterName(),item.getFile_url(),item.getStatus(),0);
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
        // Every resume clears the list and reloads page 1, which is why initData is empty.
        data_adapter.clear();
        getListData(0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }



    public void getListData(int mType) {
        // A reload (mType 0) requests page 1; load-more requests the page after the last one loaded.
        final int page = mType == 0 ? 1 : list_page + 1;
        EasyHttp.post(this).api(new GetVideoFollowLogApi().setStatus(page, gendu_status)).request(new HttpCallback<HttpData<VideoFollowData>>(this) {

            @Override
            public void onSucceed(HttpData<VideoFollowData> result) {
                // A reload replaces data_adapter; load-more appends the response to it.
                if (mType == 0) {
                    data_adapter = result.getData().getData();
                } else {
                    // Appending goes into a new list rather than the one already handed to the
                    // adapter, so that list is not changed in place before setDatas receives the
                    // merged copy.
                    List<VideoFollowLog> merged = new ArrayList<>(data_adapter);
                    merged.addAll(result.getData().getData());
                    data_adapter = merged;
                }
                // Updated only on success: with list_page 2, a failed request for page 3 leaves it
                // at 2, so the next load-more asks for page 3 again.
                list_page = page;
                myGenduAdater.setDatas(data_adapter);
                hideDialog();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }
        });
    }


}
