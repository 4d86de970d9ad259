/*
 * Binds each word book to a card showing the total, mastered and in-progress counts, two circular
 * progress views that share the total as their maximum, the book and category names, a single tip
 * with the child count, and a background image sized from the screen width. An edit flag, set
 * through setEditView, decides whether the selection icon shows. Outside edit mode, each bound
 * book's check flag is cleared.
 */
package com.belbedor.learn.ui.listen.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.listen.bean.ListenWordBookBean;
import com.belbedor.learn.widget.CircleProgressView;
import com.belbedor.learn.widget.TipsView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 听练词汇图书
 */
public class ListenTextWordAdapter extends BaseQuickAdapter<ListenWordBookBean, BaseViewHolder> {
    private Context mContext;
    private List<ListenWordBookBean> mList;
    private boolean isEdit = false;
    private int mScreenWidth;

    public ListenTextWordAdapter(Context context, List<ListenWordBookBean> list, int mScreenWidth) {
        super(R.layout.listen_text_word_item, list);
        this.mContext = context;
        this.mList = list;
        this.mScreenWidth = mScreenWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, ListenWordBookBean itemBean) {
        AppCompatImageView mImageView = holder.getView(R.id.listen_word_bg_icon);
        TipsView mTipsView = holder.getView(R.id.listen_word_item_tips);
        CircleProgressView pView1 = holder.getView(R.id.listen_word_book_one_progress);
        CircleProgressView pView2 = holder.getView(R.id.listen_word_book_two_progress);

        // In-progress words are the total minus the mastered words, floored at zero. For example,
        // 50 total with 20 mastered gives 30, and 10 total with 12 mastered gives 0.
        int learnWord = itemBean.getWords_num() - itemBean.getMaster_words_num();
        int study = Math.max(learnWord, 0);
        holder.setText(R.id.listen_word_total_tv, "总" + itemBean.getWords_num());
        holder.setText(R.id.listen_word_master_tv, "已掌握" + itemBean.getMaster_words_num());
        holder.setText(R.id.listen_word_study_tv, "学习中" + study);
        // Both rings use the total as their maximum, so each shows its count as a share of the
        // whole book.
        pView1.setProgressMax(itemBean.getWords_num());
        pView2.setProgressMax(itemBean.getWords_num());
        pView1.setProgress(study);
        pView2.setProgress(itemBean.getMaster_words_num());

        holder.setText(R.id.listen_word_book_title, itemBean.getBook_name());
        // The book name is set in two separate views of the layout.
        holder.setText(R.id.listen_word_item_title, itemBean.getBook_name());

        holder.setText(R.id.listen_word_chapter_title, itemBean.getTwo_cat_name());

        // Built fresh on every bind so a recycled card does not keep another book's tip.
        List<String> tips = new ArrayList<>();
        tips.add(0, "共" + itemBean.getChild_num() + "篇");
        mTipsView.setTips(tips);

        // The image height is 1.22 times the stored width, truncated to int, so 300 gives 366 px.
        // These new FrameLayout params replace any set in the XML.
        mImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 1.22)));

        // Edit mode shows the icon for the book's check state. Outside edit mode, the check is
        // cleared on each book as it is rebound.
        if (isEdit) {
            holder.setImageResource(R.id.listen_word_item_del_icon, itemBean.isCheck() ? R.drawable.listen_del_item_sel_icon : R.drawable.listen_del_item_nol_icon);
            holder.setGone(R.id.listen_word_item_del_icon, false);
        } else {
            itemBean.setCheck(false);
            holder.setGone(R.id.listen_word_item_del_icon, true);
        }
    }

    public void setEditView(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
