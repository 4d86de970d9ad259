/*
 * Binds word chips for a tab strip that pages with load-more. The chip at the checked position is
 * larger and highlighted, and at the cover position the chip text is hidden while an image is
 * shown. Both positions are plain fields set from outside and read on each bind, so they take
 * effect only when rows rebind.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.adapter.utils.CustomLoadMoreView;
import com.belbedor.learn.ui.word.bean.WordsBean;

import java.util.List;

public class WordsDetailsTabAdapter extends BaseQuickAdapter<WordsBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    private int mCheckItem = -1;

    /**
     * Position whose chip is hidden and replaced by the image; -1 covers no row.
     */
    private int mCoverItem = -1;

    private List<WordsBean> mList;

    public WordsDetailsTabAdapter(Context mContext, List<WordsBean> list) {
        super(R.layout.words_details_tab_item, list);
        // Installs the custom footer the load-more module shows while paging.
        getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordsBean wordsBean) {

        ShapeTextView shapeTextView = helper.getView(R.id.words_details_tab_tv);

        //如果 new_words_id 为空的话 则按照 id 处理
        if (wordsBean.getNew_words_id() == 0) {
            // The bean itself is changed, so once a row has been bound its new_words_id equals its
            // id if it was 0; rows never bound keep 0.
            wordsBean.setNew_words_id(wordsBean.getId());
        }

        shapeTextView.setText(wordsBean.getWords());
        shapeTextView.getShapeDrawableBuilder().setSolidColor(Color.parseColor(mCheckItem == helper.getLayoutPosition() ? "#DBFFF0" : "#DCDFDD")).intoBackground();
        shapeTextView.setTextColor(Color.parseColor(mCheckItem == helper.getLayoutPosition() ? "#00AC47" : "#8A8A8A"));
        // Checked chip text is 12sp, others 10sp.
        shapeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCheckItem == helper.getLayoutPosition() ? 12 : 10);

        // INVISIBLE rather than GONE keeps the chip's space in the layout.
        shapeTextView.setVisibility(mCoverItem == helper.getLayoutPosition() ? View.INVISIBLE : View.VISIBLE);
        shapeTextView.setVisibility(mCoverItem != helper.getLayoutPosition() ? View.VISIBLE : View.INVISIBLE);

        helper.setVisible(R.id.words_details_tab_img, mCoverItem == helper.getLayoutPosition());
    }

    public void setCheckItem(int item) {
        mCheckItem = item;
    }

    public void setCoverItem(int item) {
        mCoverItem = item;
    }
}
