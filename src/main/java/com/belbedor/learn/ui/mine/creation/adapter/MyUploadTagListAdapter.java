/*
 * Binds MyUploadBean items into the same row layout as the uploaded book list, but sets only the
 * title text. A null or empty name shows as a blank title, and the layout's other views keep what
 * they were inflated with.
 */
package com.belbedor.learn.ui.mine.creation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.mine.creation.bean.MyUploadBean;

import java.util.List;

public class MyUploadTagListAdapter extends BaseQuickAdapter<MyUploadBean, BaseViewHolder> {
    private List<MyUploadBean> mList;
    private Context mContext;

    public MyUploadTagListAdapter(Context context, List<MyUploadBean> list) {
        super(R.layout.my_upload_list_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyUploadBean item) {
        holder.setText(R.id.my_upload_item_title, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
    }
}
