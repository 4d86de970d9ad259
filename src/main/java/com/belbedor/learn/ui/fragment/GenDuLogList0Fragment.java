/*
 * Shows one page-by-page list of follow-along logs, filtered by a status passed in through the
 * arguments. Pull-to-refresh and load-more both go through getListData, which reads the shared
 * mPageIndex to decide which page to request and whether to replace or extend mList. An edit mode
 * set from outside turns item taps off and passes the flag to the adapter. setFragmentDeleteData
 * confirms with the user, collects the checked ids and sends one delete request. A successful
 * delete posts a FollowAlongEditEvent, and each instance registered on the EventBus decides in
 * onEvent whether to reload from page 1.
 */
package com.belbedor.learn.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.TitleBarFragment;
import com.belbedor.learn.databean.FollowAlongEditEvent;
import com.belbedor.learn.databean.MyGenduAdater;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.VideoFollowLog;
import com.belbedor.learn.http.api.FollowAlongDeleteApi;
import com.belbedor.learn.http.api.GetVideoFollowLogApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.SuperVideoGenduActivity;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GenDuLogList0Fragment extends TitleBarFragment<AppActivity> {


    /**
     * 传值
     */
    private int gendu_status = 0;
    private ConstraintLayout my_gendu_empty_view;
    private RecyclerView rcv_my_gendu_peiyin;
    private SmartRefreshLayout smartRefreshLayout;
    private MyGenduAdater myGenduAdater;
    private boolean isLoadMore = false;

    //一些数据存储
    private List<VideoFollowLog> mList = new ArrayList<>();
    /**
     * Page the current or next request asks for, starting at 1; refresh resets it, load-more
     * advances it before the request, and a failure takes it back.
     */
    private int mPageIndex = 1;
    /**
     * True while the list is in edit mode, during which item taps open nothing.
     */
    private boolean isEdit = false;

    /**
     * Stores the status in the arguments bundle rather than a field, so it is available again
     * after the system recreates the fragment; initView reads it back.
     */
    public static GenDuLogList0Fragment newInstance(int status) {
        GenDuLogList0Fragment fragment = new GenDuLogList0Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gendu_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.genduloglist_fragment;
    }

    @Override
    protected void initView() {
        // A missing key falls back to 0, the status that onEvent reloads for every event type.
        gendu_status = requireArguments().getInt("gendu_status", 0);
        my_gendu_empty_view = findViewById(R.id.my_gendu_empty_view);
        rcv_my_gendu_peiyin = findViewById(R.id.rcv_my_gendu_peiyin);
        myGenduAdater = new MyGenduAdater(requireContext());
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv_my_gendu_peiyin.setLayoutManager(mLayoutManager);
        // With no item animator, rows are redrawn without animation when setDatas or
        // notifyDataSetChanged rebinds them.
        rcv_my_gendu_peiyin.setItemAnimator(null);
        rcv_my_gendu_peiyin.setAdapter(myGenduAdater);
        smartRefreshLayout = findViewById(R.id.rl_status_refresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the response replaces mList instead of
                // extending it.
                mPageIndex = 1;
                getListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index moves ahead before the request; onFail steps it back if the page
                // cannot be loaded.
                mPageIndex++;
                getListData();
            }
        });

        myGenduAdater.setOnItemClickListener(new MyGenduAdater.OnItemClickListener() {
            @Override
            public void onItemClick(VideoFollowLog item) {
                if (isEdit) {
                    return;
                }
                // Status "-1" marks an item still being synthesized, so it only shows a notice.
                // Any other status opens the player with the item's book and chapter details,
                // which must therefore be non-null.
                if ("-1".equals(item.getStatus())) {
                    toast("正在合成中，请耐心等待");
                } else {
                    SuperVideoGenduActivity.startAct(requireContext(), item.getId(), item.getBookRes().getBookName(), item.getBookRes().getBannerImage(), item.getBookChapterId(), item.getBookChapterRes().getChapterName(), item.getFile_url(), item.getStatus(), 0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog shown here is hidden by whichever getListData callback runs.
        showDialog();
        mPageIndex = 1;
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Requests page mPageIndex for gendu_status and merges the result into mList. Every callback
     * path finishes both the refresh and the load-more indicators, so the layout does not stay
     * spinning.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void getListData() {
        EasyHttp.post(this).api(new GetVideoFollowLogApi().setStatus(mPageIndex, gendu_status)).request(new HttpCallback<HttpListData<VideoFollowLog>>(this) {

            @Override
            public void onSucceed(HttpListData<VideoFollowLog> result) {
                // A first-page response starts the list over; later pages are appended below what
                // is already there.
                if (mPageIndex == 1) {
                    mList.clear();
                }
                if (result != null && result.getData() != null) {
                    List<VideoFollowLog> listData = result.getData().getItems();
                    // Load-more stays enabled until the page just loaded is the server's last
                    // page. With lastPage 3, loading page 2 keeps it on and loading page 3 turns
                    // it off.
                    smartRefreshLayout.setEnableLoadMore(result.getData().getLastPage() == mPageIndex ? false : true);
                    if (StringUtil.isListNotEmpty(listData)) {
                        mList.addAll(listData);
                    }
                    myGenduAdater.setDatas(mList);
                    // Visibility is chosen from this response's items, listData: an empty page
                    // shows the empty view and hides the list.
                    if (!StringUtil.isListNotEmpty(listData)) {
                        my_gendu_empty_view.setVisibility(View.VISIBLE);
                        rcv_my_gendu_peiyin.setVisibility(View.GONE);
                    } else {
                        my_gendu_empty_view.setVisibility(View.GONE);
                        rcv_my_gendu_peiyin.setVisibility(View.VISIBLE);
                    }

                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    hideDialog();
                } else {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    // With no data in the response nothing is added; on page 1 mList has already
                    // been cleared, and the adapter is told to redraw.
                    myGenduAdater.notifyDataSetChanged();
                    hideDialog();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                // Undoing the advance made in onLoadMore means the next load-more asks for the
                // same page again: a failed page 3 leaves mPageIndex at 2, so the retry requests
                // 3. Page 1 is never lowered.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                hideDialog();
            }
        });
    }


    /**
     * 准备删除的数据
     */
    private void setDeleteData() {
        showDialog();
        // Builds a comma-separated list of the checked items' ids. Checked ids 5 and 9 give
        // "5,9,", and the trailing comma is cut off below so that "5,9" is sent.
        String sendDataArr = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {  //收集选中项的id
                sendDataArr += mList.get(i).getId() + ",";
            }
        }
        // With nothing checked, no request is made and the user is asked to select first.
        if (sendDataArr.length() == 0 || sendDataArr.equals("")) {
            ToastUtils.show("请先选择要删除的跟读信息");
            return;
        }
        if (sendDataArr.endsWith(",")) {
            setUpDataDelete(sendDataArr.substring(0, sendDataArr.length() - 1));
        }
    }


    /**
     * 删除
     */
    private void setUpDataDelete(String sendData) {
        // Sends all selected ids in one request, using the comma-joined string built by
        // setDeleteData.
        EasyHttp.post(this).api(new FollowAlongDeleteApi().setData(sendData)).request(new HttpCallback<HttpData>(this) {

            @Override
            public void onSucceed(HttpData result) {
                // The event carries this list's status. onEvent then reloads this list and any
                // status-0 list, and when that status is 0 it reloads every list.
                EventBus.getDefault().post(new FollowAlongEditEvent(gendu_status));
                ToastUtils.show("删除成功");
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Public entry point for deleting: it checks for a selection, asks for confirmation, and calls
     * setDeleteData only on confirm.
     */
    public void setFragmentDeleteData() {
        if (!isCheckData()) {
            ToastUtils.show("请先选择要删除的跟读信息");
            return;
        } else {
            new MessageDialog.Builder(getContext()).setTitle("提示").setMessage("确定删除所选跟读么？").setConfirm(R.string.common_confirm).setCancel(R.string.common_cancel).setAutoDismiss(true).setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    setDeleteData();
                }

                @Override
                public void onCancel(BaseDialog dialog) {

                }
            }).show();
        }
    }

    /**
     * Switches edit mode and rebinds every row so the adapter redraws in the new mode. Before
     * initView has created the adapter, only the flag is stored.
     */
    public void setEditData(boolean isEditData) {
        isEdit = isEditData;
        if (myGenduAdater != null) {
            myGenduAdater.setEditView(isEdit);
            myGenduAdater.notifyDataSetChanged();
        }
    }

    /**
     * Returns true as soon as one loaded item is checked; an empty or null list yields false.
     */
    private boolean isCheckData() {
        boolean isCheckData = false;
        if (mList == null || mList.size() == 0) {
            return isCheckData;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {  //有选中项即返回
                return true;
            }
        }

        return false;
    }

    /**
     * Type 0 reloads every list. Otherwise a list with status 0 reloads on any event, and other
     * lists reload only when the type equals their own status. A reload starts again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEvent(FollowAlongEditEvent event) {
        //类型为0时直接刷新
        if (event.getType() == 0) {
            mPageIndex = 1;
            getListData();
        }
        //根据当前列表状态来获取对应的列表
        else if (gendu_status == 0 || gendu_status == event.getType()) {
            mPageIndex = 1;
            getListData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus rejects a second
        // registration, so the call is guarded. Unregistering only in onDestroy keeps events
        // arriving while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
