// Stand-in for the Umeng share SDK's UMImage: an image to share, from a resource id, a bitmap or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private final Object image;

    public UMImage(Context context, int resId) {
        super(null);
        image = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        image = bitmap;
    }

    public UMImage(Context context, String url) {
        super(url);
        image = url;
    }
}
