/*
 * Binds category names into popup list rows and gives the category whose id equals the id passed
 * at construction a different text color from the rest.
 */
package com.belbedor.learn.ui.listen.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;

import java.util.List;

/**
 * 听力词汇列表分组适配器
 **/
public class ListenTextWordUnitAdapter extends BaseQuickAdapter<WordClassifyBean, BaseViewHolder> {
    private  Context mContext;
    /**
     * Set at construction and never changed, so the highlighted category changes only when a new
     * adapter is built.
     */
    private  int mItemId;
    private  List<WordClassifyBean> mList;

    public ListenTextWordUnitAdapter(Context context, List<WordClassifyBean> data,int itemId) {
        super(R.layout.words_list_popup_item,data);
        mContext = context;
        mList = data;
        mItemId = itemId;
    }

    @Override
    protected void convert(final BaseViewHolder holder, WordClassifyBean wordClassifyBean) {
        holder.setText(R.id.words_list_popup_tv, wordClassifyBean.getCat_name());
        // Example: with mItemId 7, the row whose getId() is 7 gets "#46D394" and every other row
        // gets "#333333".
        holder.setTextColor(R.id.words_list_popup_tv, Color.parseColor(mItemId == wordClassifyBean.getId()?"#46D394":"#333333"));
    }
}
