/*
 * Shows a sentence word by word with a pronunciation score for each word, reusing the input
 * exercise's item layout with a transparent cell background. A word whose score is zero or more
 * gets a score badge and matching text color, and its underline is hidden. A negative score means
 * ungraded, and the word falls back to underlined, position-colored text. setWordShowType switches
 * between showing every word and hiding non-punctuation words behind their hint.
 */
package com.belbedor.learn.ui.listen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.EnWordBean;

import java.util.List;

/**
 * @Describe 词汇打分
 */
public class ListenTextReadWordAdapter extends BaseQuickAdapter<EnWordBean, BaseViewHolder> {
    private final int[] COLORS = new int[]{Color.parseColor("#46D394"), Color.parseColor("#FF9300"), Color.parseColor("#2983F9")};
    private Context mContext;
    private List<EnWordBean> mList;
    /**
     * A value of 1 shows every word as text. Any other value leaves non-punctuation cells empty,
     * with the word as hint.
     */
    private int showWord = 0;

    public ListenTextReadWordAdapter(Context context, List<EnWordBean> list) {
        super(R.layout.listen_practice_input_word_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, EnWordBean itemBean) {
        TextView mItemTv = holder.getView(R.id.listen_practice_input_item_tv);
        ShapeLinearLayout mItemLayout = holder.getView(R.id.listen_practice_input_item_view);
        mItemLayout.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor("#00000000"))
                .setStrokeColor(Color.parseColor("#00000000"))
                .intoBackground();

        if (showWord == 1) {
            mItemTv.setText(itemBean.name);
        } else {
            if (itemBean.isPunctuation()) {
                mItemTv.setText(itemBean.name);
            } else {
                // The text is cleared so the hint shows and a recycled holder does not keep an
                // earlier word.
                mItemTv.setText("");
                mItemTv.setHint(itemBean.name);
            }
        }

        //单词评分
        holder.setText(R.id.listen_practice_input_item_point_text, String.valueOf(itemBean.point));
        //单词
        if (itemBean.point >= 0) {
            // The score bands are: 75 and above uses the green badge, 25 to 74 the yellow badge,
            // and 0 to 24 the red badge. For example, 80 is green, 30 is yellow and 10 is red.
            if (itemBean.point >= 75) {
                //设置背景
                holder.setBackgroundResource(R.id.listen_practice_input_item_point_text, R.drawable.text_green_bg);
                //设置字体
                mItemTv.setTextColor(Color.parseColor("#12BD61"));
            } else if (itemBean.point >= 25) {
                holder.setBackgroundResource(R.id.listen_practice_input_item_point_text, R.drawable.text_yellow_bg);
                mItemTv.setTextColor(Color.parseColor("#FFAD00"));
            } else {
                holder.setBackgroundResource(R.id.listen_practice_input_item_point_text, R.drawable.text_red_bg);
                mItemTv.setTextColor(Color.parseColor("#FF2900"));
            }
            // A scored word shows its badge and drops the underline.
            holder.setGone(R.id.listen_practice_input_item_point_text, false);
            holder.setVisible(R.id.listen_practice_input_item_line, false);
        } else {
            holder.setVisible(R.id.listen_practice_input_item_line, !itemBean.isPunctuation());
            //多彩
            int colorIndex = holder.getLayoutPosition() % COLORS.length;
            mItemTv.setTextColor(itemBean.isPunctuation() ? Color.parseColor("#333333") : COLORS[colorIndex]);
            // Ungraded words hide the badge, so the negative score set into it above is never
            // seen.
            holder.setGone(R.id.listen_practice_input_item_point_text, true);
        }
    }

    /**
     * Only stores the type; it takes effect on the next bind.
     */
    public void setWordShowType(int type) {
        this.showWord = type;
    }
}
