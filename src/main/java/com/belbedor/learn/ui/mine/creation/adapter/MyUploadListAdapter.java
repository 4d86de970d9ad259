/*
 * Binds a user's uploaded books: cover, title, author, vocabulary count, play count and chapter
 * count. Each row also has a check mark that appears only in edit mode. The mark shows each book's
 * own isCheck flag, while setEditView toggles its visibility for every row at once.
 */
package com.belbedor.learn.ui.mine.creation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class MyUploadListAdapter extends BaseQuickAdapter<CreationBookBean, BaseViewHolder> {
    private List<CreationBookBean> mList;
    private Context mContext;
    /**
     * Edit mode flag. It starts false, so check marks stay hidden until setEditView(true) is
     * called.
     */
    private boolean isEdit = false;

    public MyUploadListAdapter(Context context, List<CreationBookBean> list) {
        super(R.layout.my_upload_list_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreationBookBean item) {
        ImageView view = holder.getView(R.id.my_upload_item_icon);
        // 加载指定的图片
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(item.getBanner_image()))
                .into(view);
        holder.setText(R.id.my_upload_item_title, !StringUtil.isNullOrEmpty(item.getBook_name()) ? item.getBook_name() : "");
        holder.setText(R.id.my_upload_item_author, !StringUtil.isNullOrEmpty(item.getAuthor_name()) ? item.getAuthor_name() : "");
        // A null or empty word stock shows as 0 after the vocabulary label.
        holder.setText(R.id.my_upload_item_words_num, "词汇量" + (!StringUtil.isNullOrEmpty(item.getWord_stock()) ? item.getWord_stock() : "0"));
        // Counts above 100000 are divided by 10000 and shown with a W suffix. A count of exactly
        // 100000 or less is shown in full.
        holder.setText(R.id.my_upload_item_play_num, "\uD83D\uDD25" + (item.getPlay_num() > 100000 ? (item.getPlay_num() / 10000) + "W" : item.getPlay_num()) + "播放");
        holder.setText(R.id.my_upload_item_chapter_num, "共" + item.getChapter_num() + "篇");
        holder.setImageResource(R.id.my_upload_item_check_icon, item.isCheck() ? R.drawable.account_switch_add_sel_icon : R.drawable.account_switch_add_nol_icon);
        holder.setGone(R.id.my_upload_item_check_icon, !isEdit);
    }

    /**
     * Shows or hides the rows' check marks and rebinds every row.
     */
    public void setEditView(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
}
