/*
 * Fans the Lebo SDK's single new-player listener out to any number of listeners. The first
 * getInstance call builds the singleton, and its constructor installs one SDK listener that loops
 * over the list for each of the eleven callbacks, passing the arguments through unchanged. Because
 * the list is copy-on-write, listeners can be added or removed from any thread, even inside a
 * callback, without disturbing a loop already running. A listener removed during a dispatch may
 * still receive that one event.
 */
package com.belbedor.learn.utils.lebo;

import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Lebo casting: the SDK takes one player listener, so this registers one that passes every event on
 * to each listener added here.
 */
public class CastManager {

    private static CastManager sInstance;
    /**
     * Adding and removing are rare while iteration happens on every player event, which suits a
     * copy-on-write list. Each loop works on a snapshot of the list.
     */
    private final CopyOnWriteArrayList<INewPlayerListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * Synchronized so that two threads calling it first at the same moment cannot each build an
     * instance and each install an SDK listener.
     */
    public static synchronized CastManager getInstance() {
        if (sInstance == null) {
            sInstance = new CastManager();
        }
        return sInstance;
    }

    private CastManager() {
        // Runs once, when the singleton is built. The SDK takes one listener here, so another call
        // to setNewPlayListener would replace this one and stop all dispatch through the list.
        LelinkSourceSDK.getInstance().setNewPlayListener(new INewPlayerListener() {
            @Override
            public void onLoading(CastBean castBean) {
                for (INewPlayerListener l : mListeners) l.onLoading(castBean);
            }

            @Override
            public void onStart(CastBean castBean) {
                for (INewPlayerListener l : mListeners) l.onStart(castBean);
            }

            @Override
            public void onPause(CastBean castBean) {
                for (INewPlayerListener l : mListeners) l.onPause(castBean);
            }

            @Override
            public void onCompletion(CastBean castBean, int type) {
                for (INewPlayerListener l : mListeners) l.onCompletion(castBean, type);
            }

            @Override
            public void onStop(CastBean castBean) {
                for (INewPlayerListener l : mListeners) l.onStop(castBean);
            }

            @Override
            public void onSeekComplete(CastBean castBean, int position) {
                for (INewPlayerListener l : mListeners) l.onSeekComplete(castBean, position);
            }

            @Override
            public void onInfo(CastBean castBean, int what, int extra) {
                for (INewPlayerListener l : mListeners) l.onInfo(castBean, what, extra);
            }

            @Override
            public void onInfo(CastBean castBean, int what, String data) {
                for (INewPlayerListener l : mListeners) l.onInfo(castBean, what, data);
            }

            @Override
            public void onError(CastBean castBean, int what, int extra) {
                for (INewPlayerListener l : mListeners) l.onError(castBean, what, extra);
            }

            @Override
            public void onVolumeChanged(CastBean castBean, float percent) {
                for (INewPlayerListener l : mListeners) l.onVolumeChanged(castBean, percent);
            }

            @Override
            public void onPositionUpdate(CastBean castBean, long duration, long position) {
                for (INewPlayerListener l : mListeners) l.onPositionUpdate(castBean, duration, position);
            }
        });
    }

    public void addPlayerListener(INewPlayerListener listener) {
        // addIfAbsent compares with equals, so adding the same listener twice still delivers each
        // event to it once.
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(INewPlayerListener listener) {
        // Removing a listener that was never added does nothing.
        mListeners.remove(listener);
    }
}
