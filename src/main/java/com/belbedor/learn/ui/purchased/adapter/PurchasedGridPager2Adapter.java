/*
 * Feeds a ViewPager2 from two index-aligned lists, one of fragments and one of tab titles.
 * addFragment and removeAllFragment change both lists together and then call notifyDataSetChanged.
 * Item ids are the identity hash codes of the fragment instances, and containsItem checks ids
 * against the current list. Tab titles reach SlidingTabLayoutViewPager2 through getPageTitle.
 */
package com.belbedor.learn.ui.purchased.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbedor.learn.widget.SlidingTabLayoutViewPager2;

import java.util.ArrayList;
import java.util.List;

public class PurchasedGridPager2Adapter extends FragmentStateAdapter implements SlidingTabLayoutViewPager2.TitleProvider {

    /**
     * Holds the fragments in page order; index i matches title i in mFragmentTitle.
     */
    private final List<Fragment> mFragmentSet;
    //标题集合
    private final List<CharSequence> mFragmentTitle;

    public PurchasedGridPager2Adapter(@NonNull Fragment fragment) {

        super(fragment);
        mFragmentSet = new ArrayList<>();
        mFragmentTitle = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance stored by addFragment rather than building a new one; a position
        // outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
        return mFragmentSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentSet.size();
    }

    /**
     * Returns the same value as getItemCount.
     */
    public int getCount() {
        return mFragmentSet.size();
    }

    @Override
    public long getItemId(int position) {
        // 以Fragment实例的identityHashCode作为其ID
        return System.identityHashCode(mFragmentSet.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the current fragments linearly, so an id whose fragment was removed by
        // removeAllFragment yields false.
        for (int i = 0; i < mFragmentSet.size(); i++) {
            if (System.identityHashCode(mFragmentSet.get(i)) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitle.get(position);
    }

    /**
     * 添加Fragment
     */
    public void addFragment(Fragment fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        // A null title is stored as an empty string, so getPageTitle never returns null for an
        // added page.
        mFragmentTitle.add(title == null ? "" : title);
        notifyDataSetChanged();
    }

    /**
     * 移除所有Fragment（清空FragmentSet与FragmentTitle列表）
     */
    public void removeAllFragment() {
        mFragmentSet.clear();
        mFragmentTitle.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取该类型Fragment在FragmentSet列表中的位置，未添加时返回-1
     */
    public int getFragmentIndex(Class<? extends Fragment> fragment) {
        if (fragment == null) {
            return -1;
        }
        for (int i = 0; i < mFragmentSet.size(); i++) {
            // Compares exact class names, so a subclass does not match; the first matching index
            // wins.
            if (fragment.getName().equals(mFragmentSet.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    public Fragment getItem(int position) {
        return mFragmentSet.get(position);
    }
}
