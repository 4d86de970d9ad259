package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;

import java.util.List;

/**
 * Category tabs. The row at mCheckItem is dark green with white text, the others pale green with dark
 * text.
 */
public class WordStackClassifyAdapter  extends BaseQuickAdapter<WordClassifyBean, BaseViewHolder> {

    private Context mContext;
    private List<WordClassifyBean> mList;
    private int mCheckItem;

    public WordStackClassifyAdapter(Context mContext, List<WordClassifyBean> mList) {
        super(R.layout.word_stack_classify_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordClassifyBean entity) {
        ShapeTextView shapeTextView = baseViewHolder.getView(R.id.word_stack_classify_title);

        shapeTextView.setText(entity.getCat_name() != null && !entity.getCat_name() . isEmpty() ? entity.getCat_name() : "");
        // The fill and the text colour use the same test, so change them together. mCheckItem
        // defaults to 0, so the first tab starts selected.
        shapeTextView.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor(mCheckItem == baseViewHolder.getLayoutPosition() ? "#00CD7D" : "#DBFFF0"))
                .intoBackground();
        shapeTextView.setTextColor(Color.parseColor(mCheckItem == baseViewHolder.getLayoutPosition() ? "#FFFFFF" : "#333333"));
    }

    /**
     * Stores the position only, without refreshing any rows.
     */
    public void setCheckItem(int checkItem) {
        mCheckItem = checkItem;
    }
}
