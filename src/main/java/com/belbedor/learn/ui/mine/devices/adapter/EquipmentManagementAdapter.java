/*
 * Renders one device row: the device name as the title, and a web icon only when the name is
 * exactly "H5", otherwise a phone icon. The description either marks the current device in orange
 * or shows the last login time in grey.
 */
package com.belbedor.learn.ui.mine.devices.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.mine.devices.bean.ManagementBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class EquipmentManagementAdapter extends BaseQuickAdapter<ManagementBean, BaseViewHolder> {

    private Context mContext;
    private List<ManagementBean> mList;

    public EquipmentManagementAdapter(Context context, List<ManagementBean> data) {
        super(R.layout.equipment_management_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagementBean bean) {
        holder.setText(R.id.equipment_item_title, !StringUtil.isNullOrEmpty(bean.getDevice_name()) ? bean.getDevice_name() : "");
        if("H5".equals(bean.getDevice_name())){
            holder.setImageResource(R.id.equipment_item_icon, R.drawable.equipment_web_icon);
        }else{
            holder.setImageResource(R.id.equipment_item_icon, R.drawable.equipment_phone_icon);
        }

        // The current device is matched with the activity's reordering rule, and its out button is
        // hidden so it cannot log itself out.
        if(!StringUtil.isNullOrEmpty(bean.getDevice_model()) && bean.getDevice_model().equals(MMKV.mmkvWithID("first").getString("deviceModel", ""))){
            holder.setText(R.id.equipment_item_desc, "本机设备");
            holder.setTextColor(R.id.equipment_item_desc, Color.parseColor("#FA6400"));
            holder.setGone(R.id.equipment_item_out_btn, true);
        }else{
            holder.setText(R.id.equipment_item_desc, !StringUtil.isNullOrEmpty(bean.getCreatetime_text())?"上次登录：" + bean.getCreatetime_text() : "");
            holder.setTextColor(R.id.equipment_item_desc, Color.parseColor("#B4B4B4"));
            // The button is explicitly shown again because recycled row views may still carry a
            // hidden state from the current device's row.
            holder.setGone(R.id.equipment_item_out_btn, false);
        }
    }
}
