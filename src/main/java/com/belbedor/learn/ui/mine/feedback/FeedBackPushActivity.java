/*
 * Collects a feedback report: a problem type from a grid loaded from the server, required text, an
 * optional contact number and up to six picked images, then submits it through a chain of uploads.
 * On submit, a type name containing 投屏 first zips local log folders on a background thread. The
 * chain then runs log upload → image upload → feedback post. Each step skips ahead when it has
 * nothing to send. The fields mDlnaLogUrlPath and mPushImages carry upload results into the final
 * post, and every path that ends the chain hides the loading dialog. The title bar's right button
 * lazily fetches support contact data and shows it in a popup.
 */
package com.belbedor.learn.ui.mine.feedback;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.FeedbackPushActivityBinding;
import com.belbedor.learn.http.api.FeedBackStyleApi;
import com.belbedor.learn.http.api.FeedbackApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.UpDateImageApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.mine.feedback.adapter.FeedBackStyleAdapter;
import com.belbedor.learn.ui.mine.feedback.bean.FeedBackStyleBean;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.RecentFolderUtil;
import com.belbedor.learn.utils.ZipUtils;
import com.belbedor.learn.utils.picture.GlideEngine;
import com.belbedor.learn.widget.imageGrid.NinePhotoChoiceView;
import com.belbedor.learn.widget.imageGrid.bean.ImageBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  意见反馈上报
 */
public class FeedBackPushActivity extends BaseViewBindActivity<FeedbackPushActivityBinding> {

    /**
     * Images picked for the report, shared with the NinePhotoChoiceView through setDataList; its
     * size also caps how many more the picker may return.
     */
    private List<ImageBean> mList = new ArrayList<>();
    private FeedBackStyleAdapter mFeedBackStyleAdapter;
    /**
     * Backing list handed to mFeedBackStyleAdapter; getStyleData refills it in place and notifies
     * the adapter, so the adapter's reference stays valid.
     */
    private List<FeedBackStyleBean> mStyle = new ArrayList<>();
    /**
     * 反馈建议类型
     */
    private String mSuggestStyle;

    /**
     * 图片地址
     */
    private String mPushImages;

    /**
     * Support contact data, null until getTextData succeeds; it is cached so later taps open the
     * popup without another request.
     */
    private TextDataApi.Entity mAppData;

    /**
     * Path of the combined log archive, set only when the final compression succeeds; a non-empty
     * value triggers the log upload and the zip folder cleanup in onDestroy.
     */
    private String mDlnaLogPath;
    /**
     * Comma-joined URLs returned by the log upload; it stays null when no log was uploaded, and
     * setPushData then sends an empty string.
     */
    private String mDlnaLogUrlPath;
    /**
     * Working folder for the log archives, the SD card log dir plus "zip/".
     */
    private String mDlnaLogFile;

    @Override
    protected void initView() {

        // 日志压缩目录，存在则先清空
        mDlnaLogFile = FileUtils.getSdCardLogDir(getContext()) + "zip/";
        // setFileToZip writes fixed file names here and includes any archive that exists, so
        // leftovers from an earlier run must be removed first or they could be bundled again.
        File file = new File(mDlnaLogFile);
        if (file.exists()) {
            FileUtils.deleteFolderFile(mDlnaLogFile);
        }

        mBinding.titleBarBtn.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // On the first tap the data is fetched, and getTextData opens the popup itself on
                // success, so one tap is enough unless the request fails.
                if (mAppData == null) {
                    getTextData();
                    return;
                }
                setServicePhoneDialog();
            }
        });

        mBinding.feedBackTypeRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mFeedBackStyleAdapter = new FeedBackStyleAdapter(getContext(), mStyle);
        mBinding.feedBackTypeRv.setAdapter(mFeedBackStyleAdapter);
        mFeedBackStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The chosen type's name is what gets submitted, and it decides whether logs are
                // zipped.
                mSuggestStyle = mStyle.get(position).getName();
                mFeedBackStyleAdapter.setItemItem(position);
            }
        });

        mBinding.recyclerView.setDataList(mList);
        mBinding.recyclerView.setOnRecyclerViewClickListener(new NinePhotoChoiceView.OnRecyclerViewClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
            }

            @Override
            public void onItemDeleteClickListener(View view, int position) {
                // The local list is edited and pushed back so the view and mList stay in step.
                mList.remove(position);
                mBinding.recyclerView.setDataList(mList);
            }

            @Override
            public void onItemAddClickListener(int position) {
                // A position of -1 means the view changed its own data, so the local list is
                // resynced from getData; any other position is a tap on the add cell, which goes
                // through the permission check before the picker.
                if (position == -1) {
                    mList.clear();
                    mList.addAll(mBinding.recyclerView.getData());
                } else {
                    checkPermissions();
                }
            }
        });

        mBinding.feedBackPushBtn.setOnClickListener(v -> {
            // Type is checked before content, and the loading dialog appears only after both pass,
            // so an early return leaves no dialog to hide.
            if (StringUtil.isNullOrEmpty(mSuggestStyle)) {
                ToastUtil.show(getContext(), "请选择问题类型");
                return;
            }

            if (StringUtil.isNullOrEmpty(mBinding.feedBackContentEt.getText().toString())) {
                ToastUtil.show(getContext(), "请填写反馈内容");
                return;
            }
            showDialog();

            // Example: type "投屏问题" with two images runs zip → log upload → image upload → post;
            // the same type with no images skips the image step.
            if (mSuggestStyle.contains("投屏")) {// 投屏
                setFileToZip();
                return;
            }

            // Without the log step, images are uploaded first only when some were picked;
            // otherwise the feedback is posted directly.
            if (StringUtil.isListNotEmpty(mList)) {
                setUpDataImages();
            } else {
                setPushData();
            }
        });
    }

    @Override
    protected void initData() {
        getStyleData();
    }

    private void checkPermissions() {
        // Same three permissions as setRequestPermissions; the picker opens at once only when all
        // of them are already granted.
        String[] permissions = new String[]{
                Permission.CAMERA,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
        };

        // 检查权限
        if (XXPermissions.isGranted(getContext(), permissions)) {
            startSelectImage();
        } else {
            // An explanation dialog is shown first, and the system request is made only if the
            // user confirms it.
            showRequestPermissionDialog();
        }
    }

    /**
     * 请求权限说明
     */
    private void showRequestPermissionDialog() {
        new MessageDialog.Builder(getContext())
                .setTitle("存储、相机权限说明")
                .setMessage("便于您使用‘意见反馈’功能选择及上传您的反馈图片信息，请您授权App访问手机存储、照片权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirming starts the actual runtime request; cancelling only shows a
                        // toast and the picker stays closed.
                        setRequestPermissions();
                    }
                }).show();
    }

    private void setRequestPermissions() {
        String[] permissions = new String[]{
                Permission.CAMERA,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
        };
        XXPermissions.with(getContext())
                .permission(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        startSelectImage();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The base callback runs first, then the toast explains why the picker did
                        // not open.
                        super.onDenied(permissions, never);
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }
                });
    }

    private void startSelectImage() {
        PictureSelector.create(FeedBackPushActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setLanguage(0)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(6 - mList.size())// 最大图片选择数量
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                        if (call != null) {
                            // The source is copied into the app sandbox and the copy's path is
                            // returned, so the result carries a file path that can be read and
                            // uploaded.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves mList and the grid untouched.
                        if (!StringUtil.isListNotEmpty(result)) {
                            return;
                        }

                        for (int i = 0; i < result.size(); i++) {
                            // Entries without a usable path are skipped rather than added as blank
                            // images.
                            if (!StringUtil.isNullOrEmpty(result.get(i).getAvailablePath())) {
                                ImageBean imageBean = new ImageBean();
                                imageBean.setLocation(false);
                                imageBean.setPath(result.get(i).getAvailablePath());
                                mList.add(imageBean);
                            }
                        }

                        mBinding.recyclerView.setDataList(mList);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 反馈上传请求
     */
    private void setPushData() {
        // Null or empty optional fields are sent as empty strings; mPushImages and mDlnaLogUrlPath
        // hold whatever the earlier upload steps stored.
        EasyHttp.post(this)
                .api(new FeedbackApi()
                        .setData(mSuggestStyle,
                                mBinding.feedBackContentEt.getText().toString(),
                                !StringUtil.isNullOrEmpty(mPushImages) ? mPushImages : "",
                                !StringUtil.isNullOrEmpty(mBinding.feedBackWxNumEt.getText().toString()) ? mBinding.feedBackWxNumEt.getText().toString() : "",
                                !StringUtil.isNullOrEmpty(mDlnaLogUrlPath) ? mDlnaLogUrlPath : ""
                        ))
                .request(new OnHttpListener<Void>() {

                    @Override
                    public void onSucceed(Void result) {
                        hideDialog();
                        ToastUtil.show(getContext(), "反馈已提交");
                        // A result code is set before finishing so the caller receives it.
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        // The dialog is hidden and the exception message shown; the screen stays
                        // open so the user can submit again.
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * 获取App反馈建议类型
     */
    private void getStyleData() {
        EasyHttp.post(this)
                .api(new FeedBackStyleApi())
                .request(new OnHttpListener<HttpData<List<FeedBackStyleBean>>>() {

                    @Override
                    public void onSucceed(HttpData<List<FeedBackStyleBean>> result) {
                        // A null response leaves the list unchanged; an empty list clears the grid
                        // without touching mSuggestStyle.
                        if (result != null && result.getData() != null) {
                            mStyle.clear();

                            if (StringUtil.isListNotEmpty(result.getData())) {
                                // The first type is preselected by name, so submit passes the type
                                // check even if the user never taps an item.
                                mSuggestStyle = result.getData().get(0).getName();
                                mStyle.addAll(result.getData());
                            }

                            mFeedBackStyleAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * 日志上传
     */
    private void setUpDataLogs() {
        // Only the combined archive is sent; setFileToZip calls this only when mDlnaLogPath is
        // non-empty.
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(mDlnaLogPath));

        EasyHttp.post(FeedBackPushActivity.this)
                .api(new UpDateImageApi()
                        .setData(fileList))
                .request(new HttpCallback<HttpData<UpDateImageApi.Entity>>(FeedBackPushActivity.this) {

                    @Override
                    public void onSucceed(HttpData<UpDateImageApi.Entity> data) {
                        if (data != null && data.getData() != null) {
                            // Example: URLs ["u1","u2"] become "u1,u2", which setPushData sends as
                            // the log field.
                            mDlnaLogUrlPath = String.join(",", data.getData().getUrl_arr());
                        }
                        if (StringUtil.isListNotEmpty(mList)) {
                            setUpDataImages();
                        } else {
                            setPushData();
                        }
                    }

                    // A failed log upload does not stop the submission; the chain continues
                    // without a log URL.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (StringUtil.isListNotEmpty(mList)) {
                            setUpDataImages();
                        } else {
                            setPushData();
                        }
                    }
                });
    }

    /**
     * 图片上传
     */
    private void setUpDataImages() {
        // Items with an empty path are left out, so the upload may carry fewer files than mList
        // holds.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (!StringUtil.isNullOrEmpty(mList.get(i).getPath())) {
                fileList.add(new File(mList.get(i).getPath()));
            }
        }

        EasyHttp.post(FeedBackPushActivity.this)
                .api(new UpDateImageApi()
                        .setData(fileList))
                .request(new HttpCallback<HttpData<UpDateImageApi.Entity>>(FeedBackPushActivity.this) {

                    @Override
                    public void onSucceed(HttpData<UpDateImageApi.Entity> data) {
                        // Only a non-empty URL list counts as success; otherwise the chain stops
                        // here, the dialog is hidden and no feedback is posted.
                        if (data != null && data.getData() != null
                                && StringUtil.isListNotEmpty(data.getData().getUrl_arr())) {
                            // The URLs are joined with commas into one string for the feedback
                            // post.
                            mPushImages = String.join(",", data.getData().getUrl_arr());
                            setPushData();
                        } else {
                            hideDialog();
                            ToastUtil.show(getContext(), "上传图片失败，请重新上传");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base callback runs first, then the dialog is hidden, ending the
                        // chain without posting feedback.
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {

                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> result) {
                        // The popup opens only when data arrives; a failure or null body leaves
                        // mAppData null, so the next tap retries.
                        if (result != null && result.getData() != null) {
                            mAppData = result.getData();
                            setServicePhoneDialog();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }


    /**
     * 客服弹窗
     */
    private void setServicePhoneDialog() {
        // It returns quietly when no contact data is cached, so it can be called from either entry
        // point.
        if (mAppData == null) {
            return;
        }
        new XPopup.Builder(FeedBackPushActivity.this)
                .isViewMode(true)
                .asCustom(new CustomerServicePopup(FeedBackPushActivity.this,
                        mAppData.getKefu_image(), mAppData.getServer_url())).show();
    }

    private void setFileToZip() {
        List<File> allFiles = new ArrayList<>();

        // Files collected by RecentFolderUtil from the Logs/ folder under the log dir; they are
        // zipped into DlnaLogs.zip.
        List<File> log_top10Folders = RecentFolderUtil.getRecent10FoldersAllFiles(FileUtils.getSdCardLogDir(getContext()) + "Logs/");
        String filePath1 = mDlnaLogFile + "DlnaLogs.zip";

        // The liteav folder is added as a single entry, and only when it exists; it goes into
        // VideoLogs.zip.
        String dir = FileUtils.getSdCardLogDir(getContext()) + "log/" + "liteav/";
        List<File> files = new ArrayList<>();
        File videoFolder = new File(dir);
        if (videoFolder.exists()) {
            files.add(videoFolder);
        }
        String filePath2 = mDlnaLogFile + "VideoLogs.zip";
        String allLogPath = mDlnaLogFile + "DlnaVideoLogs.zip";
        // Compression runs off the main thread, and the next step in the chain is started from
        // this thread once zipping ends.
        new Thread(() -> {
            if (StringUtil.isListNotEmpty(files)) {
                // Each inner archive is written only when it has sources, so its file may not
                // exist afterwards.
                ZipUtils.compressFiles(files, new File(filePath2));
            }

            if (StringUtil.isListNotEmpty(log_top10Folders)) {
                ZipUtils.compressFiles(log_top10Folders, new File(filePath1));
            }

            // An inner archive is bundled only if it exists and ZipUtils.isZipFileCorrupted
            // returns true for it.
            File zip1 = new File(filePath1);
            if (zip1.exists()) {
                if (ZipUtils.isZipFileCorrupted(zip1)) {
                    allFiles.add(zip1);
                }
            }

            File zip2 = new File(filePath2);
            if (zip2.exists()) {
                if (ZipUtils.isZipFileCorrupted(zip2)) {
                    allFiles.add(zip2);
                }
            }

            // The inner archives are packed into DlnaVideoLogs.zip; only a successful compression
            // records its path for upload.
            if (ZipUtils.compressFiles(allFiles, new File(allLogPath))) {
                mDlnaLogPath = allLogPath;
            }

            // Without a combined archive, the chain falls back to the same image-or-post choice as
            // a submission without the log step.
            if (!StringUtil.isNullOrEmpty(mDlnaLogPath)) {
                setUpDataLogs();
            } else {
                if (StringUtil.isListNotEmpty(mList)) {
                    setUpDataImages();
                } else {
                    setPushData();
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The zip folder is deleted only when a combined archive was produced during this screen's
        // life.
        if (!StringUtil.isNullOrEmpty(mDlnaLogPath)) {
            FileUtils.deleteFolderFile(mDlnaLogFile);
        }
    }
}
