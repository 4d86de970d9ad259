// Stand-in for cc.shinichi.library.ImagePreview (BigImageViewPager): the settings of a full-screen image
// preview, which start() opens in ImagePreviewActivity.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {
    /** The progress layout with a ring and a percentage (no origin images are loaded here). */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = 0;
    private static final ImagePreview INSTANCE = new ImagePreview();

    public enum LoadStrategy { Default, AlwaysThumb, AlwaysOrigin, NetworkAuto, Auto }

    private Context mContext;
    private int mIndex;
    private LoadStrategy mLoadStrategy = LoadStrategy.Default;
    private String mFolderName = "Download";
    private int mZoomTransitionDuration = 200;
    private boolean mEnableClickClose = true;
    private boolean mEnableDragClose;
    private boolean mShowCloseButton;
    private int mCloseIconResId;
    private boolean mShowDownButton = true;
    private int mDownIconResId;
    private boolean mShowIndicator = true;
    private int mErrorPlaceHolder;
    private List<String> mImageList = new ArrayList<>();
    private OnBigImagePageChangeListener mPageChangeListener;
    private int mProgressLayoutId;
    private OnOriginProgressListener mProgressListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) { mContext = context; return this; }
    public ImagePreview setIndex(int index) { mIndex = index; return this; }
    /**
     * The strategy is stored but never read in this stub, so it changes nothing. In the library it
     * decides between thumbnail and origin images.
     */
    public ImagePreview setLoadStrategy(LoadStrategy strategy) { mLoadStrategy = strategy; return this; }
    public ImagePreview setFolderName(String folderName) { mFolderName = folderName; return this; }
    public ImagePreview setZoomTransitionDuration(int duration) { mZoomTransitionDuration = duration; return this; }
    public ImagePreview setEnableClickClose(boolean enable) { mEnableClickClose = enable; return this; }
    /**
     * This is stored but never read here, so dragging never closes the preview, unlike the
     * library, where this option enables drag-to-close.
     */
    public ImagePreview setEnableDragClose(boolean enable) { mEnableDragClose = enable; return this; }
    public ImagePreview setShowCloseButton(boolean show) { mShowCloseButton = show; return this; }
    public ImagePreview setCloseIconResId(int resId) { mCloseIconResId = resId; return this; }
    public ImagePreview setShowDownButton(boolean show) { mShowDownButton = show; return this; }
    public ImagePreview setDownIconResId(int resId) { mDownIconResId = resId; return this; }
    public ImagePreview setShowIndicator(boolean show) { mShowIndicator = show; return this; }
    public ImagePreview setErrorPlaceHolder(int resId) { mErrorPlaceHolder = resId; return this; }
    public ImagePreview setImageList(List<String> imageList) { mImageList = imageList; return this; }
    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener l) { mPageChangeListener = l; return this; }

    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        mProgressLayoutId = progressLayoutId;
        mProgressListener = listener;
        return this;
    }

    public int getIndex() { return mIndex; }
    public String getFolderName() { return mFolderName; }
    public boolean isEnableClickClose() { return mEnableClickClose; }
    public boolean isShowCloseButton() { return mShowCloseButton; }
    public int getCloseIconResId() { return mCloseIconResId; }
    public boolean isShowDownButton() { return mShowDownButton; }
    public int getDownIconResId() { return mDownIconResId; }
    public boolean isShowIndicator() { return mShowIndicator; }
    public int getErrorPlaceHolder() { return mErrorPlaceHolder; }
    public List<String> getImageList() { return mImageList; }
    public OnBigImagePageChangeListener getBigImagePageChangeListener() { return mPageChangeListener; }

    public void start() {
        if (mContext == null) throw new IllegalStateException("ImagePreview needs setContext()");
        if (mImageList == null || mImageList.isEmpty()) throw new IllegalStateException("ImagePreview needs setImageList()");
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        if (!(mContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
