/*
 * Feeds a ViewPager2 with fragments and tab titles kept in two parallel lists, so the sliding tab
 * layout can read each page's title by position. Fragments are either added one at a time or
 * replaced all at once, and both paths call notifyDataSetChanged. Item ids combine each fragment's
 * hash with a version counter, so after a full replacement containsItem rejects the old ids and
 * the pager removes those fragments.
 */
package com.belbedor.learn.widget.tablayout.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbedor.learn.widget.SlidingTabLayoutViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewpager2的适配器
 */
public class TabPager2Adapter extends FragmentStateAdapter implements SlidingTabLayoutViewPager2.TitleProvider {

    private final List<Fragment> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();
    /**
     * Added to every item id and raised only by replaceAllFragment.
     */
    private long mDataVersion;

    public TabPager2Adapter(Fragment fragment) {
        super(fragment);
    }

    public TabPager2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new fragment.
        return mFragmentSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentSet.size();
    }

    /**
     * id 包含数据版本号, 替换全部 fragment 后旧的 id 不再被 containsItem 认可,
     * 旧的 fragment 因此会被移除.
     */
    @Override
    public long getItemId(int position) {
        // Example: a fragment whose hash is 100 gets id 100 at version 0, and the same fragment
        // gets id 101 after one replacement.
        return mFragmentSet.get(position).hashCode() + mDataVersion;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Recomputes each current id in a linear scan, so lookup cost grows with the number of
        // pages.
        for (int i = 0; i < mFragmentSet.size(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // May return null when a page was added without a title.
        return mFragmentTitle.get(position);
    }

    public void addFragment(Fragment fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(Fragment fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        mFragmentTitle.add(title);
        notifyDataSetChanged();
    }

    /**
     * 替换所有fragment
     */
    public void replaceAllFragment(List<Fragment> fragments, List<CharSequence> titles) {
        mFragmentSet.clear();
        mFragmentTitle.clear();

        if (fragments != null && !fragments.isEmpty()) {
            mFragmentSet.addAll(fragments);

            // Padding with nulls keeps both lists the same length.
            if (titles == null || titles.size() != fragments.size()) {//无titles或fragments与titles数量不一致 titles数组填充null
                for (int i = 0; i < fragments.size(); i++) {
                    mFragmentTitle.add(null);
                }
            } else {//fragments与titles长度一致
                mFragmentTitle.addAll(titles);
            }
        }

        // The version still rises when the new list is null or empty.
        mDataVersion++;
        notifyDataSetChanged();
    }

    /**
     * 获取fragment
     */
    public Fragment getItem(int position) {
        return mFragmentSet.get(position);
    }
}
