/*
 * Shows a paged list of the user's collected books with pull-to-refresh, load-more and an edit
 * mode for deleting several books at once. getListData fetches page mPageIndex; page 1 replaces
 * mList and later pages append, then setListDataView switches between the list and the empty view
 * and ends the refresh indicators. In edit mode a tap toggles an item's check and updates the
 * count label and select-all icon; outside it, a tap opens CreationBookDetailsActivity. A
 * confirmed delete sends the checked ids as one comma list and reloads from page 1. The host turns
 * edit mode on and off through setEditModel.
 */
package com.belbedor.learn.ui.mine.creation.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.MyUploadListFragmentBinding;
import com.belbedor.learn.http.api.CreationReceiveDeleteApi;
import com.belbedor.learn.http.api.CreationReceiveListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.mine.creation.CreationBookDetailsActivity;
import com.belbedor.learn.ui.mine.creation.adapter.MyUploadListAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏
 */

public class MyStorageListFragment extends BaseViewBindFragment<AppActivity, MyUploadListFragmentBinding> {
    /**
     * The adapter is built on this list, and each change to it is followed by a notify call on
     * mRecyclerAdapter.
     */
    private List<CreationBookBean> mList = new ArrayList<>();
    private MyUploadListAdapter mRecyclerAdapter;
    private MyUploadListFragmentBinding mBinding;
    /**
     * Decides whether a tap toggles an item's selection or opens the details screen.
     */
    private boolean isEditDel = false;
    /**
     * True when every loaded item is checked. The select-all button flips it, and each item toggle
     * recomputes it.
     */
    private boolean isAllCheck = false;
    /**
     * 1-based page of the last request. Refresh resets it to 1, load-more increments it before
     * requesting, and a failed request rolls it back.
     */
    private int mPageIndex = 1;
    /**
     * Title passed on to the details screen; it stays null until setTitleName is called.
     */
    private String mTabTwoTitle;
    private EditCancelListener mOnEditCancelListener;

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With item animations off, notifyItemChanged after a check toggle redraws the row without
        // the default change animation.
        mBinding.recyclerView.setItemAnimator(null);
        mRecyclerAdapter = new MyUploadListAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (isEditDel) {
                    mList.get(position).setCheck(!mList.get(position).isCheck());
                    mRecyclerAdapter.notifyItemChanged(position);
                    setSelectDataSizeView();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    // The details screen receives the book id, its banner image, jumpType 1 and
                    // the title set by the host.
                    map.put("itemId", mList.get(position).getId());
                    map.put("image", mList.get(position).getBanner_image());
                    map.put("jumpType", 1);
                    map.put("title", mTabTwoTitle);
                    UiManager.switcher(getContext(), map, CreationBookDetailsActivity.class);
                }
            }
        });

        mBinding.myUploadEditAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the select-all state first, then setSelectAllDataView applies it to every
                // loaded item.
                isAllCheck = !isAllCheck;
                setSelectAllDataView();
            }
        });

        mBinding.myUploadEditConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion needs at least one checked item; without one a toast asks the user to
                // choose books and no confirm dialog opens.
                if(!isCheckData()){
                    ToastUtils.show("请先选择要删除的书籍");
                    return;
                }
                showSelectDialog();
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageIndex = 1;
                getListData();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so getListData asks for the next one;
                // onFail undoes the step if the request fails.
                mPageIndex++;
                getListData();
            }
        });
    }

    @Override
    protected void initData() {
        // Either getListData callback hides the loading dialog shown here.
        showDialog();
        getListData();
    }

    private void getListData() {
        EasyHttp.post(this).api(new CreationReceiveListApi().setData(mPageIndex,"",0)).request(new HttpCallback<HttpListData<CreationBookBean>>(this) {
            @Override
            public void onSucceed(HttpListData<CreationBookBean> data) {
                // Page 1 means a fresh load or a reload, so the old items and the selected-count
                // label are cleared before the new items are added.
                if(mPageIndex == 1){
                    mBinding.myUploadEditDelNum.setText("已选0");
                    mList.clear();
                }
                hideDialog();
                if (data != null && data.getData() != null) {
                    // Load-more stays on only while pages remain past the current one: lastPage 3
                    // with mPageIndex 2 keeps it on, and mPageIndex 3 turns it off.
                    mBinding.refreshLayout.setEnableLoadMore(!(data.getData().getLastPage() <= mPageIndex));
                    if (StringUtil.isListNotEmpty(data.getData().getItems())) {
                        mList.addAll(data.getData().getItems());
                        // Newly appended items arrive unchecked, so a set select-all state no
                        // longer holds and is reset together with its icon.
                        if(isAllCheck) {
                            isAllCheck = false;
                            mBinding.myUploadEditAllBtn.setImageResource(R.drawable.account_switch_add_nol_icon);
                        }
                    }
                    setListDataView();
                }else{
                    setListDataView();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // 1 is never decremented.
                if (mPageIndex > 1) mPageIndex--;
                // Both indicators are finished because the failed request may have come from
                // either a refresh or a load-more.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                hideDialog();
                ToastUtil.show(getContext(), e != null ? e.getMessage() : "");
            }
        });
    }

    /**
     * 设置选中数组
     */
    private void setSelectDataSizeView(){
        // Counts the checked items: 3 of 5 checked shows 3 and leaves select-all off, while 5 of 5
        // turns it on.
        int allSize = mList.size();
        int selectSize = 0;
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).isCheck())
                selectSize++;
        }

        mBinding.myUploadEditDelNum.setText("已选" + selectSize);
        isAllCheck = selectSize == allSize;
        mBinding.myUploadEditAllBtn.setImageResource(isAllCheck ? R.drawable.account_switch_add_sel_icon : R.drawable.account_switch_add_nol_icon);
    }

    /**
     * 设置选中数据全选
     */
    private void setSelectAllDataView(){
        int size = 0;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(isAllCheck);
            // size ends as the full list size when selecting all and as 0 when clearing; an empty
            // list leaves it 0 either way.
            size = isAllCheck ? mList.size() : 0;
        }

        mBinding.myUploadEditDelNum.setText("已选" + size);
        mBinding.myUploadEditAllBtn.setImageResource(isAllCheck ? R.drawable.account_switch_add_sel_icon : R.drawable.account_switch_add_nol_icon);
        mRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 判断是否有选择删除的
     */
    private boolean isCheckData(){
        if(StringUtil.isListNotEmpty(mList)){
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i).isCheck())
                    return true;
            }
        }

        return false;
    }

    /**
     * 显示选择框
     */
    private void showSelectDialog() {
        // Uses the authority_dialog layout with the cancel button shown. Only confirm deletes, and
        // cancel leaves the checks as they are.
        new XPopup.Builder(requireContext()).asConfirm("提示", "确定要删除选择的书籍吗？", getString(R.string.common_cancel), getString(R.string.common_confirm), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                setDeleteData();
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, false, R.layout.authority_dialog).show();
    }

    /**
     * 设置删除数据
     */
    private void setDeleteData(){
        // The loading dialog is hidden again on the no-selection path below or by the request
        // callbacks.
        showDialog();
        StringBuilder id = new StringBuilder();
        // Joins the checked ids with commas, e.g. checked ids 12 and 15 give "12,15,".
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).isCheck())
                id.append(mList.get(i).getId()).append(",");
        }

        if(StringUtil.isNullOrEmpty(id.toString())){
            hideDialog();
            ToastUtils.show("请先选择要删除的书籍");
            return;
        }

        // The trailing comma is stripped before sending, so "12,15," becomes "12,15".
        if(id.toString().endsWith(",")){
            setUpDataDelete(new StringBuilder(id.substring(0, id.length() - 1)).toString());
        }
    }

    /**
     * 上传删除数据
     * @param id
     */
    private void setUpDataDelete(String id){
        EasyHttp.post(this).api(new CreationReceiveDeleteApi().setData(id)).request(new HttpCallback<Void>(this) {
            @Override
            public void onSucceed(Void result) {
                // The dialog is shown again for the reload, whose callbacks hide it. Select-all is
                // reset because the deleted items are about to leave the list.
                showDialog();
                isAllCheck = false;
                mBinding.myUploadEditAllBtn.setImageResource(R.drawable.account_switch_add_nol_icon);
                // Reloading from page 1 replaces the whole list, dropping the deleted books and
                // all checks.
                mPageIndex = 1;
                getListData();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure the checks stay in place, so the same selection can be sent again.
                hideDialog();
                ToastUtil.show(getContext(), e != null ? e.getMessage() : "");
            }
        });
    }

    /**
     * 设置数据视图
     */
    private void setListDataView(){
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        // Called after each successful load, so it also ends any running refresh or load-more
        // indicator.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        mRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭编辑模式
     */
    private void setCloseEditModel(){
        // Leaves edit mode, then notifies the registered cancel listener, if there is one.
        isEditDel = false;
        setEditModel(false);
        if(mOnEditCancelListener != null)
            mOnEditCancelListener.onEditCancel();
    }

    /**
     * 设置编辑模式
     * @param isShow  是否显示
     */
    public void setEditModel(boolean isShow){
        // Entering or leaving edit mode resets select-all, the count label and item check flags.
        isEditDel = isShow;
        isAllCheck = false;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(false);
        }
        mBinding.myUploadEditDelNum.setText("已选0");
        mBinding.myUploadEditAllBtn.setImageResource(R.drawable.account_switch_add_nol_icon);
        // mRecyclerAdapter is null until initView runs, hence the check before passing the edit
        // flag to it.
        if(mRecyclerAdapter != null)
            mRecyclerAdapter.setEditView(isShow);
        // The confirm button text is set only when edit mode is entered.
        if(isShow)
            mBinding.myUploadEditConfirmBtn.setText("删除");
        // The edit bar and its divider are visible only in edit mode.
        mBinding.myUploadEditLineView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.myUploadEditView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 编辑取消接口
     */
    public interface EditCancelListener{
        void onEditCancel();
    }

    public void setOnEditCancelListener(EditCancelListener listener){
        this.mOnEditCancelListener = listener;
    }

    public void setTitleName(String tabTwoTitle) {
        // Must be set before a book is opened for the title to reach the details screen.
        this.mTabTwoTitle = tabTwoTitle;
    }
}
