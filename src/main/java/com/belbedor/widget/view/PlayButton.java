/*
 * Shows a play icon while paused and a pause icon while playing. play() and pause() set the flag
 * and redraw the icon.
 */
package com.belbedor.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Play/pause button: shows the play icon while paused and the pause icon while playing.
 */
public class PlayButton extends AppCompatImageView {

    private boolean mPlaying;

    public PlayButton(Context context) {
        this(context, null);
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Draws the icon once at construction, so a new button shows the play icon before any
        // play() or pause() call.
        refreshIcon();
    }

    public void play() {
        mPlaying = true;
        refreshIcon();
    }

    public void pause() {
        mPlaying = false;
        refreshIcon();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    private void refreshIcon() {
        setImageResource(mPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
