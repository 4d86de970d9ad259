/*
 * Binds each purchased VIP course category to a list row. The row shows the category name and an
 * expiry line made of the expiry time plus a suffix; either one is blank when its value is null or
 * empty. Each row's button opens ExchangeListActivity with the entity's id under "itemId". The
 * stored context is what starts that activity.
 */
package com.belbedor.learn.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.BuyCatListApi;
import com.belbedor.learn.ui.activity.ExchangeListActivity;

import java.util.List;

public class MineCourseVipAdapter extends BaseQuickAdapter<BuyCatListApi.Entity, BaseViewHolder> {

    private Context mContext;
    private List<BuyCatListApi.Entity> mList;

    public MineCourseVipAdapter(Context context, List<BuyCatListApi.Entity> list) {
        super(R.layout.me_course_vip_item, list);

        this.mContext = context;
        this.mList = list;
    }


    @Override
    protected void convert(BaseViewHolder helper, BuyCatListApi.Entity dataBean) {
        helper.setText(R.id.me_course_vip_item_title, !StringUtil.isNullOrEmpty(dataBean.getVideo_cat_name()) ? dataBean.getVideo_cat_name() : "");
        helper.setText(R.id.me_course_vip_item_time, !StringUtil.isNullOrEmpty(dataBean.getExpires_time()) ? dataBean.getExpires_time() + "到期" : "");
        // The listener is set again each time a row is bound, so a recycled view opens the entity
        // it currently shows rather than an earlier one.
        helper.getView(R.id.me_course_vip_item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentExchangeList = new Intent(mContext, ExchangeListActivity.class);
                intentExchangeList.putExtra("itemId", dataBean.getId());
                mContext.startActivity(intentExchangeList);
            }
        });
    }
}
