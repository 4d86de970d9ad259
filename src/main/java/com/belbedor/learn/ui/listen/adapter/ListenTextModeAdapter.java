/*
 * Renders a list of practice modes, each with a title, a description, and either a tag image
 * loaded through Glide or a text block when the tag is empty. The row whose layout position equals
 * mCheckItem gets the selected fill and stroke. setCheckItem moves that selection and rebinds only
 * the two affected rows.
 */
package com.belbedor.learn.ui.listen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.listen.bean.ListenTextModeBean;

import java.util.List;

public class ListenTextModeAdapter extends BaseQuickAdapter<ListenTextModeBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Selected position; defaults to the first row.
     */
    private int mCheckItem = 0;
    private List<ListenTextModeBean> mList;

    public ListenTextModeAdapter(Context context, List<ListenTextModeBean> list) {
        super(R.layout.listen_text_mode_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, ListenTextModeBean itemBean) {
        ShapeRelativeLayout mView = holder.getView(R.id.listen_text_mode_view);
        ShapeLinearLayout mTextView = holder.getView(R.id.listen_text_mode_text_view);
        ShapeableImageView mImageView = holder.getView(R.id.listen_text_mode_image);

        // A non-empty tag is used as an image path, and the image replaces the text block. An
        // empty tag shows the text block instead.
        if (!StringUtil.isNullOrEmpty(itemBean.getTag())) {
            GlideApp.with(mContext).load(StringUtil.getHttpImage(itemBean.getTag())).into(mImageView);
            mImageView.setVisibility(View.VISIBLE);
            mTextView.setVisibility(View.GONE);
        } else {
            mImageView.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.listen_text_mode_title, itemBean.getTitle());
        holder.setText(R.id.listen_text_mode_desc, itemBean.getDesc());
        // The tag view follows the same empty check; when the tag is empty it is invisible but
        // keeps its space.
        holder.setVisible(R.id.listen_text_mode_tag, !StringUtil.isNullOrEmpty(itemBean.getTag()));
        mView.getShapeDrawableBuilder()
                .setSolidColor(mCheckItem == holder.getLayoutPosition() ? Color.parseColor("#D8D8D8") : Color.parseColor("#F0F0F0"))
                .setStrokeColor(mCheckItem == holder.getLayoutPosition() ? Color.parseColor("#E02020") : Color.parseColor("#F0F0F0"))
                .intoBackground();
    }

    /**
     * Returns early when the row is already selected, which avoids needless rebinds. Otherwise it
     * rebinds the old row to clear its mark and the new row to set it.
     */
    public void setCheckItem(int checkItem) {
        int itemIndex = this.mCheckItem;
        if (itemIndex == checkItem) {
            return;
        }
        this.mCheckItem = checkItem;
        notifyItemChanged(itemIndex);
        notifyItemChanged(mCheckItem);
    }
}
