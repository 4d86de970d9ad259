/*
 * Lists the word books of a category in the same row layout as WordBookCollectAdapter: the
 * category name as the title, the word count with a fixed suffix, and a cover loaded by Glide.
 * Unlike that adapter, it reads everything directly from a WordClassifyBean and has no fallback
 * source.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;

import java.util.List;

public class WordStackBookAdapter extends BaseQuickAdapter<WordClassifyBean, BaseViewHolder> {

    private Context mContext;
    private List<WordClassifyBean> mList;

    public WordStackBookAdapter(Context mContext, List<WordClassifyBean> mList) {
        super(R.layout.word_stack_book_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordClassifyBean entity) {
        ShapeImageView shapeImageView = baseViewHolder.getView(R.id.word_stack_book_img);
        // A null or empty name becomes "", so a recycled row never keeps the previous book's
        // title.
        baseViewHolder.setText(R.id.word_stack_book_title,
                entity.getCat_name() != null && !entity.getCat_name() . isEmpty() ? entity.getCat_name() : "");
        baseViewHolder.setText(R.id.word_stack_book_num, entity.getWords_num() + "词");
        // Only a null image switches to the error placeholder. Any other value, including an empty
        // one, is turned into a URL by StringUtil.getHttpImage and passed to Glide.
        if (entity.getImage() != null ) {
            GlideApp.with(mContext).load(StringUtil.getHttpImage(entity.getImage())).into(shapeImageView);
        } else {
            shapeImageView.setImageResource(R.drawable.image_error_ic);
        }
    }
}
