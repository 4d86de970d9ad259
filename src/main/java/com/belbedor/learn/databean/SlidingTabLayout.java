/*
 * Builds one TextView per adapter page inside a horizontal LinearLayout and listens to the pager
 * as its OnPageChangeListener. The pager is the source of truth: a tab click only calls
 * setCurrentItem, and the bold text, the colours and the indicator move when onPageSelected
 * updates mCurrentTab. Tabs are built only in setViewPager, so it must be called before any tab
 * exists, and again if the page count or titles change.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Tab strip over a ViewPager: one tab per page, titled by the adapter's page titles, the current
 * one bold with an indicator under it. Clicking a tab turns the pager to it.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The only direct child of the scroll view; tabs are added in page order, so a child's index
     * equals its page index.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    /**
     * True by default, so tabs respond to clicks until setTabIsClick(false).
     */
    private boolean mTabIsClick = true;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the container to the full width when the tabs together are
        // narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; this turns it on so the indicator gets drawn.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(Color.parseColor("#00B7B6"));
    }

    /** Tabs for the pages of the pager's adapter. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        mViewPager = vp;
        // Removing first keeps a second call with the same pager from registering this listener
        // twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Gives the pager an adapter over these fragments, titled by titles, then tabs for them. Every
     * page the pager keeps is resumed, not only the one on screen.
     */
    @SuppressWarnings("deprecation")
    public void setViewPager(ViewPager vp, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        // The check runs before the adapter is set, so a mismatch leaves the pager untouched; e.g.
        // 3 titles with 2 fragments throws.
        if (titles == null || fragments == null || titles.length != fragments.size()) {
            throw new IllegalStateException("Titles length must be the same as the page count");
        }
        // The anonymous adapter reads the caller's list and array directly rather than copies.
        vp.setAdapter(new FragmentPagerAdapter(fm) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        setViewPager(vp);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** False blocks tab clicks; a blocked click is reported as onTabSelect(-1). */
    public void setTabIsClick(boolean tabIsClick) {
        mTabIsClick = tabIsClick;
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // 12dp in pixels for the current screen density, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title gives an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            // Copied to a final local so each click lambda keeps its own index.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Taken from the pager, so a rebuild keeps whatever page is already showing.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection();
    }

    private void onTabClick(int position) {
        // A blocked click neither moves the pager nor reports the tab's index; -1 only tells the
        // listener that a click happened.
        if (!mTabIsClick) {
            if (mListener != null) mListener.onTabSelect(-1);
            return;
        }
        // Clicking the tab already showing skips setCurrentItem, so no onPageSelected follows,
        // only onTabReselect.
        if (mViewPager.getCurrentItem() == position) {
            if (mListener != null) mListener.onTabReselect(position);
            return;
        }
        // setCurrentItem calls back onPageSelected, which restyles and scrolls, before the
        // listener hears onTabSelect.
        mViewPager.setCurrentItem(position);
        if (mListener != null) mListener.onTabSelect(position);
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            // Only the child at mCurrentTab is styled as selected; if mCurrentTab is past the last
            // tab, none is.
            boolean selected = i == mCurrentTab;
            tab.setTextColor(Color.parseColor(selected ? "#333333" : "#999999"));
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Redraws so onDraw moves the indicator under the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        // With no tab at mCurrentTab, e.g. an empty adapter, no indicator is drawn.
        if (tab == null) return;
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // The bar covers the middle half of the tab, 2dp tall at the bottom edge: a 200 px tab
        // loses 50 px on each side, leaving 100 px.
        float inset = tab.getWidth() / 4f;
        canvas.drawRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
        View tab = mTabsContainer.getChildAt(position);
        // Scrolls so the tab sits in the middle: its left minus half the free width; e.g. a 1080
        // px strip and a 200 px tab at left 900 scrolls to 900 - 440 = 460. Values outside the
        // scroll range are clamped by the scroll view.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
