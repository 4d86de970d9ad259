/*
 * Binds purchase offers for three kinds of creator quota: storage, transcoding time and activation
 * codes. Each row shows the remaining amount of its kind, the offer's size, unit price and
 * quantity, and a highlighted or plain icon. setCreatorData stores the remaining amounts, and
 * setCreatorCodeType picks which kind is highlighted and rebinds every row.
 */
package com.belbedor.learn.ui.mine.creation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.CreatorAddCodeBean;
import com.belbedor.learn.databean.StringUtil;

import java.util.List;

public class CreatorAddCodeAdapter extends BaseQuickAdapter<CreatorAddCodeBean, BaseViewHolder> {
    private List<CreatorAddCodeBean> mList;
    private Context mContext;
    /**
     * mType is the selected style. Its starting value of -1 matches none of the styles handled in
     * convert, so no row starts highlighted.
     */
    private int mSurplusActivationCodeNum, mType = -1;
    private String mSurplusTranscodingTime, mSurplusStorage;

    public CreatorAddCodeAdapter(Context context, List<CreatorAddCodeBean> list) {
        super(R.layout.creator_add_code_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreatorAddCodeBean item) {
        // Writes a quantity of at least 1 back into the bean, so a zero or negative count is shown
        // and kept as 1.
        if (item.getPayNumber() <= 0) item.setPayNumber(1);
        // Style 1 is storage, 2 is transcoding and 3 is activation codes. A row is highlighted
        // when its style equals mType, so every row of the chosen kind lights up together. Any
        // other style leaves these three views unset.
        switch (item.getStyle()) {
            case 1:
                //存储
                holder.setText(R.id.creator_add_code_item_remaining, "剩余存储：" + (!StringUtil.isNullOrEmpty(mSurplusStorage) ? mSurplusStorage : "0") + "GB");
                holder.setText(R.id.creator_add_code_item_pay_title,item.getNumber() + "GB");
                holder.setImageResource(R.id.creator_add_code_item_bg_icon, mType == item.getStyle() ? R.drawable.creator_add_storage_sel_icon : R.drawable.creator_add_storage_nol_icon);
                break;
            case 2:
                //转码
                holder.setText(R.id.creator_add_code_item_remaining, "剩余转码：" + (!StringUtil.isNullOrEmpty(mSurplusTranscodingTime) ? mSurplusTranscodingTime : "0") + "min");
                holder.setText(R.id.creator_add_code_item_pay_title, item.getNumber() + "min");
                holder.setImageResource(R.id.creator_add_code_item_bg_icon, mType == item.getStyle() ? R.drawable.creator_add_transcoding_sel_icon : R.drawable.creator_add_transcoding_nol_icon);
                break;
            case 3:
                //激活码
                holder.setText(R.id.creator_add_code_item_remaining, "剩余码：" + mSurplusActivationCodeNum + "个");
                holder.setText(R.id.creator_add_code_item_pay_title, item.getNumber() + "个");
                holder.setImageResource(R.id.creator_add_code_item_bg_icon, mType == item.getStyle() ? R.drawable.creator_add_cdk_sel_icon : R.drawable.creator_add_cdk_nol_icon);
                break;
        }

        holder.setImageResource(R.id.creator_add_code_item_icon, mType == item.getStyle() ? R.drawable.creator_add_code_sel_icon : R.drawable.creator_add_code_nol_icon);
        holder.setText(R.id.creator_add_code_item_pay_money, "￥" + item.getUnit_price());
        holder.setText(R.id.creator_add_code_item_pay_num, item.getPayNumber() + "");
    }

    /**
     * Only stores the values. The new amounts appear when rows are next bound, for example after
     * setCreatorCodeType changes the type.
     */
    public void setCreatorData(String storage, String transCodingTime, int activationCodeNum) {
        mSurplusStorage = storage;
        mSurplusTranscodingTime = transCodingTime;
        mSurplusActivationCodeNum = activationCodeNum;
    }

    public void setCreatorCodeType(int type) {
        // Choosing the type that is already selected returns early without rebinding.
        if (mType == type) return;
        mType = type;
        notifyDataSetChanged();
    }
}
