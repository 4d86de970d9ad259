/*
 * Binds order rows, each showing the book cover loaded by Glide, the order time, the book name,
 * the amount and the buyer's user ID.
 */
package com.belbedor.learn.ui.mine.creation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.CreateCenterListBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.VoiceTimeUtils;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class CreatorOrderAdapter extends BaseQuickAdapter<CreateCenterListBean.ListBean.DataBean, BaseViewHolder> {
    private List<CreateCenterListBean.ListBean.DataBean> mList;
    private Context mContext;

    public CreatorOrderAdapter(Context context, List<CreateCenterListBean.ListBean.DataBean> list) {
        super(R.layout.createcenter_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreateCenterListBean.ListBean.DataBean item) {
        ImageView view = holder.getView(R.id.siv_avatar);
        // 加载指定的图片
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(item.getBookImage()))
                .into(view);
        // The creation time is narrowed to int with intValue before VoiceTimeUtils turns it into
        // display text.
        holder.setText(R.id.tv_time, "下单时间： " + VoiceTimeUtils.getTimeLongTostr(item.getCreatetime().intValue()));
        holder.setText(R.id.tv_name, item.getBookName());
        // The same book user amount fills both price views, each with a yuan sign in front.
        holder.setText(R.id.tv_jiage_num, "¥" + item.getBookUserAmount());
        holder.setText(R.id.tv_price_all, "¥" + item.getBookUserAmount());
        // The last view shows the user ID with an ID: prefix.
        holder.setText(R.id.tv_beizu, "ID:" + item.getUserId());
    }
}
