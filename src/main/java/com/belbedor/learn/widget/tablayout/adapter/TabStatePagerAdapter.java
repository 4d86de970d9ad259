package com.belbedor.learn.widget.tablayout.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager adapter behind a tab layout for many pages: titled fragments whose pages are destroyed
 * (state kept) when they leave the pager. Only the page on screen is resumed.
 */
public class TabStatePagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();
    private F mShowFragment;

    public TabStatePagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public TabStatePagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    private TabStatePagerAdapter(FragmentManager manager) {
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

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = mFragmentSet.indexOf(object);
        return index == -1 ? POSITION_NONE : index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mShowFragment = (F) object;
        super.setPrimaryItem(container, position, object);
    }

    public F getShowFragment() {
        return mShowFragment;
    }

    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        addFragmentOnly(fragment, title);
        notifyDataSetChanged();
    }

    /** Adds a page without telling the pager; notifyDataSetChanged() once after a batch. */
    public void addFragmentOnly(F fragment) {
        addFragmentOnly(fragment, null);
    }

    private void addFragmentOnly(F fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        mFragmentTitle.add(title);
    }

    public void removeFragment(F fragment) {
        int index = mFragmentSet.indexOf(fragment);
        if (index == -1) {
            return;
        }
        mFragmentSet.remove(index);
        mFragmentTitle.remove(index);
        if (mShowFragment == fragment) {
            mShowFragment = null;
        }
        notifyDataSetChanged();
    }

    public void removeAllFragment() {
        mFragmentSet.clear();
        mFragmentTitle.clear();
        mShowFragment = null;
        notifyDataSetChanged();
    }

    /** The index of the first fragment of the class, or -1. */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        for (int i = 0; i < mFragmentSet.size(); i++) {
            if (clazz == mFragmentSet.get(i).getClass()) {
                return i;
            }
        }
        return -1;
    }
}
