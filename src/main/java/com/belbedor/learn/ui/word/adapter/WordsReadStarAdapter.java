/*
 * Draws a fixed row of five star images whose filled count follows a score given to setStarNum.
 * For each bound position, convert compares the score with a threshold tied to that position and
 * picks the selected or the normal icon. The strings passed to the constructor become the adapter
 * data, but convert never reads them. getItemCount always reports five, so the row length does not
 * depend on the array.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;

import java.util.Arrays;

public class WordsReadStarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private int mStarScore = 0;

    public WordsReadStarAdapter(Context context, String[] list) {
        super(R.layout.words_read_star_item, Arrays.asList(list));
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Position p is filled when the score is above the threshold for slots 0 to p. For
        // example, score 65 is above 60, so positions 0 to 3 are filled and position 4 is not.
        // Score 15 fills only position 0. A score of 10 or less fills none. The comparisons are
        // strict, so score 80 fills four stars, not five. A score of 100, or any score above 80,
        // fills all five.
        if (mStarScore == 100) {
            helper.setImageResource(R.id.words_read_star_img, R.drawable.words_read_score_sel_icon);
        } else if (mStarScore > 80 && helper.getLayoutPosition() < 5) {
            helper.setImageResource(R.id.words_read_star_img, R.drawable.words_read_score_sel_icon);
        } else if (mStarScore > 60 && helper.getLayoutPosition() < 4) {
            helper.setImageResource(R.id.words_read_star_img, R.drawable.words_read_score_sel_icon);
        } else if (mStarScore > 40 && helper.getLayoutPosition() < 3) {
            helper.setImageResource(R.id.words_read_star_img, R.drawable.words_read_score_sel_icon);
        } else if (mStarScore > 20 && helper.getLayoutPosition() < 2) {
            helper.setImageResource(R.id.words_read_star_img, R.drawable.words_read_score_sel_icon);
        } else if (mStarScore > 10 && helper.getLayoutPosition() < 1) {
            helper.setImageResource(R.id.words_read_star_img, R.drawable.words_read_score_sel_icon);
        } else {
            helper.setImageResource(R.id.words_read_star_img, R.drawable.words_read_score_nol_icon);
        }

    }

    /**
     * Only stores the score. Stars that are already bound keep their icons until the adapter
     * rebinds them, for example after notifyDataSetChanged.
     */
    public void setStarNum(int starScore) {
        mStarScore = starScore;
    }

    @Override
    public int getItemCount() {
        // Fixed at five, whatever list was given to the constructor.
        return 5;
    }
}
