/*
 * Shows the user's saved addresses from the server in a pull-to-refresh list. The "type" extra
 * picks the mode: 0 only manages the list, while any other value makes a row tap return that
 * address to the caller. Edit buttons and the title bar's right button open AddressAddActivity
 * with request code 2. The list reloads whenever that request returns. The list also loads on
 * start and on pull-to-refresh; each response refills mList in place, and setListDataView then
 * switches between list and empty view and ends the refresh.
 */
package com.belbedor.learn.ui.mine.data.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.UserAddressBean;
import com.belbedor.learn.databinding.AddressListActivityBinding;
import com.belbedor.learn.http.api.AddressListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.mine.data.address.adapter.AddressListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseViewBindActivity<AddressListActivityBinding> {

    //type   0:编辑地址  1：订单地址选择
    private int mType;
    /**
     * This same instance is given to the adapter, and getDataList clears and refills it instead of
     * replacing it.
     */
    private List<UserAddressBean> mList = new ArrayList<>();

    private AddressListAdapter mAddressListAdapter;

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", 0);
        setViewClickBtn();
        // Only pull-to-refresh is enabled, because each request returns the whole list.
        mBinding.smartRefresh.setEnableLoadMore(false);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAddressListAdapter = new AddressListAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mAddressListAdapter);
        // Registering edit_btn makes its taps go to the child-click listener instead of the
        // row-click listener.
        mAddressListAdapter.addChildClickViewIds(R.id.edit_btn);
        mAddressListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), AddressAddActivity.class);
                // Passing the row's bean as "data" opens AddressAddActivity in edit mode.
                intent.putExtra("data", mList.get(position));
                startActivityForResult(intent, 2);
            }
        });

        mAddressListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In management mode (type 0) row taps do nothing; edits go through the edit
                // button.
                if (mType == 0)
                    return;
                Intent intent = new Intent();
                // The caller reads the chosen address from the "address" extra.
                intent.putExtra("address", mList.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataList();
            }
        });
    }

    @Override
    protected void initData() {
        getDataList();
    }

    private void setViewClickBtn() {
        mBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View view) {
                // No "data" extra is sent, so AddressAddActivity opens in add mode.
                startActivityForResult(new Intent(AddressListActivity.this, AddressAddActivity.class), 2);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result for code 2, including a cancelled edit, so the list cannot show
        // stale entries.
        if (requestCode == 2) {
            getDataList();
        }
    }

    private void getDataList() {
        EasyHttp.post(this)
                .api(new AddressListApi())
                .request(new HttpCallback<HttpData<List<UserAddressBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<UserAddressBean>> data) {
                        // Cleared before the null check, so a null response ends in the empty
                        // state instead of showing old rows.
                        mList.clear();
                        if (data == null) {
                            hideDialog();
                            setListDataView();
                            return;
                        }
                        if (StringUtil.isListNotEmpty(data.getData())) {
                            mList.addAll(data.getData());
                        }

                        setListDataView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure mList keeps its previous contents, so earlier rows stay
                        // visible with the error toast.
                        super.onFail(e);
                        hideDialog();
                        setListDataView();
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Called at the end of every load path; it keeps list and empty view mutually exclusive and
     * stops the refresh indicator.
     */
    private void setListDataView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.daySentenceEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.daySentenceEmpty.setVisibility(View.VISIBLE);
        }
        mBinding.smartRefresh.finishRefresh();
        mAddressListAdapter.notifyDataSetChanged();
    }
}
