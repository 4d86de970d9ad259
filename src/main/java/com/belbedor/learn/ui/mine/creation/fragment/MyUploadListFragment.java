/*
 * Shows the user's uploaded creation books in a paged, pull-to-refresh list, and lets a host
 * switch the list into a batch-delete or batch-share edit mode. getListData fetches the page held
 * in mPageIndex. Refresh resets that index to 1, load-more increments it, and a failed later page
 * rolls it back. In edit mode a tap toggles the check flag on that row's bean, and the bottom bar
 * shows the selected count. The confirm button opens a dialog that joins the checked ids into a
 * comma-separated string for the delete or share request. A successful delete reloads from page 1,
 * and a successful share opens a share popup built from the returned share_pwd.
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
import com.belbedor.learn.databean.CreateBookShareBean;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.MyUploadListFragmentBinding;
import com.belbedor.learn.http.api.CreationBookDeleteApi;
import com.belbedor.learn.http.api.CreationBookListApi;
import com.belbedor.learn.http.api.CreationBookShareApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.mine.creation.CreationBookDetailsActivity;
import com.belbedor.learn.ui.mine.creation.adapter.MyUploadListAdapter;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The host turns edit mode on and off through setEditModel. Selection lives on the beans
 * themselves, not in a separate set.
 */
public class MyUploadListFragment extends BaseViewBindFragment<AppActivity, MyUploadListFragmentBinding> {

    /**
     * Backing list handed to the adapter at construction. Each bean carries its own check flag, so
     * clearing this list on a page-1 load also drops the whole selection.
     */
    private final List<CreationBookBean> mList = new ArrayList<>();
    private MyUploadListAdapter mRecyclerAdapter;
    private MyUploadListFragmentBinding mBinding;
    //编辑模式
    private boolean isEditDel = false; //批量删除
    private boolean isEditShare = false; //批量分享
    /**
     * Tracks whether every loaded row is checked. The select-all button flips it, and
     * setSelectDataSizeView recomputes it after each single-row toggle.
     */
    private boolean isAllCheck = false;

    /**
     * Page numbering is 1-based, and page 1 means replace rather than append.
     */
    private int mPageIndex = 1;

    private EditCancelListener mOnEditCancelListener;

    public interface EditCancelListener {
        void onEditCancel();
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without an item animator, notifyItemChanged on a checkbox toggle redraws the row in
        // place instead of cross-fading it.
        mBinding.recyclerView.setItemAnimator(null);
        mRecyclerAdapter = new MyUploadListAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //编辑模式下切换选中状态
                if (isEditDel || isEditShare) {
                    // Only the tapped row is rebound, and the counter and select-all icon are then
                    // recomputed from the whole list.
                    mList.get(position).setCheck(!mList.get(position).isCheck());
                    mRecyclerAdapter.notifyItemChanged(position);
                    setSelectDataSizeView();
                    return;
                }
                // Outside edit mode a tap opens the detail screen, passing the book id and its
                // banner image.
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemId", mList.get(position).getId());
                map.put("image", mList.get(position).getBanner_image());
                UiManager.switcher(getContext(), map, CreationBookDetailsActivity.class);
            }
        });
        mBinding.myUploadEditAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip first, then push the new value to every bean. With an empty list the label
                // still reads zero selected, while the icon can show the selected state.
                isAllCheck = !isAllCheck;
                setSelectAllDataView();
            }
        });
        mBinding.myUploadEditConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the confirmation dialog so it never opens with nothing checked; the
                // message depends on which edit mode is active.
                if (isEditDel && !isCheckData()) {
                    ToastUtils.show("请先选择要删除的书籍");
                    return;
                }
                if (isEditShare && !isCheckData()) {
                    ToastUtils.show("请先选择要分享的书籍");
                    return;
                }
                showSelectDialog();
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from the first page, which clears the list in
                // onSucceed.
                mPageIndex = 1;
                getListData();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFail undoes this, so a retry asks for the same
                // page.
                mPageIndex++;
                getListData();
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog is hidden in both onSucceed and onFail.
        showDialog();
        getListData();
    }

    private void getListData() {
        EasyHttp.post(this)
                .api(new CreationBookListApi().setData(mPageIndex, "", 0))
                .request(new HttpCallback<HttpListData<CreationBookBean>>(this) {

                    @Override
                    public void onSucceed(HttpListData<CreationBookBean> data) {
                        // A first-page result replaces the list, so the counter is reset to zero
                        // to match the now-unchecked rows.
                        if (mPageIndex == 1) {
                            mBinding.myUploadEditDelNum.setText("已选" + 0);
                            mList.clear();
                        }
                        hideDialog();
                        if (data != null && data.getData() != null) {
                            // Load-more stays enabled only while the server's last page is beyond
                            // the current one. For example, lastPage 3 at page 2 allows more,
                            // while at page 3 it is disabled.
                            mBinding.refreshLayout.setEnableLoadMore(data.getData().getLastPage() > mPageIndex);
                            if (StringUtil.isListNotEmpty(data.getData().getItems())) {
                                mList.addAll(data.getData().getItems());
                                // Newly appended beans arrive unchecked, so an active select-all
                                // no longer holds and its icon is cleared.
                                if (isAllCheck) {
                                    isAllCheck = false;
                                    mBinding.myUploadEditAllBtn.setImageResource(R.drawable.account_switch_add_nol_icon);
                                }
                            }
                            setListDataView();
                        } else {
                            setListDataView();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Example: loading page 3 fails, so the index returns to 2 and the next
                        // load-more requests 3 again. A failed page 1 stays at 1.
                        if (mPageIndex > 1) {
                            mPageIndex -= 1;
                        }
                        hideDialog();
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "");
                    }
                });
    }

    private void setSelectDataSizeView() {
        // Counts the checked beans and sets isAllCheck when the count equals the list size. On an
        // empty list 0 equals 0, so isAllCheck becomes true.
        int allSize = mList.size();
        int size = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                size++;
            }
        }
        mBinding.myUploadEditDelNum.setText("已选" + size);
        if (size == allSize) {
            isAllCheck = true;
        } else {
            isAllCheck = false;
        }
        mBinding.myUploadEditAllBtn.setImageResource(isAllCheck ? R.drawable.account_switch_add_sel_icon
                : R.drawable.account_switch_add_nol_icon);
    }

    private void setSelectAllDataView() {
        int size = 0;
        for (int i = 0; i < mList.size(); i++) {
            // Every bean takes the current select-all value, so the count is either the list size
            // or zero.
            mList.get(i).setCheck(isAllCheck);
            if (isAllCheck) {
                size++;
            }
        }
        mBinding.myUploadEditDelNum.setText("已选" + size);
        mBinding.myUploadEditAllBtn.setImageResource(isAllCheck ? R.drawable.account_switch_add_sel_icon
                : R.drawable.account_switch_add_nol_icon);
        // A full refresh is needed because every row's check state may have changed.
        mRecyclerAdapter.notifyDataSetChanged();
    }

    private boolean isCheckData() {
        // A null or empty list counts as nothing selected.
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

    private void showSelectDialog() {
        XPopup.Builder builder = new XPopup.Builder(requireContext());
        // The message follows isEditDel, so the share path is taken whenever delete mode is off.
        // Confirm routes to the matching batch action, and cancel does nothing.
        builder.asConfirm("提示", isEditDel ? "确定要删除选择的书籍吗？" : "确定要分享选择的书籍吗？", getString(R.string.common_cancel), getString(R.string.common_confirm),
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (isEditDel) {
                            setDeleteData();
                        } else {
                            setShareData();
                        }
                    }
                }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, false, R.layout.authority_dialog).show();
    }

    private void setShareData() {
        showDialog();
        // Checked ids are joined with a trailing comma that is trimmed below. For example, ids 5
        // and 9 give "5,9," and then "5,9".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                builder.append(mList.get(i).getId()).append(",");
            }
        }
        // An empty builder means no bean was checked, so the loading dialog is closed again.
        if (StringUtil.isNullOrEmpty(builder.toString())) {
            hideDialog();
            ToastUtils.show("请先选择要分享的书籍");
        } else {
            // Any non-empty builder ends with a comma, so this branch runs whenever something was
            // selected.
            if (builder.toString().endsWith(",")) {
                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
                setUpDataShare(builder.toString());
            }
        }
    }

    private void setUpDataShare(String data) {
        EasyHttp.post(this)
                .api(new CreationBookShareApi().setData(data))
                .request(new HttpCallback<HttpData<CreateBookShareBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CreateBookShareBean> data) {
                        hideDialog();
                        if (data != null) {
                            ToastUtil.show(requireContext(), data.getMessage());
                            // The share dialog opens only when the server returned a non-empty
                            // share_pwd; the server message is toasted either way.
                            if (!StringUtil.isNullOrEmpty(data.getData().getShare_pwd())) {
                                showShareDialog(data.getData().getShare_pwd());
                            }
                        }
                        // Only the select-all flag and icon are reset here; the beans' check flags
                        // and the counter text keep their values.
                        isAllCheck = false;
                        mBinding.myUploadEditAllBtn.setImageResource(R.drawable.account_switch_add_nol_icon);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "");
                    }
                });
    }

    private void showShareDialog(String pwd) {
        // The returned share_pwd becomes the link of the UMWeb shared through the popup, and 2 is
        // passed to SharePopup as is.
        SharePopup sharePopup = new SharePopup(getActivity(), new UMWeb(pwd), 2);
        sharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {

            }

            @Override
            public void onSucceed(Platform platform) {

            }

            @Override
            public void onCancel(Platform platform) {

            }

            @Override
            public void onError(Platform platform, Throwable t) {
                // Of the share outcomes, only an error reaches the user, as a toast of the
                // throwable's message.
                toast(t.getMessage());
            }
        });
        // The popup ignores the back key and is kept rather than destroyed when dismissed.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(sharePopup)
                .show();
    }

    private void setDeleteData() {
        showDialog();
        // Builds the id string the same way as setShareData, with a trailing comma that is trimmed
        // before the request.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                builder.append(mList.get(i).getId()).append(",");
            }
        }
        if (StringUtil.isNullOrEmpty(builder.toString())) {
            hideDialog();
            ToastUtils.show("请先选择要删除的书籍");
        } else {
            if (builder.toString().endsWith(",")) {
                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
                setUpDataDelete(builder.toString());
            }
        }
    }

    private void setUpDataDelete(String data) {
        EasyHttp.post(this)
                .api(new CreationBookDeleteApi().setData(data))
                .request(new HttpCallback<Void>(this) {

                    @Override
                    public void onSucceed(Void data) {
                        // The loading dialog is shown again because the page-1 reload hides it
                        // when it completes. That reload also clears the list and resets the
                        // counter.
                        showDialog();
                        isAllCheck = false;
                        mBinding.myUploadEditAllBtn.setImageResource(R.drawable.account_switch_add_nol_icon);
                        mPageIndex = 1;
                        getListData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "");
                    }
                });
    }

    private void setListDataView() {
        // Swaps between the list and the empty view, and ends both the refresh and the load-more
        // animation, whichever one triggered the fetch.
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        mRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Passing false for both arguments leaves edit mode and hides the bottom bar. The counter and
     * select-all are reset, but the beans' check flags are not cleared.
     */
    public void setEditModel(boolean isDel, boolean isShare) {
        isEditDel = isDel;
        isEditShare = isShare;
        mBinding.myUploadEditDelNum.setText("已选" + 0);
        isAllCheck = false;
        mBinding.myUploadEditAllBtn.setImageResource(R.drawable.account_switch_add_nol_icon);
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.setEditView(isDel || isShare);
        }
        // If both arguments are true, the button shows the delete label, and the dialog also takes
        // the delete path.
        if (isDel) {
            mBinding.myUploadEditConfirmBtn.setText("删除");
        } else if (isShare) {
            mBinding.myUploadEditConfirmBtn.setText("确认并分享");
        }
        mBinding.myUploadEditLineView.setVisibility(isDel || isShare ? View.VISIBLE : View.GONE);
        mBinding.myUploadEditView.setVisibility(isDel || isShare ? View.VISIBLE : View.GONE);
    }

    public void setOnEditCancelListener(EditCancelListener listener) {
        mOnEditCancelListener = listener;
    }

}
