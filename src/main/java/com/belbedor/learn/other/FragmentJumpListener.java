/*
 * Implemented by the host; a page calls onFragmentJump to advance.
 */
package com.belbedor.learn.other;

/**
 * Lets a page of a pager ask its host to move on to the next page.
 */
public interface FragmentJumpListener {

    void onFragmentJump();
}
