/*
 * Generic subclass that forwards its host to FragmentStatePagerAdapter and adds no behavior.
 */
package com.belbedor.learn.widget.tablayout.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belbedor.base.FragmentStatePagerAdapter;

/**
 * The pager adapter behind a tab layout for many pages: titled fragments whose pages are destroyed
 * (state kept) when they leave the pager. Only the page on screen is resumed.
 */
public class TabStatePagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter<F> {

    public TabStatePagerAdapter(FragmentActivity activity) {
        // The activity form hands over the activity's support fragment manager rather than the
        // activity itself, while the fragment form passes the fragment straight through.
        super(activity.getSupportFragmentManager());
    }

    public TabStatePagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
