// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable): the real one decodes through a
// native library; this one plays the GIF with android.graphics.Movie, or shows its first frame.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable {
    private final Movie mMovie;
    private final Bitmap mFirstFrame;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean mRunning = true;
    private boolean mRecycled;
    private long mStart = SystemClock.uptimeMillis();
    private long mPausedAt;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = res.openRawResource(id)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        byte[] data = out.toByteArray();
        Movie movie = null;
        try {
            movie = Movie.decodeByteArray(data, 0, data.length);
        } catch (Throwable ignored) {
            // no Movie decoder on this platform: the first frame is shown instead
        }
        mMovie = movie != null && movie.width() > 0 ? movie : null;
        // When Movie cannot decode, BitmapFactory keeps only the first frame, so the drawable
        // never animates. Any image BitmapFactory reads is accepted here, while the library
        // rejects data that is not a GIF.
        mFirstFrame = mMovie == null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        if (mMovie == null && mFirstFrame == null) throw new IOException("not a GIF: resource " + id);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRecycled) return;
        Rect b = getBounds();
        if (mMovie == null) {
            canvas.drawBitmap(mFirstFrame, null, b, mPaint);
            return;
        }
        int duration = mMovie.duration();
        long time = mRunning ? SystemClock.uptimeMillis() - mStart : mPausedAt;
        // The time wraps modulo the duration, so the animation loops forever; the library stops
        // after the GIF's loop count.
        mMovie.setTime(duration > 0 ? (int) (time % duration) : 0);
        canvas.save();
        canvas.translate(b.left, b.top);
        canvas.scale(b.width() / (float) mMovie.width(), b.height() / (float) mMovie.height());
        mMovie.draw(canvas, 0, 0, mPaint);
        canvas.restore();
        if (mRunning && duration > 0) invalidateSelf();
    }

    @Override public int getIntrinsicWidth() { return mMovie != null ? mMovie.width() : mFirstFrame.getWidth(); }
    @Override public int getIntrinsicHeight() { return mMovie != null ? mMovie.height() : mFirstFrame.getHeight(); }
    @Override public void setAlpha(int alpha) { mPaint.setAlpha(alpha); invalidateSelf(); }
    @Override public void setColorFilter(ColorFilter colorFilter) { mPaint.setColorFilter(colorFilter); invalidateSelf(); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    @Override
    public void start() {
        if (mRunning || mRecycled) return;
        mStart = SystemClock.uptimeMillis() - mPausedAt;
        mRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!mRunning) return;
        mPausedAt = SystemClock.uptimeMillis() - mStart;
        mRunning = false;
    }

    @Override public boolean isRunning() { return mRunning; }

    public boolean isPlaying() { return mRunning; }

    public void recycle() {
        stop();
        mRecycled = true;
        if (mFirstFrame != null) mFirstFrame.recycle();
    }
}
