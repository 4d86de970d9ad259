/*
 * Binds a row of text tags with one selected tag, styled the same way as the tab list but with its
 * own item layout. `mItemPosition` starts at 0, so the first tag is selected. Colour arguments are
 * colour resource ids resolved through `Context.getColor`. Sizes are in pixels, and `setCheckItem`
 * rebinds only the two rows whose selection changed.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;

import java.util.List;

public class TagListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mList;
    private int mSelectColor;
    private int mNormalColor;
    private float mSelectSize;
    private float mNormalSize;
    private float mRadius;
    /**
     * Background colour resource ids for the selected and normal states, passed through `getColor`
     * in `convert`.
     */
    private int mSelectBgColor;
    private int mNormalBgColor;
    private int mItemPosition = 0;

    public TagListAdapter(Context context, List<String> list, int selectColor,
                          int normalColor, float selectSize, float normalSize,
                          int selectBgColor, int normalBgColor, float radius) {
        super(R.layout.tag_item_design, list);
        this.mContext = context;
        this.mList = list;
        this.mSelectColor = selectColor;
        this.mNormalColor = normalColor;
        this.mSelectBgColor = selectBgColor;
        this.mNormalBgColor = normalBgColor;
        this.mSelectSize = selectSize;
        this.mNormalSize = normalSize;
        this.mRadius = radius;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The tag layout reuses the `tv_tab_design_title` view id.
        ShapeTextView textView = helper.getView(R.id.tv_tab_design_title);
        textView.setText(item);
        textView.setTextColor(mContext.getColor(mItemPosition == helper.getLayoutPosition() ? mSelectColor : mNormalColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mItemPosition == helper.getLayoutPosition() ? mSelectSize : mNormalSize);
        // The rounded background is rebuilt on each bind, so a recycled view drops the fill left
        // from its previous position.
        textView.getShapeDrawableBuilder()
                .setSolidColor(mContext.getColor(mItemPosition == helper.getLayoutPosition() ? mSelectBgColor : mNormalBgColor))
                .setRadius(mRadius)
                .intoBackground();
    }

    public void setCheckItem(int itemPosition) {
        // Selecting the current tag again does nothing. Otherwise the old and new rows are
        // notified so both redraw with their new styling.
        if (itemPosition == mItemPosition) {
            return;
        }
        int oldPosition = mItemPosition;
        mItemPosition = itemPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mItemPosition);
    }
}
