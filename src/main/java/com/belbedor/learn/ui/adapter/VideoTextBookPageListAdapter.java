/*
 * Renders one row per text-book page, titled with the English text of the page's first subtitle
 * entry and labelled with a page number taken from the row position.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TextBookBean;

import java.util.List;

public class VideoTextBookPageListAdapter extends BaseQuickAdapter<TextBookBean, BaseViewHolder> {
    private List<TextBookBean> mList;
    private Context mContext;
    private int mItemPosition=-1;
    public VideoTextBookPageListAdapter(Context context, List<TextBookBean> list) {
        super(R.layout.text_book_page_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBookBean item) {
        // Setting an empty string when there are no subtitle entries clears text left from a
        // recycled row.
        if(StringUtil.isListNotEmpty(item.getVtt_list()))
            helper.setText(R.id.text_book_page_list_item_title, item.getVtt_list().get(0).getEn_text());
        else
            helper.setText(R.id.text_book_page_list_item_title, "");
        // Labels count from one: layout position 0 shows "第1页", position 4 shows "第5页".
        helper.setText(R.id.text_book_page_list_item_num,"第"+(helper.getLayoutPosition()+1)+"页");
    }

}
