/*
 * Binds share targets, showing each `ShareBean`'s name and icon drawable in a row.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.ShareBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    private Context mContext;
    private List<ShareBean> mList;

    public ShareAdapter(@Nullable Context context, List<ShareBean> list) {
        super(R.layout.share_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareBean shareBean) {
        holder.setText(R.id.tv_share_text,shareBean.getShareName());
        holder.setImageDrawable(R.id.iv_share_image,shareBean.getShareIcon());
    }
}
