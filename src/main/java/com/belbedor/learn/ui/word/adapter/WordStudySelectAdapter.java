/*
 * Shows the answer options of a word quiz and colours them once an answer is picked. Each option's
 * text is its getChinese strings joined by spaces. mCheckItem stays -1 until setCheckItem records
 * the tapped position. After that, every correct option gets the right icon and fill, the tapped
 * wrong option gets the wrong icon and fill, and the rest keep the neutral fill.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordOptionsBean;

import java.util.List;

public class WordStudySelectAdapter extends BaseQuickAdapter<WordOptionsBean, BaseViewHolder> {

    private Context mContext;
    private List<WordOptionsBean> mList;
    private int mCheckItem = -1;


    public WordStudySelectAdapter(Context mContext, List<WordOptionsBean> mList) {
        super(R.layout.word_select_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Only stores the tapped position. The caller refreshes the adapter afterwards so that convert
     * reveals the result on every row.
     */
    public void setCheckItem(int checkItem) {
        mCheckItem = checkItem;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordOptionsBean optionsBean) {
        ShapeTextView itemTv = baseViewHolder.getView(R.id.word_select_item_title);
        StringBuilder builder = new StringBuilder();
        // Each entry is followed by a space, so ["a","b"] becomes "a b " with a trailing space. A
        // null or empty list leaves the text empty.
        if (optionsBean.getChinese() != null && optionsBean.getChinese() . size()>0) {
            for (int i=0; i<optionsBean.getChinese() . size(); i++) {
                builder.append(optionsBean.getChinese() . get(i) + " ");
            }
        }
        itemTv.setText(builder.toString());
        // The icon is hidden and the text colour reset on every bind, before the branches below,
        // so a recycled row does not keep an earlier result's icon or white text.
        baseViewHolder.setGone(R.id.word_select_item_img, true);
        itemTv.setTextColor(Color.parseColor("#333333"));
        if (mCheckItem != -1) {
            // The correct option is revealed whichever row was tapped. So tapping a wrong option
            // shows the wrong mark on that row and the right mark on the answer at the same time.
            if (optionsBean.isRightFlg()) {
                itemTv.setTextColor(Color.parseColor("#FFFFFF"));
                itemTv.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#46D394"))
                        .intoBackground();
                baseViewHolder.setGone(R.id.word_select_item_img, false);
                baseViewHolder.setImageResource(R.id.word_select_item_img, R.drawable.word_select_right_icon);
            } else if (mCheckItem == baseViewHolder.getLayoutPosition() && !optionsBean.isRightFlg()) {
                itemTv.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#E5884A"))
                        .intoBackground();
                baseViewHolder.setGone(R.id.word_select_item_img, false);
                baseViewHolder.setImageResource(R.id.word_select_item_img, R.drawable.word_select_wrong_icon);
            } else {
                itemTv.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#F3FFFA"))
                        .intoBackground();
            }
        } else {
            itemTv.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#F3FFFA"))
                    .intoBackground();
        }
    }
}
