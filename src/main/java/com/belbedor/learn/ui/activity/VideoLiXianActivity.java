/*
 * Lists offline media found under the device's storage directory and lets the user open or delete
 * it. getListData rebuilds mList from a file scan, then updates the adapter, the empty-state view
 * and the title bar. It runs on start, on pull-to-refresh and after a delete. The title bar
 * switches between browsing and an edit mode held in isEdit; in edit mode the left button deletes
 * the checked items instead of closing the screen.
 */
package com.belbedor.learn.ui.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.MyLiXianAdapter;
import com.belbedor.learn.databean.OfflineMediaBean;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoLiXianActivity extends AppActivity {
    private TitleBar mTitleBar;
    private SmartRefreshLayout smartRefreshLayout;//下拉刷新
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter when it is built. getListData refills it in place and notifies the
     * adapter, and the delete and selection checks read each item's check flag from it.
     */
    private List<OfflineMediaBean> mList = new ArrayList<>();
    private MyLiXianAdapter mRecyclerAdapter;
    private StatusLayout statusLayout;
    /**
     * True while in edit mode. It drives the title bar buttons and the adapter's edit mode, and
     * getListData forces it back to false when the scan finds nothing.
     */
    private boolean isEdit = false;//判断当前状态(编辑/删除)

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.status_layout);
        mRecyclerAdapter = new MyLiXianAdapter(this, mList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // With the item animator removed, the full notifyDataSetChanged refreshes used here redraw
        // without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(mRecyclerAdapter);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // In edit mode the left button acts as delete. It opens the confirm dialog only
                // when at least one item is checked; otherwise it shows a toast and returns.
                if (isEdit) {//编辑状态
                    if (!isCheckData()) {
                        ToastUtils.show("请先选择要删除的离线信息");
                        return;
                    }
                    setDeleteData();//删除数据
                } else {//页面状态
                    finish();
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Edit mode can be toggled only while the list has items; with an empty list a tap
                // just shows a toast.
                if (mList == null || mList.size() == 0) {
                    ToastUtils.show("请先添加离线信息");
                    return;
                }
                isEdit = !isEdit;
                if (isEdit) {
                    mTitleBar.setRightTitle("完成");
                    mTitleBar.setLeftTitle("删除");
                    mTitleBar.setLeftIcon(R.drawable.tv_white_background);
                } else {
                    mTitleBar.setRightTitle("编辑");
                    mTitleBar.setLeftTitle("");
                    mTitleBar.setLeftIcon(R.drawable.fanhui);
                }
                // The adapter gets the new mode and is fully redrawn so that each row can show or
                // hide its selection state.
                mRecyclerAdapter.setEditMode(isEdit);
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData();
                // getListData runs synchronously, so the spinner is stopped after a fixed 500 ms
                // delay rather than on a completion callback.
                postDelayed(() -> {
                    smartRefreshLayout.finishRefresh();
                }, 500);
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new MyLiXianAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OfflineMediaBean mediaBean) {
                // Taps are ignored in edit mode, where rows are used for selection.
                if (isEdit) {
                    return;
                }
                if (isInternetAvailable() && mediaBean != null) {//在线
                    // The details screen receives the item through this sticky event, not through
                    // the Intent. The event carries the item's id and item id, with the other
                    // arguments fixed at 1, 0.0f, 1.0f and null.
                    EventBus.getDefault().postSticky(new EventVideoStickyBean(1, mediaBean.getId(), mediaBean.getItemId(), 0.0f, 1.0f, null));
                    UiManager.switcher(getContext(), VideoDetailsActivity.class);
                } else {//离线
                    Intent tuijian = new Intent(VideoLiXianActivity.this, OfflineVideoPlayActivity.class).putExtra("data", mediaBean);
                    startActivity(tuijian);
                }
            }
        });
        mRecyclerAdapter.setOnItemLongClickListener(new MyLiXianAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int pos, OfflineMediaBean mediaBean) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_download;
    }

    @Override
    protected void initData() {
        // Shows the loading dialog that getListData hides when it finishes.
        showDialog();
        getListData();
    }

    //删除数据dialog
    private void setDeleteData() {
        new MessageDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定删除所选缓存么？")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setAutoDismiss(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        showDialog();
                        // For each checked item the video file is deleted first. Because &&
                        // short-circuits, the image is attempted only if the video deletion
                        // succeeded. The three stored keys, built from the item id plus "Name",
                        // "captionsZH" and "captionsEN", are removed only when both deletions
                        // report true.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).isCheck()) {
                                if (FileUtils.deleteFileWithPath(mList.get(i).getVideoPath()) && FileUtils.deleteFileWithPath(mList.get(i).getImagePath())) {
                                    MMKVUtils.INSTANCE.removeKey(mList.get(i).getItemId() + "Name");
                                    MMKVUtils.INSTANCE.removeKey(mList.get(i).getItemId() + "captionsZH");
                                    MMKVUtils.INSTANCE.removeKey(mList.get(i).getItemId() + "captionsEN");
                                    FileUtils.deleteFile(mList.get(i).getVideoPath());
                                    FileUtils.deleteFile(mList.get(i).getImagePath());
                                }
                            }
                            // The reload runs once the last index has been handled, and it also
                            // hides the dialog shown above. With an empty list the loop body never
                            // runs.
                            if (i + 1 == mList.size()) {//处理完最后一项后刷新列表
                                getListData();
                            }
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    //是否有选中的数据
    private boolean isCheckData() {
        boolean isSelect = false;
        // Returns false for a null or empty list; otherwise it stops at the first checked item.
        if (mList == null || mList.size() == 0) {
            return isSelect;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    //数据
    private void getListData() {
        mList.clear();
        List<OfflineMediaBean> allFiles = FileUtils.getAllFiles(FileUtils.getSdCardDir(getContext()));
        if (allFiles != null && allFiles.size() > 0) {
            mList.addAll(allFiles);
            mRecyclerAdapter.notifyDataSetChanged();
            statusLayout.hide();
        } else {
            // An empty scan still notifies the adapter so that stale rows disappear. It then
            // resets edit mode and the title bar to browsing, because the right button cannot
            // toggle the mode while there are no items.
            mRecyclerAdapter.notifyDataSetChanged();
            statusLayout.show();
            statusLayout.setIcon(ContextCompat.getDrawable(this, R.drawable.img_status_empty));
            statusLayout.setHint("空空如也");
            //重置编辑删除状态
            isEdit = false;
            mTitleBar.setRightTitle("编辑");
            mTitleBar.setLeftTitle("");
            mTitleBar.setLeftIcon(R.drawable.fanhui);
        }
        hideDialog();
    }

    private boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // With no active network or no capabilities, this falls through to false.
            // NET_CAPABILITY_INTERNET says the network is meant to reach the internet, not that a
            // connection has been verified.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        return false;
    }
}
