/*
 * Shows the devices logged in under one user account and lets the user log any other device out.
 * initView wires each row's out button to setOutEquipment, and initData opens a loading dialog
 * before starting two independent requests. One request fills the max-login banner and the other
 * loads the device list. A successful logout reloads the list, and the list callbacks close the
 * dialog. The activity and its adapter share mList, so every refresh mutates that list in place
 * and then notifies the adapter.
 */
package com.belbedor.learn.ui.mine.devices;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.EquipmentManagementActivityBinding;
import com.belbedor.learn.http.api.EquipmentManagementListApi;
import com.belbedor.learn.http.api.EquipmentManagementOutApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.mine.devices.adapter.EquipmentManagementAdapter;
import com.belbedor.learn.ui.mine.devices.bean.ManagementBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class EquipmentManagementActivity extends BaseViewBindActivity<EquipmentManagementActivityBinding> {

    /**
     * The adapter holds this same list object, so it is cleared and refilled but never reassigned.
     */
    private List<ManagementBean> mList = new ArrayList<>();
    private EquipmentManagementAdapter mEquipmentManagementAdapter;

    /**
     * Comes from the "userId" intent extra, defaults to 0 when absent, and is sent unchanged with
     * every list request.
     */
    private long mUserId;

    @Override
    protected void initView() {
        mUserId = getIntent().getLongExtra("userId", 0 /*default value*/);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEquipmentManagementAdapter = new EquipmentManagementAdapter(getContext(), mList);
        mBinding.recyclerView.setAdapter(mEquipmentManagementAdapter);

        // Only taps on a row's out button reach the child click listener below.
        mEquipmentManagementAdapter.addChildClickViewIds(R.id.equipment_item_out_btn);
        mEquipmentManagementAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                 // The position indexes mList directly, which is valid because the adapter's data
                 // is this same list.
                 setOutEquipment(mList.get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is closed only by the device-list callbacks; the text request never touches
        // it.
        showDialog();
        getTextData();
        getDataList();
    }

    //获取文本信息
    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {

                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> result) {
                        // The banner is shown only when entity data arrives. A failed request
                        // leaves its visibility as it was.
                        if (result != null && result.getData() != null) {
                            mBinding.appManagementMaxNumTitle.setText("同账号可以保持" + result.getData().getLogin_max_num() + "台设备同时登录");
                            mBinding.appManagementMaxNumTitle.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.appManagementMaxNumTitle.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    private void getDataList() {
        EasyHttp.post(this)
                .api(new EquipmentManagementListApi()
                        .setData(mUserId))
                .request(new OnHttpListener<HttpData<List<ManagementBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<ManagementBean>> result) {
                        // The list is cleared before the null check, so a null result still
                        // empties the screen.
                        mList.clear();
                        if (result == null) {
                            hideDialog();
                            mEquipmentManagementAdapter.notifyDataSetChanged();
                            return;
                        }
                        if (StringUtil.isListNotEmpty(result.getData())) {

                            // The items are reordered first so the current device sits at the top.
                            mList.addAll(setCollectionsList(result.getData()));
                        }
                        mEquipmentManagementAdapter.notifyDataSetChanged();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtil.show(getContext(),e.getMessage());
                    }
                });
    }

    //把本机设备放到首位
    private List<ManagementBean> setCollectionsList(List<ManagementBean> data){
        List<ManagementBean> collectionsList = new ArrayList<>();
        for(int i = 0; i < data.size(); i++){
            // The current device is the entry whose non-empty model equals the "deviceModel" value
            // in the MMKV instance "first". That value defaults to "" when missing, and the
            // adapter uses the same rule.
            if(!StringUtil.isNullOrEmpty(data.get(i).getDevice_model()) && data.get(i).getDevice_model().equals(MMKV.mmkvWithID("first").getString("deviceModel", ""))){
                collectionsList.add(data.get(i));
            }
        }
        if(StringUtil.isListNotEmpty(collectionsList)){
            // For example, [A, B(local), C] becomes [B, A, C]. The server's list itself is mutated
            // and then returned.
            data.removeAll(collectionsList);
            data.addAll(0, collectionsList);
        }
        return data;
    }

    //设备下线
    private void setOutEquipment(int id){
        // Takes the server id of the tapped device. On success the list is reloaded so the device
        // drops out, and that reload hides the dialog.
        EasyHttp.post(this)
                .api(new EquipmentManagementOutApi()
                        .setData(id))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        getDataList();

                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtil.show(getContext(),e.getMessage());
                    }
                });
    }
}
