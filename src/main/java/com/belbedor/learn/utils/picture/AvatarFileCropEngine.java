/*
 * Cuts a centred piece of the picked picture in the set width-to-height ratio and writes it as
 * JPEG at quality 90 to the destination. It reports back through the fragment's onActivityResult,
 * either with the cut's size, offsets and ratio or with the exception as a crop error. Decoding
 * and writing both happen on the calling thread, and the whole picture is decoded at full size.
 */
package com.belbedor.learn.utils.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 裁剪引擎: cuts the largest centred piece of the picked picture with the set aspect ratio and
 * hands it back to the picture selector as its crop result.
 */
public class AvatarFileCropEngine implements CropFileEngine {

    /**
     * These defaults give a square cut. setAspectRatio must be called before onStartCrop for any
     * other shape.
     */
    private float mAspectX = 1;
    private float mAspectY = 1;

    /** Width to height of the cut, e.g. 1 : 0.68 for a background. */
    public void setAspectRatio(int x, float y) {
        mAspectX = x;
        mAspectY = y;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Context context = fragment.requireContext();
        Intent data = new Intent();
        try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                // Decoding returns null for data that is not an image. Throwing here sends that
                // case to the error result below.
                throw new IllegalArgumentException("not an image: " + srcUri);
            }
            int width = source.getWidth();
            // The width is kept full first. For a 1200×800 picture at 1 : 0.68, the height is
            // round(1200 × 0.68) = 816, which exceeds 800, so the height becomes 800 and the width
            // becomes round(800 / 0.68) = 1176.
            int height = Math.round(width * mAspectY / mAspectX);
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = Math.round(height * mAspectX / mAspectY);
            }
            // These offsets centre the cut. In the example above, x = (1200 − 1176) / 2 = 12 and y
            // = 0.
            int x = (source.getWidth() - width) / 2;
            int y = (source.getHeight() - height) / 2;
            Bitmap cut = Bitmap.createBitmap(source, x, y, width, height);
            try (OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x)
                    .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, mAspectX / mAspectY);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (Exception e) {
            // Any failure, including an unreadable source, a non-image or a failed write, goes
            // back as RESULT_CROP_ERROR with the exception in the intent instead of being thrown.
            data.putExtra(Crop.EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
        }
    }
}
