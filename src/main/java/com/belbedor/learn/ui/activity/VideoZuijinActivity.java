/*
 * Shows the user's recent viewing log, fetched from the server, and opens the chosen entry on the
 * video details screen. getListData sends GetLookLogApi and refills data_adapter. It runs on start
 * and on pull-down refresh, and both success and failure stop the spinner and the loading dialog.
 * Tapping a row posts a sticky event before the screen switch. The right title button opens a sort
 * popup whose choice only changes the icon. At view setup, the download manager's list is read in
 * the background and logged.
 */
package com.belbedor.learn.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.action.ToastAction;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.CourseDetailListPop;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.GetLookDataBean;
import com.belbedor.learn.databean.GetLookLogBean;
import com.belbedor.learn.databean.MyZuijinVideoAdater;
import com.belbedor.learn.http.api.GetLookLogApi;
import com.belbedor.learn.http.model.HttpData;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.rtmp.downloader.TXVodDownloadManager;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

//视频学习最近activity
public class VideoZuijinActivity extends AppActivity implements ToastAction {
    private RecyclerView rcv_my_gendu_peiyin;
    private TitleBar super_video_title;
    /**
     * Passed to the adapter and refilled in place by getListData. onItemClick indexes it directly,
     * so pos must be within its current size.
     */
    private List<GetLookLogBean> data_adapter = new ArrayList<>();

    private MyZuijinVideoAdater myZuijinVideoAdater;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Index of the chosen sort option, from 0 to 4. It is passed into the popup so the current
     * choice is shown, and each value selects one right-hand icon.
     */
    private int paixuPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.video_zuijin_activity;
    }

    @Override
    protected void initView() {
        rcv_my_gendu_peiyin = findViewById(R.id.rcv_my_gendu_peiyin);
        super_video_title = findViewById(R.id.super_video_title);
        myZuijinVideoAdater = new MyZuijinVideoAdater(this, data_adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcv_my_gendu_peiyin.setLayoutManager(linearLayoutManager);
        myZuijinVideoAdater.setDatas(data_adapter);
        rcv_my_gendu_peiyin.setAdapter(myZuijinVideoAdater);
        smartRefreshLayout = findViewById(R.id.rl_status_refresh);
        // Only pull-down refresh is enabled; the log is loaded in a single request with no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData();
            }
        });
        super_video_title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                showPop();
            }
        });
        getDownLoadData();
        myZuijinVideoAdater.setOnItemClickListener(new MyZuijinVideoAdater.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                GetLookLogBean getLookLogBean = data_adapter.get(pos);
                // The details screen reads this sticky event instead of Intent extras. The event
                // carries the entry's book id, chapter id and saved player progress, with the
                // remaining arguments fixed at 1, 1.0f and null.
                EventVideoStickyBean eventVideoStickyBean = new EventVideoStickyBean(1, getLookLogBean.getBookId(),
                        getLookLogBean.getBookChapterId(), getLookLogBean.getPlayerProgress(), 1.0f, null);
                EventBus.getDefault().postSticky(eventVideoStickyBean);
                UiManager.switcher(getContext(), VideoDetailsActivity.class);
            }
        });
    }

    /**
     * 获取本地数据
     */
    public void getDownLoadData() {
        TXVodDownloadManager downloder = TXVodDownloadManager.getInstance();
        Log.d("TAG", "getDownLoadData: " + (downloder == null));
        // The download list is read on a new worker thread, and the result is posted to the main
        // looper so that handling runs on the main thread.
        new Thread(() -> {
            //后台线程读取下载列表，主线程输出结果
            List<TXVodDownloadMediaInfo> mediaInfoList = downloder.getDownloadMediaInfoList();
            new Handler(Looper.getMainLooper()).post(() -> {
                String tag = "TAG";
                Log.d(tag, "getDownLoadData: " + (mediaInfoList == null));
                if (mediaInfoList != null && mediaInfoList.size() > 0) {
                    // This local list shadows the field of the same name. It keeps only entries
                    // whose user name equals "default" and goes only to the log, so the displayed
                    // list is not changed.
                    List<TXVodDownloadMediaInfo> data_adapter = new ArrayList<>();
                    for (int i = 0; i < mediaInfoList.size(); i++) {
                        TXVodDownloadMediaInfo ml = mediaInfoList.get(i);
                        if ("default".equals(ml.getUserName())) {
                            data_adapter.add(ml);
                        }
                    }
                    Log.d(tag, "getDownLoadData: " + data_adapter);
                    Log.d(tag, "getDownLoadData: " + data_adapter.size());
                }
            });
        }).start();
    }

    @Override
    protected void initData() {
        showDialog();
        getListData();
    }

    public void showPop() {
        XPopup.Builder b = new XPopup.Builder(this).isViewMode(true);
        CourseDetailListPop mPopWindow = new CourseDetailListPop(VideoZuijinActivity.this, paixuPosition, 2);
        // A selection updates paixuPosition and the right icon; the list is not re-requested or
        // reordered here.
        b.asCustom(mPopWindow.setOnItemClickListener((pos, contentType) -> {
            paixuPosition = pos;
            switch (pos) {
                case 0:
                    super_video_title.setRightIcon(R.drawable.tuijianpaixu_icon);
                    break;
                case 1:
                    super_video_title.setRightIcon(R.drawable.time_jiu);
                    break;
                case 2:
                    super_video_title.setRightIcon(R.drawable.xin);
                    break;
                case 3:
                    super_video_title.setRightIcon(R.drawable.item_a);
                    break;
                case 4:
                    super_video_title.setRightIcon(R.drawable.item_z);
                    break;

            }
        })).show();
    }


    public void getListData() {
        EasyHttp.post(this).api(new GetLookLogApi()).request(new HttpCallback<HttpData<GetLookDataBean>>(this) {

            @Override
            public void onSucceed(HttpData<GetLookDataBean> data) {
                // The list is cleared before the null check, so a response with no entries leaves
                // an empty list on screen. data.getData().getData() unwraps the response envelope
                // and then the bean that holds the entries.
                data_adapter.clear();
                List<GetLookLogBean> data1 = data.getData().getData();
                if (data1 != null && data1.size() > 0) {
                    data_adapter.addAll(data1);
                }
                myZuijinVideoAdater.setDatas(data_adapter);
                smartRefreshLayout.finishRefresh();
                hideDialog();
            }

            @Override
            public void onFail(Exception e) {
                // Failure keeps the callback's default handling through super, then closes the
                // same two indicators as success so that neither stays visible after an error.
                super.onFail(e);
                hideDialog();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onStart(Call call) {

            }
        });
    }
}
