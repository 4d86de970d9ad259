/*
 * Lists the phonics segments of a word on the study screen. Each row shows the letters and,
 * between slashes, the sound symbol, and one row can be highlighted. checkItem starts at -1, so no
 * row is highlighted until setCheckItem gives a position and the rows are rebound.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.word.bean.WordLetterSplitBean;

import java.util.List;

public class WordStudyNatureAdapter extends BaseQuickAdapter<WordLetterSplitBean, BaseViewHolder> {

    private Context mContext;
    private List<WordLetterSplitBean> mList;
    private int checkItem = -1;

    public WordStudyNatureAdapter(Context mContext, List<WordLetterSplitBean> list) {
        super(R.layout.word_study_nature_item, list);
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordLetterSplitBean entity) {
        ShapeLinearLayout shapeLinearLayout = baseViewHolder.getView(R.id.word_study_nature_item_view);
        // The original letters from getWordsLetterOld are preferred when present; otherwise the
        // current letters are shown.
        baseViewHolder.setText(R.id.word_study_nature_item_letter, !StringUtil.isNullOrEmpty(entity.getWordsLetterOld()) ? entity.getWordsLetterOld() : entity.getWordsLetter());
        // The segment colour is used only when it starts with '#'. Null, empty or other strings
        // give the default dark text.
        baseViewHolder.setTextColor(R.id.word_study_nature_item_letter, Color.parseColor(!StringUtil.isNullOrEmpty(entity.getWordsSymbolColor()) && entity.getWordsSymbolColor().startsWith("#") ? entity.getWordsSymbolColor() : "#333333"));
        // The symbol is chosen in this order: the display symbol if it is non-empty, else the
        // stored symbol, unless that is the literal "empty", which gives a blank pair of slashes.
        // Example: a null display symbol and a stored "ei" give "/ei/".
        if (entity.getLetterSymbolShow() != null && !entity.getLetterSymbolShow().isEmpty()) {
            baseViewHolder.setText(R.id.word_study_nature_item_ipa, "/" + entity.getLetterSymbolShow() + "/");
        } else {
            if (!entity.getLetterSymbol().equals("empty")) {
                baseViewHolder.setText(R.id.word_study_nature_item_ipa, "/" + entity.getLetterSymbol() + "/");
            } else {
                baseViewHolder.setText(R.id.word_study_nature_item_ipa, "/ /");
            }
        }
        // Rows that are not highlighted get a fully transparent fill rather than keeping their old
        // background, so a recycled row that was highlighted is cleared.
        shapeLinearLayout.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor(checkItem == baseViewHolder.getLayoutPosition() ? "#B5E2D1" : "#00000000"))
                .intoBackground();
    }

    public void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
    }
}
