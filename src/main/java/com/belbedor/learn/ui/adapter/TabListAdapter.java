/*
 * Binds a row of text tabs with one selected tab. `mItemPosition` starts at 0, so the first tab is
 * selected until `setCheckItem` moves it. `convert` chooses text colour, text size and rounded
 * background colour by whether the row's layout position matches the selection. The colour
 * arguments are resource ids resolved through `Context.getColor`, and the sizes are in pixels.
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

public class TabListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * This and the next colour fields, plus the two background fields, hold colour resource ids,
     * not ARGB values.
     */
    private int mSelectColor;
    private int mNormalColor;
    /**
     * Text sizes in pixels, applied with `COMPLEX_UNIT_PX`.
     */
    private float mSelectSize;
    private float mNormalSize;
    private float mRadius;
    private int mSelectBgColor;
    private int mNormalBgColor;
    private int mItemPosition = 0;

    public TabListAdapter(Context context, List<String> list, int selectColor,
                          int normalColor, float selectSize, float normalSize,
                          int selectBgColor, int normalBgColor, float radius) {
        super(R.layout.tab_item_design, list);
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
        ShapeTextView textView = helper.getView(R.id.tv_tab_design_title);
        textView.setText(item);
        textView.setTextColor(mContext.getColor(mItemPosition == helper.getLayoutPosition() ? mSelectColor : mNormalColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mItemPosition == helper.getLayoutPosition() ? mSelectSize : mNormalSize);
        // The shape background is rebuilt on every bind, so a recycled view takes on the correct
        // selected or normal fill and the shared corner radius.
        textView.getShapeDrawableBuilder()
                .setSolidColor(mContext.getColor(mItemPosition == helper.getLayoutPosition() ? mSelectBgColor : mNormalBgColor))
                .setRadius(mRadius)
                .intoBackground();
    }

    public void setCheckItem(int itemPosition) {
        // Reselecting the current tab returns early. Otherwise only the old and new positions are
        // rebound to swap their styling.
        if (itemPosition == mItemPosition) {
            return;
        }
        int oldPosition = mItemPosition;
        mItemPosition = itemPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(mItemPosition);
    }
}
