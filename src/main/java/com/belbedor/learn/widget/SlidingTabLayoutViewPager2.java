/*
 * Only holds the TitleProvider interface, and the private constructor stops instances from being
 * made. An adapter that implements the interface gives one title per page position.
 */
package com.belbedor.learn.widget;

/**
 * The sliding tab strip of a ViewPager2; its pager adapter names the tabs through
 * {@link TitleProvider}.
 */
public final class SlidingTabLayoutViewPager2 {

    private SlidingTabLayoutViewPager2() {
    }

    /** Implemented by a ViewPager2 adapter to give each page's tab title. */
    public interface TitleProvider {

        CharSequence getPageTitle(int position);
    }
}
