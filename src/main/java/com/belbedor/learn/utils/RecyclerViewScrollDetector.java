/*
 * A scroll listener that sets mUserScroll when a drag starts and clears it three seconds after the
 * list goes idle, using a Runnable on the main thread. The caller must add the listener to the
 * list; release cancels any pending clear and removes the listener again.
 */
package com.belbedor.learn.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells whether the user is scrolling a list by hand: from the first drag until a short while after
 * the list comes to rest, so automatic scrolling does not pull the list back under the user's finger.
 */
public class RecyclerViewScrollDetector extends RecyclerView.OnScrollListener {

    private static final long SETTLE_DELAY_MS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSettled = () -> mUserScroll = false;
    private RecyclerView mRecyclerView;
    private boolean mUserScroll;

    public RecyclerViewScrollDetector(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A new drag cancels a pending clear, so repeated drags keep the flag set.
            mHandler.removeCallbacks(mSettled);
            mUserScroll = true;
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mUserScroll) {
            mHandler.postDelayed(mSettled, SETTLE_DELAY_MS);
        }
    }

    public boolean isUserScroll() {
        return mUserScroll;
    }

    public void release() {
        mHandler.removeCallbacks(mSettled);
        // The list reference is nulled, so a second release call only removes callbacks again.
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(this);
            mRecyclerView = null;
        }
    }
}
