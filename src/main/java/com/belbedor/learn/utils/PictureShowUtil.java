/*
 * Opens a full-screen viewer from the ImagePreview library over a list of image addresses,
 * starting at a given index. Click or drag closes it, and it shows a download button, a line
 * indicator and a placeholder for failed loads. Downloads are saved in a folder named SnowField.
 * The page-change listener does nothing, while the progress listener writes the loading percentage
 * into a circular progress layout with text.
 */
package com.belbedor.learn.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.belbedor.learn.R;

import java.util.List;

public class PictureShowUtil {

    /**
     * position is 0-based and should fall inside datas. The chain configures the instance from
     * getInstance(), and start() ends it by launching the preview with the settings made above.
     */
    public static void imageShow(Context mContext, int position, List<String> datas){
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position) // 从第几张开始查看，从0计数。如果打开图片在0，可忽略
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)// 设置预览图片的加载策略
                .setFolderName("SnowField")// 设置目录名(SD卡Pictures目录下的一个文件夹，用于保存下载后的图片)。不需要可不设置
                .setZoomTransitionDuration(300)// 设置页面跳转动画的duration(毫秒)。不需要可不设置
                .setEnableClickClose(true) // 单击图片是否关闭预览。不需要可不设置
                .setEnableDragClose(true)// 拖动图片是否关闭预览。不需要可不设置
                .setShowCloseButton(false)// 是否显示关闭按钮。不需要可不设置
                .setCloseIconResId(R.drawable.ic_action_close)// 设置关闭按钮图片资源id。不需要可不设置
                .setShowDownButton(true) // 是否显示下载按钮
                .setDownIconResId(R.drawable.icon_download_new)// 设置下载按钮图片资源id。不需要可不设置
                .setShowIndicator(true)// 线条指示器。不需要可不设置
                .setErrorPlaceHolder(R.drawable.load_failed)//设置加载失败占位图，不需要可不设置
                .setImageList(datas)// 设置图片地址
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {

                        // Both views are looked up by id on every progress call, so the layout
                        // picked by PROGRESS_THEME_CIRCLE_TEXT must contain sh_progress_view and
                        // sh_progress_text; progress 42 shows "42%".
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView mProgressText = progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        mProgressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {

                    }
                })
                .start();// 启动开始预览
    }
}
