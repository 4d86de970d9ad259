package com.belbedor.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments with titles; pages that leave the pager are
 * destroyed with their state saved. Only the page on screen is resumed.
 */
public class FragmentStatePagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();

    public FragmentStatePagerAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragmentSet.indexOf(object);
        return index == -1 ? POSITION_NONE : index;
    }

    public void addFragment(F fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        mFragmentTitle.add(title);
        notifyDataSetChanged();
    }

    public void removeAllFragment() {
        mFragmentSet.clear();
        mFragmentTitle.clear();
        notifyDataSetChanged();
    }
}
