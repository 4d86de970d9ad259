/*
 * Renders category names as selectable chips in a popup list, painting the row whose layout
 * position equals mCheckItem with the highlight fill and shadow. The caller sets that position
 * through setCheckItem and then has to refresh the adapter, because convert reads the field only
 * when a row is rebound.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;

import java.util.List;

public class WordPopupClassifyAdapter extends BaseQuickAdapter<WordClassifyBean, BaseViewHolder> {
    private int mCheckItem;
    private Context mContext;
    private List<WordClassifyBean> mList;

    public WordPopupClassifyAdapter(Context mContext, List<WordClassifyBean> mList) {
        super(R.layout.word_classify_popup_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordClassifyBean classifyBean) {
        ShapeTextView shapeTextView = baseViewHolder.getView(R.id.word_classify_popup_tv);
        shapeTextView.setText(classifyBean.getCat_name());
        // mCheckItem starts at 0, so the first row is highlighted until setCheckItem is called. The
        // fill and the shadow both switch on the same comparison.
        shapeTextView.getShapeDrawableBuilder()
                .setSolidColor(mCheckItem == baseViewHolder.getLayoutPosition() ? Color.parseColor("#DBFFF0") : Color.parseColor("#e3e3e3"))
                .setShadowColor(mCheckItem == baseViewHolder.getLayoutPosition() ? Color.parseColor("#00AC47") : Color.parseColor("#e3e3e3"))
                .intoBackground();
    }

    /**
     * Only stores the index, so rows already on screen keep their old colours until they are
     * rebound. A value that matches no position, such as -1, leaves every row unhighlighted.
     */
    public void setCheckItem(int checkItem) {
        mCheckItem = checkItem;
    }
}
