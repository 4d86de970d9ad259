/*
 * Backs a ViewPager whose pages can be added, inserted, removed or replaced at runtime. Fragments
 * and their tab titles are kept in two parallel lists indexed by page position. getItemPosition
 * returns POSITION_NONE, so after the lists change and notifyDataSetChanged is called, the pager
 * rebuilds every page from the lists. None of these methods calls notifyDataSetChanged itself.
 */
package com.belbedor.learn.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private FragmentManager mFragmentManager;

    public DynamicFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    /**
     * A location outside 0..size throws from the first add, before the title list changes.
     */
    public void addFragment(int location, Fragment fragment, String title) {
        fragmentList.add(location, fragment);
        titleList.add(location, title);
    }

    /**
     * Out-of-range positions are silently ignored.
     */
    public void removeFragment(int position) {
        if (position >= 0 && position < fragmentList.size()) {
            fragmentList.remove(position);
            titleList.remove(position);
        }
    }

    /**
     * Both sources must be the same length, or getPageTitle fails for pages without a title.
     */
    public void updateFragments(List<Fragment> dataSource, List<String> dataTitle) {
        fragmentList.clear();
        titleList.clear();
        fragmentList.addAll(dataSource);
        titleList.addAll(dataTitle);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    /**
     * Matches on the exact class name, so subclasses of target do not count. Returns the first
     * matching index, or -1 for null or no match.
     */
    public int getFragmentIndex(Class<? extends Fragment> target) {
        if (target == null) return -1;

        for (int i = 0; i < fragmentList.size(); i++) {
            if (target.getName().equals(fragmentList.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
