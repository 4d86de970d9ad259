/*
 * Binds collected word books to rows of the book-item layout that WordStackBookAdapter also uses.
 * Each row gets a title, the word count followed by a fixed suffix, and a cover loaded with Glide,
 * all read from a WordBookCollectBean and its optional book resource.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.word.bean.WordBookCollectBean;

import java.util.List;

public class WordBookCollectAdapter extends BaseQuickAdapter<WordBookCollectBean, BaseViewHolder> {

    private Context mContext;
    private List<WordBookCollectBean> mList;

    public WordBookCollectAdapter(Context mContext, List<WordBookCollectBean> mList) {
        super(R.layout.word_stack_book_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordBookCollectBean entity) {
        ShapeImageView shapeImageView = baseViewHolder.getView(R.id.word_stack_book_img);
        // The record's own name wins; otherwise the resource's category name is used, or "" when
        // there is no resource, so every bind overwrites the title left in a recycled row.
        if (!StringUtil.isNullOrEmpty(entity.getBook_name())) {
            baseViewHolder.setText(R.id.word_stack_book_title, entity.getBook_name());
        } else {
            baseViewHolder.setText(R.id.word_stack_book_title,
                    entity.getBook_res() != null ? entity.getBook_res().getCat_name() : "");
        }
        baseViewHolder.setText(R.id.word_stack_book_num, entity.getAll_num() + "词");
        if (entity.getBook_res() != null) {
            // A non-empty resource image is turned into a URL by StringUtil.getHttpImage;
            // otherwise the record's getImage value goes to Glide unchanged. Without any resource
            // the error placeholder is shown instead.
            GlideApp.with(mContext).load(!StringUtil.isNullOrEmpty(entity.getBook_res().getImage()) ? StringUtil.getHttpImage(entity.getBook_res().getImage()) : entity.getImage()).into(shapeImageView);
        } else {
            shapeImageView.setImageResource(R.drawable.image_error_ic);
        }
    }
}
