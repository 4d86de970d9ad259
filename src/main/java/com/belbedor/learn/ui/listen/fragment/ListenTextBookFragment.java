/*
 * Shows the user's listening-plan books in a paged grid and lets them delete plans.
 * Pull-to-refresh and load-more request pages of ListenBookListApi and append them to mList, which
 * backs the adapter; pageIndex tracks the last page asked for. Edit mode, switched by setEditData,
 * turns taps into check toggles and shows a delete bar with select-all, cancel and confirm.
 * Confirming sends the checked book ids to ListenDelStudyPlanApi and reloads from page 1. EventBus
 * events either reload everything or re-fetch only the page holding one book, using mPageSize to
 * map list positions to pages.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.PurchasedBookListFragmentBinding;
import com.belbedor.learn.http.api.ListenBookListApi;
import com.belbedor.learn.http.api.ListenDelStudyPlanApi;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.GridSpaceDecoration;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.book.BookDetailsActivity;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.listen.adapter.ListenTextBookAdapter;
import com.belbedor.learn.ui.listen.bean.ListenAddPlanEvent;
import com.belbedor.learn.ui.listen.bean.ListenRefreshEvent;
import com.belbedor.learn.utils.ScreenUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListenTextBookFragment extends BaseViewBindFragment<TabsActivity, PurchasedBookListFragmentBinding> {

    private PurchasedBookListFragmentBinding mBinding;
    private List<UserBookListApi.Entity> mList = new ArrayList<>();
    private List<UserBookListApi.Entity> dList = new ArrayList<>();
    private ListenTextBookAdapter mListenTextBookAdapter;
    /**
     * 1-based number of the last page requested; reset to 1 for a full reload, raised by load-more
     * and lowered again if that request fails.
     */
    private int pageIndex = 1;
    private boolean isEdit = false;
    /**
     * Select-all flag; while true, every newly loaded page arrives already checked.
     */
    private boolean isAllDel = false;
    private int mAllDataSize = 0;
    /**
     * Starts at 10 and is replaced by the server's page size on each successful load; findPageById
     * and setRefreshPageData both rely on it.
     */
    private int mPageSize = 10;


    @Override
    protected void initView() {
        mBinding = getMBinding();
        MMKV kv = MMKV.mmkvWithID("first");
        boolean isHorizontal = kv.getBoolean("appPortrait", false);
        // The appPortrait flag picks four columns with wider side padding, or two columns with
        // narrow padding.
        int spanCount = isHorizontal ? 4 : 2;
        int spacingInPixels = (int) getResources().getDimension(isHorizontal ? R.dimen.dp_40 : R.dimen.dp_6);
        // Item width = (screen width − totalSpacing − spacingInPixels) / spanCount. Four columns
        // subtract five dp_9 gaps plus two side spacings; two columns subtract three dp_9 gaps.
        int totalSpacing = (int) (isHorizontal ? getResources().getDimension(R.dimen.dp_9) * 5 + spacingInPixels * 2
                : getResources().getDimension(R.dimen.dp_9) * 3);
        int width = (ScreenUtil.getScreenWidth(requireContext()) - totalSpacing - spacingInPixels) / spanCount;

        //设置RecyclerView的属性
        mBinding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.recyclerView.setPadding(spacingInPixels, 0, spacingInPixels, 0);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        mBinding.recyclerView.addItemDecoration(new GridSpaceDecoration((int) this.getResources().getDimension(R.dimen.dp_9)));
        mListenTextBookAdapter = new ListenTextBookAdapter(requireContext(), mList, width);
        // With no item animator, notifyItemChanged on a check toggle redraws the cell without a
        // change animation.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setAdapter(mListenTextBookAdapter);
        //AdapterItem的点击事件
        mListenTextBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In edit mode a tap flips the item's check flag and recounts the selection;
                // otherwise it opens the book's details with study set to 1 and the book id as
                // itemId.
                if (isEdit) {
                    mList.get(position).setCheck(!mList.get(position).isCheck());
                    mListenTextBookAdapter.notifyItemChanged(position);
                    setDelDataSizeView();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("study", 1);
                    map.put("itemId", mList.get(position).getBook_id());
                    UiManager.switcher(requireContext(), map, BookDetailsActivity.class);
                }
            }
        });
        //刷新布局的刷新事件
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataList();
            }
        });
        //刷新布局的加载分页
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; getDataList lowers it again on failure so
                // the next load-more retries the same page.
                pageIndex++;
                getDataList();
            }
        });
        //全部选择或取消全部
        mBinding.listenBookListDelAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all only affects items already loaded; later pages are checked in
                // getDataList through isAllDel.
                isAllDel = !isAllDel;
                setDelAllDataView();
            }
        });
        //选中取消删除事件
        mBinding.listenBookListCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode without clearing check flags or isAllDel; setEditData is what
                // resets them. The host is told so it can update its own edit control.
                isEdit = false;
                mListenTextBookAdapter.setEditView(isEdit);
                mListenTextBookAdapter.notifyDataSetChanged();
                mBinding.listenBookListDelView.setVisibility(View.GONE);
                if (mOnListenCancelListener != null) {
                    mOnListenCancelListener.onCancelDel();
                }
            }
        });
        //选关删除确定事件
        mBinding.listenBookListConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless at least one item is checked.
                if (!isCheckData()) {
                    ToastUtils.show("请先选择要删除的计划");
                    return;
                }
                new MessageDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("确定删除所选计划么？")
                        .setConfirm(R.string.common_confirm)
                        .setCancel(R.string.common_cancel)
                        // 设置点击按钮后关闭对话框
                        .setAutoDismiss(true).setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                setDeleteData();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

            }
        });
    }

    //设置要删除的数据
    private void setDeleteData() {
        // Collects the book ids of every checked item into a comma list with the trailing comma
        // cut off; for example, checked ids 5 and 8 give "5,8," and send "5,8".
        showDialog();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                ids.append(mList.get(i).getBook_id()).append(",");
            }
        }
        if (StringUtil.isNullOrEmpty(ids.toString())) {
            ToastUtils.show("请先选择要删除的计划");
        } else {
            if (ids.toString().endsWith(",")) {
                setUpDataDelete(ids.substring(0, ids.length() - 1));
            }
        }
    }

    //上传删除的数据
    private void setUpDataDelete(String id) {
        // On success, select-all is reset and page 1 is reloaded, which clears mList and the
        // selected count; edit mode stays on. A failure only shows a toast, and only while the
        // fragment is still attached and the exception is non-null.
        EasyHttp.post(this).api(new ListenDelStudyPlanApi().setData(0, id)).request(new HttpCallback<HttpData>(this) {
            @Override
            public void onSucceed(HttpData data) {
                isAllDel = false;
                mBinding.listenBookListDelAllBtn.setImageResource(R.drawable.listen_del_item_nol_icon);
                ToastUtils.show("删除成功");
                showDialog();
                pageIndex = 1;
                getDataList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (isAdded()) {
                    if (e != null) {
                        ToastUtil.show(requireContext(), e.getMessage());
                    }
                }
            }
        });
    }

    //当点击全部选择时的视图和数据改变
    private void setDelAllDataView() {
        // Sets every loaded item to the select-all state, so the count shown is either the whole
        // list size or 0.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(isAllDel);
        }
        mBinding.listenBookListDelNum.setText("已选" + (isAllDel ? mList.size() : 0));
        mBinding.listenBookListDelAllBtn.setImageResource(isAllDel ? R.drawable.listen_del_item_sel_icon : R.drawable.listen_del_item_nol_icon);
        mListenTextBookAdapter.notifyDataSetChanged();
    }

    //每当选中一个item的时候，显示所选删除的数据个数
    private void setDelDataSizeView() {
        // Recounts every item rather than tracking a running total, so the number stays correct
        // after pages are added or replaced.
        int cNum = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                cNum++;
            }
        }
        mBinding.listenBookListDelNum.setText("已选" + cNum);
    }

    @Override
    protected void initData() {
        showDialog();
        pageIndex = 1;
        getDataList();
    }

    //获取Item服务器的数据
    private void getDataList() {
        // Page 1 clears mList and the selected count before appending, while later pages append.
        // Load-more stays enabled only while the last page is greater than pageIndex; with
        // lastPage 3 and pageIndex 3 it turns off.
        EasyHttp.post(this).api(new ListenBookListApi().setPage(pageIndex)).request(new HttpCallback<HttpListData<UserBookListApi.Entity>>(this) {
            @Override
            public void onSucceed(HttpListData<UserBookListApi.Entity> data) {
                hideDialog();
                if (pageIndex == 1) {
                    mBinding.listenBookListDelNum.setText("已选" + 0);
                    mList.clear();
                }
                if (data.getData() != null) {
                    mAllDataSize = data.getData().getTotalNumber();
                    mPageSize = data.getData().getPageSize();
                    mBinding.refreshLayout.setEnableLoadMore(data.getData().getLastPage() > pageIndex);
                    if (StringUtil.isListNotEmpty(data.getData().getItems())) {
                        // Keeps select-all true across pages by checking each incoming item before
                        // it is added.
                        if (isAllDel) {
                            for (int i = 0; i < data.getData().getItems().size(); i++) {
                                data.getData().getItems().get(i).setCheck(true);
                            }
                        }
                        mList.addAll(data.getData().getItems());
                    }
                }
                setDelDataSizeView();
                setListDataView();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                ToastUtil.show(getContext(), e.getMessage());
                setListDataView();
                // Page 1 is never lowered, so a failed refresh leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    //刷新分页面数据
    private void setRefreshPageData(int page) {
        // Uses a plain listener, so no loading dialog is tied to it, and failures are ignored,
        // leaving the list unchanged.
        EasyHttp.post(this).api(new ListenBookListApi().setPage(page)).request(new OnHttpListener<HttpListData<UserBookListApi.Entity>>() {
            @Override
            public void onSucceed(HttpListData<UserBookListApi.Entity> result) {
                if (result != null && result.getData() != null) {
                    // The server page is spliced back in place. Page 3 with mPageSize 10 gives
                    // start = 20, so indices 20 to 29 (or to the list end) are removed and the new
                    // items are inserted at 20. addAll needs start no greater than mList.size().
                    // findPageById only yields pages whose start lies inside the list, or page 1.
                    int start = (page - 1) * mPageSize;
                    // An empty or missing page leaves mList untouched rather than removing that
                    // page's slice.
                    if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                        if (start < mList.size()) {
                            int end = Math.min(start + mPageSize, mList.size());
                            mList.subList(start, end).clear();
                        }
                        mList.addAll(start, result.getData().getItems());
                        mListenTextBookAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    //设置item数据
    private void setListDataView() {
        // Swaps between the grid and the empty view, then ends both refresh and load-more because
        // either one may have started the request.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mListenTextBookAdapter.notifyDataSetChanged();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        hideDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart but unregistered only in onDestroy; the check stops a second
        // registration when onStart runs again after the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenAddPlanEvent(ListenAddPlanEvent event) {
        if (event == null) {
            return;
        }
        // Only type 0 triggers a full reload from page 1; other types are ignored.
        if (event.getType() == 0) {
            pageIndex = 1;
            getDataList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenRefreshEvent(ListenRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 0) {
            // Re-fetches just the page that holds the given book, so the rest of the list and its
            // scroll position are kept.
            setRefreshPageData(findPageById(event.getBookId()));
        }
    }

    /**
     * Maps a book's list index to its 1-based page; for example, index 23 with a page size of 10
     * gives 23 / 10 + 1 = 3. An id not in the list falls back to page 1.
     */
    private int findPageById(long itemId) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getBook_id() == itemId) {
                return (i / mPageSize) + 1;
            }
        }
        return 1;
    }

    /**
     * Entering or leaving edit mode always clears every check flag, select-all and the count. The
     * adapter is null-checked because this can be called before initView has created it.
     */
    public void setEditData(boolean isEdit) {
        this.isEdit = isEdit;
        isAllDel = false;
        for (UserBookListApi.Entity bean : mList) {
            bean.setCheck(false);
        }
        mBinding.listenBookListDelNum.setText("已选" + 0);
        mBinding.listenBookListDelView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBinding.listenBookListDelAllBtn.setImageResource(R.drawable.listen_del_item_nol_icon);
        if (mListenTextBookAdapter != null) {
            mListenTextBookAdapter.setEditView(isEdit);
            mListenTextBookAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true at the first checked item and false for an empty list.
     */
    private boolean isCheckData() {
        if (!StringUtil.isListNotEmpty(mList)) {
            return false;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                return true;
            }
        }
        return false;
    }

    public interface ListenCancelListener {
        void onCancelDel();
    }

    /**
     * Optional; it is called only from the cancel button.
     */
    private ListenCancelListener mOnListenCancelListener;

    public void setOnListenCancelListener(ListenCancelListener listener) {
        mOnListenCancelListener = listener;
    }

}
