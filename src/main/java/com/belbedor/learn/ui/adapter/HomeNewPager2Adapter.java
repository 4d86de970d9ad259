/*
 * Supplies a ViewPager2 with fragments that are created up front and held here, each with a tab
 * title. Fragments and titles live in two parallel lists at matching indexes. Every add or remove
 * changes both lists and then calls notifyDataSetChanged. Item ids are the fragments' identity
 * hash codes, which lets FragmentStateAdapter recognize a held fragment after reordering.
 */
package com.belbedor.learn.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbedor.learn.widget.SlidingTabLayoutViewPager2;

import java.util.ArrayList;
import java.util.List;

public class HomeNewPager2Adapter extends FragmentStateAdapter implements SlidingTabLayoutViewPager2.TitleProvider {

    /**
     * Always the same length as mFragmentTitle, because every add, remove and clear changes both
     * lists together.
     */
    private final List<Fragment> mFragmentSet;

    private final List<CharSequence> mFragmentTitle;

    public HomeNewPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
        mFragmentSet = new ArrayList<>();
        mFragmentTitle = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentSet.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragmentSet.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan that recomputes each held fragment's identity hash and compares it with
        // the id. A removed fragment's id no longer matches, so the base adapter can drop its
        // saved state.
        for (int index = 0; index < mFragmentSet.size(); index++) {
            if (System.identityHashCode(mFragmentSet.get(index)) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitle.get(position);
    }

    public int getCount() {
        return mFragmentSet.size();
    }

    public Fragment getItem(int index) {
        return mFragmentSet.get(index);
    }

    public void addFragment(Fragment fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        // A null title is stored as an empty string, so getPageTitle never returns null for a held
        // position.
        mFragmentTitle.add(title == null ? "" : title);

        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment, CharSequence title, int index) {
        // Clamps the index into the range 0 to size. With three fragments, 7 becomes 3 and
        // appends, and -2 becomes 0 and prepends.
        index = Math.max(0, Math.min(index, mFragmentSet.size()));

        mFragmentSet.add(index, fragment);
        mFragmentTitle.add(index, title == null ? "" : title);

        notifyDataSetChanged();
    }

    public void removeFragment(Fragment fragment) {
        int index = mFragmentSet.indexOf(fragment);

        // indexOf returns -1 for a fragment that is not held, which equals NO_POSITION, so an
        // unknown fragment is ignored and nothing is notified.
        if (index != RecyclerView.NO_POSITION) {
            mFragmentSet.remove(index);
            mFragmentTitle.remove(index);

            notifyDataSetChanged();
        }
    }

    public void removeAllFragment() {
        mFragmentSet.clear();
        mFragmentTitle.clear();

        notifyDataSetChanged();
    }

    public int getFragmentIndex(@Nullable Class<? extends Fragment> clazz) {
        if (clazz == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < mFragmentSet.size(); i++) {
            // Matches the exact class name only, so a subclass does not match, and the first of
            // several same-class fragments is returned.
            if (clazz.getName().equals(mFragmentSet.get(i).getClass().getName())) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
