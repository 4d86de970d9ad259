/*
 * Fills each row of a commonly-used functions list from a CommonlyUsedEntity: the image comes from
 * the entity's drawable resource id and the label from its name. The stored context and list are
 * not read again here.
 */
package com.belbedor.learn.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.CommonlyUsedEntity;

import java.util.List;

public class MineFunctionAdapter extends BaseQuickAdapter<CommonlyUsedEntity, BaseViewHolder> {

    private Context mContext;
    private List<CommonlyUsedEntity> mList;

    public MineFunctionAdapter(Context context, List<CommonlyUsedEntity> list) {
        super(R.layout.me_commonly_used_item, list);

        this.mContext = context;
        this.mList = list;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommonlyUsedEntity entity) {
        // setImageResource takes a resource id, so getImg must return a drawable id, not an image
        // URL.
        helper.setImageResource(R.id.me_commonly_used_iv, entity.getImg());
        helper.setText(R.id.me_commonly_used_tv, entity.getName());
    }
}
