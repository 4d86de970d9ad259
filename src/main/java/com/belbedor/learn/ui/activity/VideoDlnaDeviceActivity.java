/*
 * Lets the user pick a DLNA renderer on the local network and cast a video to it, then reports
 * success back through EventBus and closes. Device search runs through the DLNASender singleton:
 * refreshDevice starts browsing and seeds the list, mDLNARegistryListener replaces the list
 * whenever render devices change, and refreshRunnable hides the progress dialog and stops browsing
 * two seconds later. Tapping a device connects it, and on success deviceConnectListener hands
 * either the intent's media list or its single URL to the sender and starts casting. startCallback
 * then reacts to the cast result. A Wi-Fi receiver updates a status label, and onDestroy detaches
 * everything registered on the singleton and the receiver.
 */
package com.belbedor.learn.ui.activity;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoKeyEvent;
import com.belbedor.learn.databinding.VideoDlnaDeviceActivityBinding;
import com.belbedor.learn.ui.adapter.VideoDlnaDeviceAdapter;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.belbedor.learn.utils.WifiStateReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class VideoDlnaDeviceActivity extends BaseViewBindActivity<VideoDlnaDeviceActivityBinding> implements WifiStateReceiver.WifiStateListener {

    /**
     * Passed to the adapter at creation and used for click lookups by position, so it is only
     * cleared and refilled in place and never reassigned.
     */
    private List<DeviceInfo> mList = new ArrayList<>();
    private VideoDlnaDeviceAdapter mVideoDlnaDeviceAdapter;
    private DLNARegistryListener mDLNARegistryListener;
    private MediaInfo mediaInfo;
    private List<MediaInfo> mediaInfoList;
    private int mVideoIndex;
    private int mJumpType;
    private String mDlnaUrl;
    private String mDlnaName;
    private WifiStateReceiver mWifiStateReceiver;
    /**
     * Bound to the main looper, so refreshRunnable runs on the UI thread where it can dismiss the
     * dialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ends each search window. Every refresh posts another copy of this, and onDestroy removes all
     * pending copies so hideDialog cannot run after the page is gone.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            hideDialog();
            DLNASender.getInstance().stopBrowser();
        }
    };

    @Override
    protected void initView() {
        // Missing int extras default to 0. "data" and "list" are cast without checks, so a wrong
        // extra type fails here with a ClassCastException.
        mJumpType = getIntent().getIntExtra("jumpType", 0);
        mVideoIndex = getIntent().getIntExtra("videoIndex", 0);
        mediaInfo = (MediaInfo) getIntent().getSerializableExtra("data");
        mediaInfoList = (List<MediaInfo>) getIntent().getSerializableExtra("list");
        mDlnaUrl = getIntent().getStringExtra("dlnaUrl");
        mDlnaName = getIntent().getStringExtra("dlnaName");
        mBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                UiManager.switcher(getContext(), FeedBackListActivity.class);
            }
        });
        // Each tap shows the dialog and starts a fresh two-second search, which refreshRunnable
        // ends.
        mBinding.videoDlnaRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
                // The SDK may have finished init only after the page opened. The listener is
                // removed first, so it stays registered once; addCallback keeps a single copy.
                if (DLNASender.getInstance().isInitFinished()) {
                    DLNASender.getInstance().addCallback(startCallback);
                    DLNASender.getInstance().unregisterListener(mDLNARegistryListener);
                    DLNASender.getInstance().registerDeviceListener(mDLNARegistryListener);
                }
                refreshDevice();
            }
        });
        // Listens for Wi-Fi enable, network and signal changes. It is registered here and
        // unregistered in onDestroy.
        mWifiStateReceiver = new WifiStateReceiver();
        mWifiStateReceiver.setListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        registerReceiver(mWifiStateReceiver, intentFilter);

        mBinding.videoDlnaRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mVideoDlnaDeviceAdapter = new VideoDlnaDeviceAdapter(this, mList);
        mBinding.videoDlnaRv.setAdapter(mVideoDlnaDeviceAdapter);
        mVideoDlnaDeviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i indexes mList directly, which is valid only while the adapter shows
                // that same list.
                DeviceInfo deviceInfo = mList.get(i);
                if (deviceInfo == null) {
                    return;
                }
                //设备连接
                DLNASender.getInstance().connectDevice(deviceInfo, deviceConnectListener);
            }
        });
        // Only render-device updates touch the list, and each one replaces its whole contents.
        // onDeviceChanged just defers to the base class and leaves the list unchanged.
        mDLNARegistryListener = new DLNARegistryListener() {
            @Override
            public void onRenderDeviceChanged(List<DeviceInfo> list) {
                super.onRenderDeviceChanged(list);
                mList.clear();
                mList.addAll(list);
                setListDataView();
            }

            @Override
            public void onDeviceChanged(List<DeviceInfo> list) {
                super.onDeviceChanged(list);
            }
        };
        // The SDK callbacks and the first search are set up only when the SDK has finished init.
        // Otherwise no search starts and the list stays empty until the refresh button is tapped,
        // which sets them up then.
        if (DLNASender.getInstance().isInitFinished()) {
            // The dialog opened here is dismissed by the refreshRunnable that refreshDevice posts.
            showDialog();
            DLNASender.getInstance().addCallback(startCallback);
            DLNASender.getInstance().registerDeviceListener(mDLNARegistryListener);
            refreshDevice();
        }
    }

    /**
     * Shows the list when it has devices and otherwise shows the empty-state refresh hint instead,
     * for example after a search that found nothing.
     */
    private void setListDataView() {
        mVideoDlnaDeviceAdapter.notifyDataSetChanged();
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.videoDlnaRv.setVisibility(View.VISIBLE);
            mBinding.videoDlnaRefreshTv.setVisibility(View.GONE);
        } else {
            mBinding.videoDlnaRv.setVisibility(View.GONE);
            mBinding.videoDlnaRefreshTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Browsing starts first, then the list is seeded with whatever render devices the sender
     * already knows, so known devices appear at once instead of waiting for the registry callback.
     */
    private void refreshDevice() {
        DLNASender.getInstance().startBrowser();
        mList.clear();
        if (StringUtil.isListNotEmpty(DLNASender.getInstance().getRenderDeviceList())) {
            mList.addAll(DLNASender.getInstance().getRenderDeviceList());
        }
        setListDataView();
        handler.postDelayed(refreshRunnable, 2000);
    }

    /**
     * When a media list came in the intent it takes priority over dlnaUrl and dlnaName. Any
     * non-success connect code only shows a toast with that code and keeps the page open.
     */
    private DLNADeviceConnectListener deviceConnectListener = new DLNADeviceConnectListener() {

        @Override
        public void onConnect(DeviceInfo deviceInfo, int errorCode) {
            //2000: 连接成功
            if (errorCode == 2000) {
                if (mediaInfoList != null) {
                    DLNASender.getInstance().setMediaList(mediaInfoList, "", -1, 0, 0).startDLNACast();
                } else {
                    DLNASender.getInstance().setDataSource(mDlnaUrl, mDlnaName).startDLNACast();
                }
            } else {
                ToastUtil.show(getContext(), "连接错误：" + errorCode);
            }
        }

        @Override
        public void onDisconnect(DeviceInfo deviceInfo, int errorCode) {
            ToastUtil.show(getContext(), "连接断开");
        }
    };

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The sender is a singleton that outlives this page, so its callback and listener are
        // detached here. Otherwise they would keep firing into a destroyed activity.
        DLNASender.getInstance().removeCallback(startCallback);
        DLNASender.getInstance().unregisterListener(mDLNARegistryListener);
        mDLNARegistryListener = null;
        deviceConnectListener = null;
        mediaInfo = null;
        //停止搜索DLNA设备
        DLNASender.getInstance().stopBrowser();
        handler.removeCallbacks(refreshRunnable);
        if (mWifiStateReceiver != null)
            unregisterReceiver(mWifiStateReceiver);
    }

    /**
     * Results for every sender method reach this callback, but success is handled only for the
     * "Start" method. Toast and finish are posted to the UI thread.
     */
    private final WXDLNAMethodCallback startCallback = new WXDLNAMethodCallback() {
        @Override
        public void onSuccess(String method, Object response) {
            if (!Objects.equals(method, "Start")) {
                return;
            }
            runOnUiThread(() -> {
                // The event value depends on the caller: jumpType 1 posts 4, and any other value,
                // such as the default 0, posts 3.
                EventBus.getDefault().post(new VideoKeyEvent(mJumpType == 1 ? 4 : 3));
                ToastUtil.show(getContext(), "投屏成功");
                finish();
            });
        }

        @Override
        public void onFailure(String s, int code, String message) {
            //3103: 接收端无响应, 3108: 资源地址无效
            if (code == 3103) {
                runOnUiThread(() -> {
                    ToastUtil.show(getContext(), "接收端设备无响应:" + message);
                });
            } else if (code == 3108) {
                runOnUiThread(() -> {
                    ToastUtil.show(getContext(), "资源地址错误");
                });
                finish();
            } else {
                runOnUiThread(() -> {
                    ToastUtil.show(getContext(), "投射失败，错误码:" + code + ", " + message);
                });
            }
        }
    };

    @Override
    public void onWifiConnected(String ssid, String bssid, int frequency) {
        mBinding.videoDlnaWifiTv.setText("已连接WiFi");
    }

    @Override
    public void onWifiDisconnected() {
        mBinding.videoDlnaWifiTv.setText("请连接WiFi");
    }

    @Override
    public void onWifiStateChanged(int state) {
        // Only state 1 changes the label. Every other state leaves the current text as it is.
        if (state == 1) {
            mBinding.videoDlnaWifiTv.setText("请开启WiFi");
        }
    }
}
