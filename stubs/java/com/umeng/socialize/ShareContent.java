// Stand-in for the Umeng share SDK's ShareContent: the media of a share, and its kind.
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareContent {
    public static final int TEXT_STYLE = 0;
    public static final int IMAGE_STYLE = 2;
    public static final int WEB_STYLE = 16;

    public BaseMediaObject mMedia;

    public int getShareType() {
        return mMedia instanceof UMWeb ? WEB_STYLE : mMedia instanceof UMImage ? IMAGE_STYLE : TEXT_STYLE;
    }
}
