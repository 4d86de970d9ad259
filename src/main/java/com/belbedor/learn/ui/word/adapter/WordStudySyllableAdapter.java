/*
 * Lists IPA symbols as bordered chips, each symbol wrapped in slashes. The chip at the checked
 * position gets a highlight stroke and every other chip gets a muted one.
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

public class WordStudySyllableAdapter extends BaseQuickAdapter<WordIpaBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Layout position that gets the highlight stroke; -1 matches no row, so no chip is highlighted
     * until setCheckItem is called.
     */
    private int mCheckItem = -1;

    private List<WordIpaBean> mList;

    public WordStudySyllableAdapter(Context context, List<WordIpaBean> list) {
        super(R.layout.words_syllable_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordIpaBean wordIpaBean) {
        ShapeLinearLayout layout = helper.getView(R.id.words_syllable_item_view);
        helper.setText(R.id.words_syllable_item_tv, "/" + wordIpaBean.getSymbol() + "/");
        layout.getShapeDrawableBuilder().setStrokeColor(Color.parseColor(mCheckItem == helper.getLayoutPosition() ? "#00CD7D" : "#B5E2D1")).intoBackground();
    }

    /**
     * Only stores the position; visible chips change when the host rebinds them, for example
     * through notifyDataSetChanged.
     */
    public void setCheckItem(int item) {
        mCheckItem = item;
    }

}
