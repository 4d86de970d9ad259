/*
 * Lays out tappable rectangles over a scaled image from boxes given in the data's original pixel
 * size, and tracks which one is selected. addRectViews scales each box's size and turns its
 * coordinates into margins, inflating one item view per box, then updateTabStyles paints the
 * selected box and shows its parse button. Taps on a box set mCurrentTab and notify
 * OnRectClickListener; callers can also set the selection with setCurrentTab or setPlayItemView
 * and redraw with setNotifyView. Each item's child index equals its list position, which the click
 * handlers and updateTabStyles rely on.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.TextBookVttBean;
import com.belbedor.learn.utils.MMKVUtils;

import java.util.List;

/**
 * 矩形的自定义ViewGroup布局，
 * 支持点击事件区域裁切定义所在区域
 */


public class RectFrameLayout extends FrameLayout {

    private Context mContext;

    private OnRectClickListener mOnRectClickListener;
    private int mCurrentTab = -1;           //记录当前的点击位置
    private int mTabCount;                  //View计数

    public RectFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public RectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void setOnRectClickListener(OnRectClickListener onRectClickListener) {
        this.mOnRectClickListener = onRectClickListener;
    }

    /**
     * width and height are the displayed size, jsonWidth and jsonHeight the size the box data
     * refers to; a zero source size or an empty list returns early and keeps the current views.
     * mCurrentTab is not reset here.
     */
    public void addRectViews(List<TextBookVttBean> list, int width, int height, int jsonWidth, int jsonHeight) {
        if (jsonWidth == 0 || jsonHeight == 0 || list.isEmpty()) {
            return;
        }
        //根据系列图的宽高跟原始数据的宽高对比，得出矩形显示框的倍率
        float widthScale = width / (float) jsonWidth;
        float heightScale = height / (float) jsonHeight;
        // Old views are removed first so that child index i matches list index i.
        removeAllViews();
        mTabCount = list.size();
        for (int i = 0; i < mTabCount; i++) {
            View view = inflate(mContext, R.layout.rect_linear_item, null);
            addChildView(i, list.get(i), view, widthScale, heightScale);
        }
        updateTabStyles();
    }

    /*跟新选项卡的实心index*/

    private void updateTabStyles() {
        // Walks mTabCount children, which addRectViews set to the number it added; only the item
        // at mCurrentTab gets the selected background, and -1 selects none.
        for (int i = 0; i < mTabCount; i++) {
            View view = getChildAt(i);

            TextView rectParseView = view.findViewById(R.id.rect_parse_view);
            TextView rect_parse_btn = view.findViewById(R.id.rect_parse_btn);
            if (rectParseView != null) {
                // The parse button shows only on the selected item and only while the MMKV boolean
                // isAnalysisShow is false.
                rect_parse_btn.setVisibility(i == mCurrentTab && !MMKVUtils.INSTANCE.getBoolean("isAnalysisShow") ? VISIBLE : GONE);
                rectParseView.setBackgroundResource(i == mCurrentTab ? R.drawable.shape_text_book_line_sel_stroke5_bg : R.drawable.shape_text_book_line_nol_stroke5_bg);
            }

        }
    }


    private void addChildView(int i, TextBookVttBean textBookVttBean, View itemView, float widthScale, float heightScale) {
        TextView rectParseView = itemView.findViewById(R.id.rect_parse_view);
        TextView rect_parse_btn = itemView.findViewById(R.id.rect_parse_btn);

        //计算矩形的缩放率
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) (textBookVttBean.getWidth() * widthScale), (int) (textBookVttBean.getHeight() * heightScale));
        rectParseView.setLayoutParams(params1);
        //设置点击监听，上层通知解析事件
        rectParseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection and restyling happen only when a listener is set.
                if (mOnRectClickListener != null) {
                    mCurrentTab = i;
                    mOnRectClickListener.onRectViewClicked(i);
                    updateTabStyles();
                }
            }
        });
        rect_parse_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRectClickListener != null) {
                    mOnRectClickListener.onParseViewClicked(i);
                }
            }
        });
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
        // Coordinates are either "x,y" or one number. For "40,60" with widthScale 1.5 and
        // heightScale 2 the margins round to 60 and 120; a single number is used for both margins.
        // Text that is not numeric throws NumberFormatException.
        if (textBookVttBean.getLeft_coordinates().contains(",")) {
            String[] split = textBookVttBean.getLeft_coordinates().split(",");
            params2.leftMargin = (int) Math.round(Double.parseDouble(split[0]) * widthScale);
            params2.topMargin = (int) Math.round(Double.parseDouble(split[1]) * heightScale);
        } else {
            params2.leftMargin = (int) Math.round(Double.parseDouble(textBookVttBean.getLeft_coordinates()) * widthScale);
            params2.topMargin = (int) Math.round(Double.parseDouble(textBookVttBean.getLeft_coordinates()) * heightScale);
        }
        itemView.setLayoutParams(params2);
        addView(itemView);
    }

    /*设置选中*/
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
    }

    public int getSelectPosition() {
        return mCurrentTab;
    }

    /*直接设置选中*/
    public void setPlayItemView(int currentTab) {
        // Skips restyling when that item is already selected.
        if (currentTab == mCurrentTab) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    /*直接刷新*/
    public void setNotifyView() {
        updateTabStyles();
    }

    public interface OnRectClickListener {
        void onRectViewClicked(int position);

        void onParseViewClicked(int position);
    }
}
