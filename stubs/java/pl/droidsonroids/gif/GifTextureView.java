// Stand-in for pl.droidsonroids.gif.GifTextureView (android-gif-drawable): a plain TextureView, since
// the code only names it as a view type.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Plays nothing and ignores gifSource, unlike the library's view.
 */
public class GifTextureView extends TextureView {

    public GifTextureView(Context context) {
        super(context);
    }

    public GifTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
