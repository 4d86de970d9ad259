// Stand-in for cc.shinichi.library.view.listener.OnOriginProgressListener (BigImageViewPager): progress of
// loading an original image. The stand-in loads only the given images, so it never reports progress.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View parentView, int progress);

    void finish(View parentView);
}
