/*
 * Backs a ViewPager with a list of page fragments and a parallel list of titles kept at matching
 * indexes. Callers change the pages with the add, insert, remove and clear methods, then notify
 * the pager. Because every page reports POSITION_NONE, each notification rebuilds the visible
 * pages from the current lists. getFragmentIndex finds an existing page by its exact class.
 */
package com.belbedor.learn.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page fragments in display order; index i here always pairs with index i in titleList, since
     * every mutator changes both lists at the same index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private final FragmentManager mFragmentManager;

    public VideoPagerAdapter(FragmentManager fm) {
        // Only the page on screen is moved to the resumed state; neighbouring pages the pager
        // keeps alive stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager re-create its current pages on each
        // notifyDataSetChanged, so inserts and removals in the middle show up instead of stale
        // pages at shifted positions.
        return POSITION_NONE;
    }

    /**
     * Fragments are removed through the base adapter, so its cached page at this position is cleared.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The fragment instances stay in mFragments and are added again when their page returns
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            // Replaces the base bundle's saved page-state entry with null, so a restored pager
            // starts its pages without those saved states.
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }


    public void addFragment(Fragment fragment, String title) {
        this.mFragments.add(fragment);
        this.titleList.add(title);
    }
    public void addFragment(int index,Fragment fragment, String title) {
        // An index equal to size() appends; any other out-of-range index adds nothing to either
        // list.
        if (index < 0 || index > mFragments.size()) return;
        this.mFragments.add(index,fragment);
        this.titleList.add(index,title);
    }

    /**
     * 删除指定位置的Fragment
     */
    public void removeFragment(int position) {
        // Out-of-range positions are ignored. No mutator calls notifyDataSetChanged, so callers
        // must, or the pager sees a count that no longer matches.
        if (position < 0 || position >= mFragments.size()) return;
        mFragments.remove(position);
        this.titleList.remove(position);
    }
    /**
     * 清除所有的Fragment
     */
    public void clearFragments() {
        mFragments.clear();
        this.titleList.clear();
    }



    /**
     * 查找 fragmentClass 在当前列表的 index（如果存在）
     */
    public int getFragmentIndex(Class<? extends Fragment> fragmentClass) {
        if (fragmentClass == null) return -1;
        for (int i = 0; i < mFragments.size(); i++) {
            // Compares exact runtime class names, so a subclass does not match; the first match
            // wins, and -1 means no match or a null class.
            if (fragmentClass.getName().equals(mFragments.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }


}
