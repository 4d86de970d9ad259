/*
 * Shows reading results for each symbol: the score, the read symbol and the IPA symbol in slashes.
 * The read symbol's colour alternates with row parity, and the score's text and badge background
 * share one colour picked from bands of ten.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordIpaBean;

import java.util.List;

public class WordsReadResultAdapter extends BaseQuickAdapter<WordIpaBean, BaseViewHolder> {

    private Context mContext;

    private List<WordIpaBean> mList;

    public WordsReadResultAdapter(Context context, List<WordIpaBean> list) {
        super(R.layout.words_read_result_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordIpaBean wordIpaBean) {
        ShapeLinearLayout layout = helper.getView(R.id.words_read_result_num_view);
        // Adding "" turns the int score into text for setText.
        helper.setText(R.id.words_read_result_num, "" + wordIpaBean.getReadNum());
        helper.setText(R.id.words_read_result_name, wordIpaBean.getReadSymbol());
        helper.setText(R.id.words_read_result_ipa, "/" + wordIpaBean.getSymbol() + "/");
        // Even positions (0, 2, ...) get the first colour and odd ones the second.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.setTextColor(R.id.words_read_result_name, Color.parseColor("#42A5F5"));
        } else {
            helper.setTextColor(R.id.words_read_result_name, Color.parseColor("#F91524"));
        }
        // Bands are checked from lowest upward, so a score lands in the first band it is under: 25
        // fails "< 20" and takes the "< 30" colour, and any negative score takes this first one.
        if (wordIpaBean.getReadNum() < 20) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#D8D8D8"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#D8D8D8")).intoBackground();
        } else if (wordIpaBean.getReadNum() < 30) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#ECD38E"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#ECD38E")).intoBackground();
        } else if (wordIpaBean.getReadNum() < 40) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#F7B500"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F7B500")).intoBackground();
        } else if (wordIpaBean.getReadNum() < 50) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#E5884A"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E5884A")).intoBackground();
        } else if (wordIpaBean.getReadNum() < 60) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#E1732B"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E1732B")).intoBackground();
        } else if (wordIpaBean.getReadNum() < 70) {
            // The 60–69 and 70–79 bands use the same colour.
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#8ED4AE"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#8ED4AE")).intoBackground();
        } else if (wordIpaBean.getReadNum() < 80) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#8ED4AE"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#8ED4AE")).intoBackground();
        } else if (wordIpaBean.getReadNum() < 90) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#73E2A6"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#73E2A6")).intoBackground();
        } else if (wordIpaBean.getReadNum() < 100) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#4BDD8E"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#4BDD8E")).intoBackground();
        } else if (wordIpaBean.getReadNum() == 100) {
            helper.setTextColor(R.id.words_read_result_num, Color.parseColor("#27DB7A"));
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#27DB7A")).intoBackground();
        }

    }
}
