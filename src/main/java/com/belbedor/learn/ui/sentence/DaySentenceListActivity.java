/*
 * Shows a paged, pull-to-refresh list of daily sentences loaded from TodayListApi, and responds to
 * taps on the buttons in each row. initView connects the adapter to the shared mList, sets up the
 * refresh and load-more listeners, and creates the audio player; initData then shows the loading
 * dialog and requests page 1. Every request outcome, success or failure, ends in
 * setDataHaveEmptyView, which chooses between the list and the empty view, redraws the rows, stops
 * the refresh animations and hides the dialog. A row tap first stops any playing audio, then
 * previews the sentence or opens a share, album or recording dialog for the sentence id.
 */
package com.belbedor.learn.ui.sentence;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.DaySentenceBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.DaySentenceListActivityBinding;
import com.belbedor.learn.http.api.TodayListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.dialog.BaseDialogFragment;
import com.belbedor.learn.ui.sentence.adapter.DaySentenceListAdapter;
import com.belbedor.learn.ui.sentence.popup.DaySentenceAlbumDialog;
import com.belbedor.learn.ui.sentence.popup.DaySentenceReadDialog;
import com.belbedor.learn.ui.sentence.popup.DaySentenceShareDialog;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaySentenceListActivity extends BaseViewBindActivity<DaySentenceListActivityBinding> {
    private DaySentenceListAdapter mDaySentenceListAdapter;
    /**
     * This is the same list instance given to the adapter, so clearing or appending here changes
     * the rows once notifyDataSetChanged runs.
     */
    private List<DaySentenceBean> mList = new ArrayList<>();
    /**
     * One-based page number sent with each request: refresh resets it to 1, load-more raises it
     * before requesting, and a failed load-more lowers it again.
     */
    private int mPageIndex = 1;

    /**
     * A single player is reused for every row's preview and is created at the end of initView.
     */
    private TXVodPlayer mTXVodPlayer;

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAnimation(null);
        mDaySentenceListAdapter = new DaySentenceListAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mDaySentenceListAdapter);
        // Only these four child views report clicks to the listener below.
        mDaySentenceListAdapter.addChildClickViewIds(R.id.sentence_day_play_btn, R.id.sentence_day_record_num, R.id.sentence_day_record_btn, R.id.sentence_day_share_btn);
        mDaySentenceListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Both the floating window player and this screen's player are stopped before any
                // branch, so a new preview or dialog never overlaps earlier audio.
                FloatWindowWidget.getInstance().setStopPlayer();
                setStopVioce();
                switch (view.getId()) {
                    case R.id.sentence_day_play_btn: //试听
                        // The mp3 path is turned into a full URL by StringUtil.getHttpImage;
                        // autoplay is off in the player config, so resume is what starts playback.
                        mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(mList.get(position).getMp3()));
                        mTXVodPlayer.resume();
                        break;
                    case R.id.sentence_day_record_btn: //相册
                        setSentenceRecordListDialog(mList.get(position).getId());
                        break;
                    case R.id.sentence_day_record_num: //录音
                        // A user who is not logged in is sent to LoginActivity and the recording
                        // dialog is not opened.
                        if (!MMKVUtils.INSTANCE.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        setSentenceRecordDialog(mList.get(position).getId());
                        break;
                    case R.id.sentence_day_share_btn://分享
                        setSentenceShareDialog(mList.get(position).getId());
                        break;
                }
            }
        });

        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSucceed clear mList before adding, so the list is
                // replaced rather than extended.
                mPageIndex = 1;
                getDataList();
            }
        });
        mBinding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onFail steps it back if the request
                // fails.
                mPageIndex++;
                getDataList();
            }
        });
        initTXVodPlayer();
    }

    @Override
    protected void initData() {
        // The dialog is hidden by setDataHaveEmptyView on both success and failure.
        showDialog();
        getDataList();
    }

    private void initTXVodPlayer() {
        // The user agent is the stored appUserAgent value, or the default when none is stored,
        // followed by a slash and the app version name.
        String userAgent = MMKV.mmkvWithID("first")
                .getString("appUserAgent", "MeiRiTingDuHttp") + "/" + FileUtils.getAppVersionName(getContext());
        String appReferer = MMKV.mmkvWithID("first")
                .getString("appReferer", "https://learn.example");

        mTXVodPlayer = new TXVodPlayer(getContext());
        // With autoplay off, startVodPlay loads the media without playing it, and resume in the
        // click handler starts it.
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig vodPlayConfig = new TXVodPlayConfig();
        Map<String, String> headers = new HashMap<>();
        // These headers are sent with each media request the player makes.
        headers.put("Referer", appReferer);
        headers.put("User-Agent", userAgent);
        vodPlayConfig.setHeaders(headers);
        vodPlayConfig.setEnableAccurateSeek(true);
        // Progress events are reported every 200 milliseconds.
        vodPlayConfig.setProgressInterval(200);
        mTXVodPlayer.setConfig(vodPlayConfig);
    }

    private void getDataList() {
        EasyHttp.post(this)
                .api(new TodayListApi()
                        .setData(mPageIndex)
                )
                .request(new HttpCallback<HttpListData<DaySentenceBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<DaySentenceBean> data) {
                        // The clear happens before the null check, so an empty response to page 1
                        // leaves mList empty and the empty view is shown.
                        if (mPageIndex == 1)
                            mList.clear();
                        if (data == null || data.getData() == null) {
                            setDataHaveEmptyView();
                            return;
                        }
                        // Load-more stays enabled while the current page is below the last page:
                        // page 2 of 3 keeps it on, and page 3 of 3 turns it off.
                        mBinding.smartRefresh.setEnableLoadMore(!(mPageIndex >= data.getData().getLastPage()));
                        if (StringUtil.isListNotEmpty(data.getData().getItems())) {
                            mList.addAll(data.getData().getItems());
                        }
                        setDataHaveEmptyView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Stepping back means the next load-more requests the same page again;
                        // page 1 is never lowered.
                        if (mPageIndex > 1)
                            mPageIndex--;
                        setDataHaveEmptyView();
                    }
                });
    }

    /**
     * Shared end step for every request, so the spinners and the dialog always stop whether the
     * load succeeded or failed.
     */
    private void setDataHaveEmptyView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.daySentenceEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.daySentenceEmpty.setVisibility(View.VISIBLE);
        }
        // A full redraw is used because mList may have been cleared, extended or left unchanged.
        mDaySentenceListAdapter.notifyDataSetChanged();
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        hideDialog();
    }

    /**
     * 跟读分享弹出
     */
    private void setSentenceShareDialog(int id) {
        // The dialog reads the sentence id from its arguments under the key "id".
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        DaySentenceShareDialog mSentenceShareDialog = new DaySentenceShareDialog();
        mSentenceShareDialog.setBaseDialogCloseClickListener(new BaseDialogFragment.BaseDialogCloseClickListener() {
            @Override
            public void onDialogClose() {
                FloatWindowWidget.getInstance().setVisibilityFloatWindow(1);//设置全局不透明
            }
        });
        mSentenceShareDialog.setArguments(bundle);
        mSentenceShareDialog.show(getSupportFragmentManager(), "sentenceShareDialog");
        // The floating window is set after the dialog is shown, and the close listener above
        // reverses it.
        FloatWindowWidget.getInstance().setVisibilityFloatWindow(0);//设置全局透明
    }

    /**
     * 跟读合辑弹出
     */
    private void setSentenceRecordListDialog(int id) {
        // Same pattern as the share dialog: the id goes in the arguments, and the floating window
        // is changed on show and restored on close.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        DaySentenceAlbumDialog mSentenceAlbumDialog = new DaySentenceAlbumDialog();
        mSentenceAlbumDialog.setBaseDialogCloseClickListener(new BaseDialogFragment.BaseDialogCloseClickListener() {
            @Override
            public void onDialogClose() {
                FloatWindowWidget.getInstance().setVisibilityFloatWindow(1);//设置全局不透明
            }
        });
        mSentenceAlbumDialog.setArguments(bundle);
        mSentenceAlbumDialog.show(getSupportFragmentManager(), "sentenceAlbumDialog");
        FloatWindowWidget.getInstance().setVisibilityFloatWindow(0);//设置全局透明
    }

    /**
     * 跟读弹出录音弹出
     */
    private void setSentenceRecordDialog(int id) {
        // Reached only for logged-in users; follows the same argument and floating window pattern
        // as the other dialogs.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        DaySentenceReadDialog mSentenceReadDialog = new DaySentenceReadDialog();
        mSentenceReadDialog.setBaseDialogCloseClickListener(new BaseDialogFragment.BaseDialogCloseClickListener() {
            @Override
            public void onDialogClose() {
                FloatWindowWidget.getInstance().setVisibilityFloatWindow(1);//设置全局不透明
            }
        });
        mSentenceReadDialog.setArguments(bundle);
        mSentenceReadDialog.show(getSupportFragmentManager(), "sentenceReadDialog");
        FloatWindowWidget.getInstance().setVisibilityFloatWindow(0);//设置全局透明
    }

    @Override
    public void onPause() {
        super.onPause();
        // Preview audio stops when the screen leaves the foreground, so it does not keep playing
        // behind other screens.
        setStopVioce();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setStopVioce();
    }

    private void setStopVioce() {
        // stopPlay(false) stops playback without clearing the last rendered frame.
        if (mTXVodPlayer != null)
            mTXVodPlayer.stopPlay(false);
    }
}
