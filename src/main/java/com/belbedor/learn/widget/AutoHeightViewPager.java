/*
 * Makes a fragment-based ViewPager exactly as tall as its current page. updateHeight stores the
 * position and requests layout, and onMeasure then measures that page's fragment view with
 * unbounded height and forces the pager to that height. Measured heights are remembered by
 * position, so a page whose view is currently gone still gets its last height. Only a
 * FragmentPagerAdapter is handled, and any other adapter leaves the normal ViewPager measuring in
 * place.
 */
package com.belbedor.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 高度随当前页变化的 ViewPager（页为 Fragment）：updateHeight(position) 后按该页内容的高度重新测量。
 */
public class AutoHeightViewPager extends ViewPager {

    /** 已测得的各页高度，下标为页码 */
    private final List<Integer> mHeightList = new ArrayList<>();
    private int mPosition;

    public AutoHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** 换了一组页面后调用：清空已记下的高度，回到第一页 */
    public void initIndexList() {
        mHeightList.clear();
        mPosition = 0;
        requestLayout();
    }

    public void updateHeight(int position) {
        mPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = -1;
        View page = getPageView(mPosition);
        if (page != null) {
            // An UNSPECIFIED height lets the page report its full content height instead of being
            // bounded by the pager's current height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = page.getMeasuredHeight();
            // Pads the list with -1 so that set() at a position beyond its end stays in range. A
            // -1 marks a page that has never been measured.
            while (mHeightList.size() <= mPosition) {
                mHeightList.add(-1);
            }
            mHeightList.set(mPosition, height);
        } else if (mPosition < mHeightList.size()) {
            height = mHeightList.get(mPosition);
        }
        // Zero or -1 (unknown) leaves the parent's height spec untouched.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View getPageView(int position) {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof FragmentPagerAdapter) || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        Fragment fragment = ((FragmentPagerAdapter) adapter).getItem(position);
        // A fragment without a view yields null, and onMeasure then falls back to the remembered
        // height for that position.
        return fragment.getView();
    }
}
