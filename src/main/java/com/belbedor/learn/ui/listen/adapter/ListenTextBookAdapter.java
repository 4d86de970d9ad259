/*
 * Binds each book entity to a card showing its title, play count, word count, description, learned
 * and unlearned chapter counts, a cover loaded through Glide, and a row of tips that starts with
 * the chapter total. The card height comes from the screen width passed to the constructor. An
 * edit flag, set through setEditView, decides whether the delete selection icon shows. The setter
 * does not notify the adapter, so a change appears only when rows are bound again.
 */
package com.belbedor.learn.ui.listen.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.widget.TipsView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 听练点读图书
 */
public class ListenTextBookAdapter extends BaseQuickAdapter<UserBookListApi.Entity, BaseViewHolder> {
    private Context mContext;
    private List<UserBookListApi.Entity> mList;
    private boolean isEdit = false;
    /**
     * Width that the card height is scaled from on every bind.
     */
    private int mScreenWidth;

    public ListenTextBookAdapter(Context context, List<UserBookListApi.Entity> list, int mScreenWidth) {
        super(R.layout.listen_text_book_item, list);
        this.mContext = context;
        this.mList = list;
        this.mScreenWidth = mScreenWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBookListApi.Entity itemBean) {
        CardView mCardView = holder.getView(R.id.listen_book_item_image_view);
        TipsView mTipsView = holder.getView(R.id.listen_book_item_tips);
        AppCompatImageView mImageView = holder.getView(R.id.listen_book_item_image);

        holder.setText(R.id.listen_book_item_title, itemBean.getBook_name());
        // The play count is made invisible but keeps its space when it is zero or less
        // (setVisible). The word count below is removed from the layout when it is zero or less
        // (setGone).
        holder.setVisible(R.id.listen_book_item_play_count, itemBean.getPlay_num() > 0);
        holder.setText(R.id.listen_book_item_play_count, "🔥" + itemBean.getPlay_num() + "播放");
        holder.setText(R.id.listen_book_item_ch_count, "词汇量：" + itemBean.getWord_stock());
        holder.setGone(R.id.listen_book_item_ch_count, itemBean.getWord_stock() <= 0);

        holder.setText(R.id.listen_book_item_content, itemBean.getContent());
        // The unlearned count is chapter_num minus study_chapter_num. For example, 12 chapters
        // with 5 studied shows 5 learned and 7 unlearned.
        holder.setText(R.id.listen_book_item_total_data, "已学：" + itemBean.getStudy_chapter_num() + "篇      未学：" + (itemBean.getChapter_num() - itemBean.getStudy_chapter_num()) + "篇");

        // The card height is 1.4 times the stored width, truncated to int, so a width of 300 gives
        // 420 px. These new params replace any layout params set in the XML.
        mCardView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 1.4)));

        GlideApp.with(mContext).load(StringUtil.getHttpImage(itemBean.getBanner_image())).into(mImageView);

        // Tips are rebuilt on every bind so a recycled holder never keeps another book's tips, and
        // the chapter total is always the first entry.
        List<String> tips = new ArrayList<>();
        tips.add(0, "共" + itemBean.getChapter_num() + "篇");
        if (!StringUtil.isListNotEmpty(itemBean.getSuitable_arr())) {
            for (int i = 0; i < itemBean.getSuitable_arr().size(); i++) {
                // Blank suitability labels are skipped.
                if (!StringUtil.isNullOrEmpty(itemBean.getSuitable_arr().get(i))) {
                    tips.add(itemBean.getSuitable_arr().get(i));
                }
            }
        }
        mTipsView.setTips(tips);
        // In edit mode the icon follows the entity's check flag. Outside edit mode the flag is
        // cleared, so rebinding after leaving edit mode resets the selection on every row that is
        // shown.
        if (isEdit) {
            holder.setImageResource(R.id.listen_book_item_del_icon, itemBean.isCheck() ? R.drawable.listen_del_item_sel_icon : R.drawable.listen_del_item_nol_icon);
            holder.setGone(R.id.listen_book_item_del_icon, false);
        } else {
            itemBean.setCheck(false);
            holder.setGone(R.id.listen_book_item_del_icon, true);
        }
    }

    public void setEditView(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
