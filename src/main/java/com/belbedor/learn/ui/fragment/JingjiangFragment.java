/*
 * Shows the textbook image for one chapter in a zoomable PhotoView and lets the user save it to
 * the device. getDetail fetches the chapter, caches its name and image URL, and loads the image.
 * Tapping the text view checks storage permission first and downloads the cached image only once
 * permission is granted. A chapter-switch event replaces the chapter id and fetches again. The
 * chapter id lives in a static field, so newInstance, the server response and switch events all
 * write one value that every instance of this class reads.
 */
package com.belbedor.learn.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.TitleBarFragment;
import com.belbedor.learn.databean.DonwloadSaveImg;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class JingjiangFragment extends TitleBarFragment<AppActivity> {
    /**
     * Static, so it holds the last value written by any instance or by newInstance.
     */
    private static int book_chapter_id;
    private PhotoView iv_jiaocai;
    private String Path_d = "";
    private String mChapterName,mChapterImage;

    public static JingjiangFragment newInstance(int id) {
        // The id is set before the fragment exists, and getDetail reads it later.
        book_chapter_id = id;
        return new JingjiangFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jingjiang_fragment;
    }

    @Override
    protected void initView() {
        iv_jiaocai = findViewById(R.id.iv_jiaocai);
        TextView textView = findViewById(R.id.tv_text);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download works from mChapterImage and mChapterName, which only a successful
                // getDetail fills.
                checkPermissionAndDownLoad();
            }
        });
    }

    @Override
    protected void initData() {
        getDetail();
    }

    /*获取章节教材图片*/
    public void getDetail() {
        EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(book_chapter_id,1))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> result) {
                        if (result != null && result.getData() != null) {
                            VideoYuanwenApi.Data detail = result.getData();
                            // The id returned by the server replaces the requested one, so later
                            // requests use it.
                            book_chapter_id = result.getData().getId();
                            mChapterName = detail.getChapter_name();
                            // The converted URL is cached for the download and used to load the
                            // image.
                            String textbook_image = StringUtil.getHttpImage(detail.getTextbook_image());
                            mChapterImage = textbook_image;
                            // requireContext throws when the fragment is not attached, so the
                            // image is loaded only while it is added.
                            if (isAdded()){
                                GlideApp.with(requireContext())
                                        .load(mChapterImage)
                                        .into(iv_jiaocai);
                            }
                            Path_d = textbook_image;

                        } else {
                            // Shown when the response or its data is null.
                            ToastUtils.show("网络异常，请稍后重试");
                        }
                    }
                });
    }

    private void checkPermissionAndDownLoad() {
        // Nothing can be saved before getDetail has cached an image URL.
        if (StringUtil.isNullOrEmpty(mChapterImage)){
            ToastUtils.show("图片获取异常");
            return;
        }
        boolean granted = XXPermissions.isGranted(requireContext(), Permission.Group.STORAGE);
        // When permission is missing the download waits for the request callback instead of
        // running now.
        if (!granted) {
            setRequestPermissions();
            return;
        }
        DonwloadSaveImg.donwloadImg(requireContext(), mChapterImage,mChapterName,1);
    }

    private void setRequestPermissions() {
        // 申请存储权限
        XXPermissions.with(requireContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Partial grants do not start the download; the user is asked again for
                        // storage access.
                        if (allGranted) {
                            DonwloadSaveImg.donwloadImg(requireContext(),mChapterImage,mChapterName,1);
                        } else {
                            toast("请授权APP文件存储权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        super.onDenied(permissions, doNotAskAgain);
                        toast("请授权APP文件存储权限");
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*切换章节时接收事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SwitchChaptersEvent event) {
        if (event == null){
            return;
        }
        // The new chapter id is stored before the reload so getDetail requests that chapter.
        book_chapter_id = event.getChapterId();
        setRefreshData();
    }

    private void setRefreshData() {
        // A null image view means initView has not run yet, so no request is sent.
        if (iv_jiaocai == null ){
            return;
        }
        getDetail();
    }
}
