/*
 * Draws one indicator dot per sentence, filling the dot at the current index with a highlight
 * colour and every other dot with a muted one.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeView;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordsSentencesBean;

import java.util.List;

public class WordsCaseDotsAdapter extends BaseQuickAdapter<WordsSentencesBean, BaseViewHolder> {

    private Context mContext;

    private List<WordsSentencesBean> mList;

    /**
     * Starts at 0, so the first dot is highlighted before any call to setItemItem.
     */
    private int mIndexItem = 0;

    public WordsCaseDotsAdapter(Context context, List<WordsSentencesBean> list) {
        super(R.layout.words_case_dots_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordsSentencesBean wordsSentencesBean) {
        ShapeView shapeView = helper.getView(R.id.words_dots_view);
        //点颜色
        shapeView.getShapeDrawableBuilder().setSolidColor(Color.parseColor(mIndexItem == helper.getLayoutPosition() ? "#46D394" : "#C1DED2")).intoBackground();
    }

    /**
     * Stores the index only; dots change once the adapter rebinds them.
     */
    public void setItemItem(int item) {
        this.mIndexItem = item;
    }

}
