/*
 * Binds each user address into one address_item row, filling a combined address line, the contact
 * name and the phone number. The list passed to the constructor becomes the base adapter's data.
 */
package com.belbedor.learn.ui.mine.data.address.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.UserAddressBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<UserAddressBean, BaseViewHolder> {

    private Context mContext;
    private List<UserAddressBean> mList;

    public AddressListAdapter(Context context, List<UserAddressBean> data) {
        super(R.layout.address_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserAddressBean bean) {
        String province = StringUtil.isNullOrEmpty(bean.getProvince()) ? "" : bean.getProvince();
        String city = StringUtil.isNullOrEmpty(bean.getCity()) ? "" : bean.getCity();
        String distrit = StringUtil.isNullOrEmpty(bean.getDistrict()) ? "" : bean.getDistrict();

        // Missing parts become empty strings, and the city is dropped when it equals the province.
        // For example, province "A", city "A", district "B" and info "C" give "ABC", while city
        // "D" would give "ADBC".
        holder.setText(R.id.address_address, province + (city.equals(province) ? "" : city) + distrit + bean.getInfo());

        holder.setText(R.id.address_name,!StringUtil.isNullOrEmpty(bean.getUsername()) ? bean.getUsername() : "");
        holder.setText(R.id.address_phone, !StringUtil.isNullOrEmpty(bean.getMobile()) ? bean.getMobile() : "");

    }
}
