/*
 * Fragments and titles live in parallel lists that change together at the same index.
 * addFragmentOnly lets a batch be added with one notifyDataSetChanged() afterward. getItemPosition
 * and setPrimaryItem keep the pager's pages and the current-page field in step with the lists.
 */
package com.belbedor.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of fragments with titles; pages that leave the pager are
 * destroyed with their state saved. Only the page on screen is resumed.
 */
public class FragmentStatePagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();
    private F mShowFragment;

    public FragmentStatePagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    protected FragmentStatePagerAdapter(FragmentManager manager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds the other pages at STARTED; outside
        // subclasses only the Fragment constructor is reachable.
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
        // POSITION_NONE for a removed fragment makes the pager destroy its page; kept fragments
        // report their new index.
        return index == -1 ? POSITION_NONE : index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Set on every call, so it names whatever page the pager last made current.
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

    /**
     * Both lists grow together; the public single-argument form always adds a null title.
     */
    private void addFragmentOnly(F fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        mFragmentTitle.add(title);
    }

    public void removeFragment(F fragment) {
        int index = mFragmentSet.indexOf(fragment);
        if (index == -1) {
            return;
        }
        // The same index leaves both lists, so titles stay aligned with fragments.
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
            // Class objects are compared, so only the exact class matches, not a subclass.
            if (clazz == mFragmentSet.get(i).getClass()) {
                return i;
            }
        }
        return -1;
    }
}
