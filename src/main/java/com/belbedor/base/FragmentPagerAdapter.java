/*
 * Fragments and titles live in two parallel lists that always change together at the same index.
 * Positions, ids and the current page all come from these lists, and setPrimaryItem records the
 * page the pager reports as current. The pager itself is only learned in startUpdate; with lazy
 * mode off, its offscreen page limit is raised to the page count.
 */
package com.belbedor.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments with titles. Only the page on screen is resumed,
 * so a BaseFragment loads when first shown. Out of lazy mode, the pager keeps every page.
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();

    private F mShowFragment;
    private ViewPager mViewPager;
    private boolean mLazyMode = true;

    public FragmentPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public FragmentPagerAdapter(FragmentManager manager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds the other pages at STARTED, so BaseFragment
        // setup waits until a page becomes current.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitle.get(position);
    }

    /**
     * Ids follow the fragment object, so a page whose fragment was replaced is made anew.
     */
    @Override
    public long getItemId(int position) {
        return mFragmentSet.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragmentSet.indexOf(object);
        // A fragment no longer listed answers POSITION_NONE so the pager drops its page; listed
        // ones report their current index, so pages can shift after an insert.
        return index == -1 ? POSITION_NONE : index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only reassigned when the current page changes.
        if (getShowFragment() != object) {
            mShowFragment = (F) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        // Lazy settings chosen before the pager is known take effect here.
        if (container instanceof ViewPager) {
            mViewPager = (ViewPager) container;
            refreshLazyMode();
        }
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        addFragment(fragment, title, mFragmentSet.size());
    }

    public void addFragment(F fragment, CharSequence title, int index) {
        // Out-of-range indexes are clamped: with 3 pages, -2 inserts at 0 and 9 appends at 3.
        index = Math.max(0, Math.min(index, mFragmentSet.size()));
        mFragmentSet.add(index, fragment);
        mFragmentTitle.add(index, title);
        notifyDataSetChanged();
        refreshLazyMode();
    }

    public void removeFragment(F fragment) {
        int index = mFragmentSet.indexOf(fragment);
        if (index == -1) {
            return;
        }
        mFragmentSet.remove(index);
        mFragmentTitle.remove(index);
        // The current page is cleared if it was removed; the pager names a new one on its next
        // setPrimaryItem.
        if (mShowFragment == fragment) {
            mShowFragment = null;
        }
        notifyDataSetChanged();
        refreshLazyMode();
    }

    public void removeAllFragment() {
        mFragmentSet.clear();
        mFragmentTitle.clear();
        mShowFragment = null;
        notifyDataSetChanged();
    }

    /**
     * The index of the first fragment of the class, or -1.
     */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        for (int i = 0; i < mFragmentSet.size(); i++) {
            // Class names are compared, so only the exact class matches, not a subclass.
            if (clazz.getName().equals(mFragmentSet.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    public F getShowFragment() {
        return mShowFragment;
    }

    public void setLazyMode(boolean lazy) {
        mLazyMode = lazy;
        refreshLazyMode();
    }

    private void refreshLazyMode() {
        // With lazy mode off and 4 pages the limit becomes 4, so every page stays created; each
        // added page raises it again.
        if (mViewPager != null && !mLazyMode && getCount() > 0) {
            mViewPager.setOffscreenPageLimit(getCount());
        }
    }
}
