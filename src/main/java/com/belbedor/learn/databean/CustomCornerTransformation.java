/*
 * Glide bitmap transformation that clips an image to a rounded rectangle with a separate radius
 * for each corner. The constructor turns the radii into pixels once. transform redraws each bitmap
 * through a clip path built from those radii, and updateDiskCacheKey adds the same values to
 * Glide's cache key.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.Arrays;

public class CustomCornerTransformation extends BitmapTransformation {

    private final float[] cornerRadii;

    /**
     * Each radius is multiplied by the screen density and written twice, as the x and y radius of
     * one corner, in the clockwise order Path.addRoundRect reads. For example, density 3 and
     * topLeft 8 put 24 px at indices 0 and 1.
     */
    public CustomCornerTransformation(Context context, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadii = new float[8];
        cornerRadii[0] = cornerRadii[1] = topLeft * density;
        cornerRadii[2] = cornerRadii[3] = topRight * density;
        cornerRadii[4] = cornerRadii[5] = bottomRight * density;
        cornerRadii[6] = cornerRadii[7] = bottomLeft * density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(toTransform, cornerRadii);
    }

    private Bitmap roundCorners(Bitmap bitmap, float[] cornerRadii) {
        if (bitmap == null) {
            return null;
        }

        // The output has the source bitmap's own width and height, and the clip leaves pixels
        // outside the rounded path transparent in the ARGB_8888 copy.
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Path path = new Path();
        final RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return rounded;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The pixel radii are part of the key, so an image cached with other radii is not reused
        // for this one.
        messageDigest.update(("CustomCornerTransformation" + Arrays.toString(cornerRadii)).getBytes());
    }
}
