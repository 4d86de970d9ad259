/*
 * Thin generic subclass that only forwards its host, an activity or a fragment, to the base
 * FragmentPagerAdapter constructor of the same kind; F bounds the fragment type it holds.
 */
package com.belbedor.learn.widget.tablayout.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belbedor.base.FragmentPagerAdapter;

/**
 * The pager adapter behind a tab layout: titled fragments that are kept once made.
 */
public class TabPagerAdapter<F extends Fragment> extends FragmentPagerAdapter<F> {

    public TabPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    public TabPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
