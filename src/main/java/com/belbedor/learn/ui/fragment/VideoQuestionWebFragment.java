/*
 * Shows a question or courseware web page in a WebView and, for one jump type, a bottom bar that
 * downloads one of two PDFs and then offers to send it to WeChat. newInstance packs the arguments,
 * onAttach unpacks them into fields, initView sets up the PDF buttons and the WeChat API, and
 * initData builds the token-bearing URL and configures the WebView. A download runs
 * checkPermissions, then the explanation dialog and permission request if needed, then setDownPdf,
 * and on success setDownSaveDialog, which may call setSendFileWeChat. mDownloadSize is written by
 * the progress callback and read on success, and mIWXApi, created in initView, is used when
 * sharing.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.FragmentWebViewBinding;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.dialog.AppDownToFileDialog;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.download.DownloadCallback;
import com.belbedor.learn.utils.download.DownloadUtil;
import com.belbedor.learn.utils.webview.WebViewLoadUtils;
import com.belbedor.learn.utils.webview.WebViewMediaController;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.List;

public class VideoQuestionWebFragment extends BaseViewBindFragment<VideoDetailsActivity, FragmentWebViewBinding> {

    /**
     * Passed to the media bridge; the error loggers in initWebView use their own literal tag.
     */
    private static final String TAG = "QuestionFragment";
    /**
     * 1 loads mQuestionUrl with no bottom bar; 2 loads mQuestionsH5Url and shows the PDF bar when
     * a PDF URL exists; any other value also loads mQuestionsH5Url without the bar.
     */
    private int mJumpType;

    private IWXAPI mIWXApi;
    private String WX_APP_ID = "YOUR_WX_APP_ID";

    private String mChapterName;
    private String mQuestionUrl;
    private String mAnswerPdf;
    private String mNoAnswerPdf;
    private String mQuestionsH5Url;
    private String mWebUrl;

    private DownloadUtil mDownloadUtil;
    /**
     * Total size reported by the latest progress callback; it keeps its old value (0 on first use)
     * if a download succeeds without reporting progress.
     */
    private long mDownloadSize;

    /**
     * The bundle keys written here must match the ones read in onAttach, or the fields stay null
     * or 0.
     */
    public static VideoQuestionWebFragment newInstance(int jumpType, String questionUrl, String questionsH5Url,
                                                      String answerPdf, String noAnswerPdf, String chaptertName) {
        VideoQuestionWebFragment fragment = new VideoQuestionWebFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", jumpType);
        bundle.putString("url", questionUrl);
        bundle.putString("chapterName", chaptertName);
        bundle.putString("twoQuestionsH5Url", questionsH5Url);
        bundle.putString("answerPdf", answerPdf);
        bundle.putString("noAnswerPdf", noAnswerPdf);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FragmentWebViewBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments every field keeps its default, so initData ends with an empty URL and
        // the "invalid address" toast.
        if(getArguments()!=null){
            mJumpType = getArguments().getInt("type");
            mQuestionUrl = getArguments().getString("url");
            mChapterName = getArguments().getString("chapterName");
            mQuestionsH5Url = getArguments().getString("twoQuestionsH5Url");
            mAnswerPdf = getArguments().getString("answerPdf");
            mNoAnswerPdf = getArguments().getString("noAnswerPdf");
        }

    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        mIWXApi = WXAPIFactory.createWXAPI(requireContext(),WX_APP_ID,
                false);
        mIWXApi.registerApp(WX_APP_ID);

        // Each button shows only when its own PDF URL is present, and the bar hides only when both
        // are missing.
        if(mJumpType == 2){
            mBinding.webLectureBtn.setVisibility(!StringUtil.isNullOrEmpty(mNoAnswerPdf)?View.VISIBLE:View.GONE);
            mBinding.webTextbookBtn.setVisibility(!StringUtil.isNullOrEmpty(mAnswerPdf)?View.VISIBLE:View.GONE);
            mBinding.webBottomView.setVisibility(StringUtil.isNullOrEmpty(mAnswerPdf) && StringUtil.isNullOrEmpty(mNoAnswerPdf)?View.GONE:View.VISIBLE);

            // With both PDFs present, the lecture button is restyled white with black text so the
            // two buttons can be told apart.
            if(!StringUtil.isNullOrEmpty(mAnswerPdf) && !StringUtil.isNullOrEmpty(mNoAnswerPdf)){
                mBinding.webLectureBtn.setBackgroundColor(Color.WHITE);
                mBinding.webLectureBtn.setTextColor(Color.BLACK);
            }

        }else {
            mBinding.webBottomView.setVisibility(View.GONE);
        }

        mBinding.webTextbookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(StringUtil.isNullOrEmpty(mAnswerPdf)){
                    ToastUtils.show("未获取到相关下载数据，请稍后再试");
                    return;
                }

                // Type 1 is the answer PDF and type 2 the no-answer PDF; the same number later
                // picks the file name suffix.
                checkPermissions(1,mAnswerPdf);
            }
        });

        mBinding.webLectureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(StringUtil.isNullOrEmpty(mNoAnswerPdf)){
                    ToastUtils.show("未获取到相关下载数据，请稍后再试");
                    return;
                }

                checkPermissions(2,mNoAnswerPdf);
            }
        });
    }

    @Override
    protected void initData() {
        // 判断是哪种类型，是课件映射还是试题映射
        mWebUrl = mJumpType == 1?mQuestionUrl:mQuestionsH5Url;
        // 拼接token
        mWebUrl = WebViewLoadUtils.appendToken(mWebUrl,MMKVUtils.INSTANCE.getString("token"));

        initWebView();
    }

    /**
     * Configures the WebView, attaches the clients and back-key handling, then loads mWebUrl, so
     * initData must have set that URL first.
     */
    private void initWebView() {

        WebSettings webSettings = mBinding.webView.getSettings();

        webSettings.setJavaScriptEnabled(true);  //允许使用js

        // 不使用缓存，只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片

        webSettings.setDomStorageEnabled(true);         // 开启 DOM storage 功能
        webSettings.setDatabaseEnabled(true);           // 开启 database storage 功能

        webSettings.setMediaPlaybackRequiresUserGesture(false);  //音视频允许自动播放
        webSettings.setAllowFileAccess(true);                    //允许访问文件

        webSettings.setLoadWithOverviewMode(true);    //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);         // 关键点 自适应屏幕尺寸
        webSettings.setGeolocationEnabled(false);     // 不允许使用定位权限

        mBinding.webView.setHorizontalScrollBarEnabled(false);  //水平不显示进度条
        mBinding.webView.setVerticalScrollBarEnabled(false);    //垂直不显示进度条

        // 硬件加速
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //清除表单数据
        mBinding.webView.clearFormData();

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, so each new page navigated to inside the WebView
                // gets the media bridge again.
                installMediaBridge();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                WebViewLoadUtils.logLegacyError("QuestionFragment", errorCode, description, failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                WebViewLoadUtils.logResourceError("QuestionFragment", request, error);
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                WebViewLoadUtils.logHttpError("QuestionFragment", request, errorResponse);
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mBinding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only ACTION_DOWN is handled; returning false for ACTION_UP lets the system see
                // the release as unhandled.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                // Back is consumed only while the page history has an entry; otherwise false lets
                // the host activity handle back normally.
                if (i == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                    return true;
                }

                return false;
            }
        });

        // 判断地址是否为空
        if(!StringUtil.isNullOrEmpty(mWebUrl)){
            mBinding.webView.loadUrl(mWebUrl);
        }else {
            ToastUtil.show(requireContext(),"地址无效");
        }
    }

    /**
     * Reads the binding into a local and returns early when it is null, so a late page callback
     * cannot reach a missing view.
     */
    private void installMediaBridge() {
        FragmentWebViewBinding binding = mBinding;
        if (binding == null) {
            return;
        }
        WebViewMediaController.installMediaBridge(binding.webView, TAG);
    }

    /**
     * 授权校验
     */
    private void checkPermissions(int type, String downUrl) {
        // If the storage group is already granted, the download starts at once; otherwise the
        // explanation dialog comes first and the download waits for its confirm.
        if (!XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            showRequestPermissionDialog(type,downUrl);
            return;
        }

        setDownPdf(type,downUrl);
    }

    // 权限申请说明弹窗
    private void showRequestPermissionDialog(int type,String downUrl) {
        // The dialog cannot be dismissed by tapping outside, and cancel does nothing, so the
        // download only proceeds through confirm.
        new MessageDialog.Builder(requireContext())
                .setTitle("权限申请说明")
                .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions(type,downUrl);
                    }
                })
                .show();
    }

    // 申请权限
    private void setRequestPermissions(int type, String downUrl) {
        XXPermissions.with(getContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false on a partial grant; the download then does not start,
                        // because it needs the full storage group.
                        if (all) {
                            // 授权包含下载文件读写权限，下载对应的pdf
                            setDownPdf(type,downUrl);
                        } else {
                            ToastUtils.show("请授权APP文件存储权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);
                        ToastUtils.show("请授权APP文件存储权限");
                    }
                });
    }

    /**
     * 下载pdf资料
     * @param type 1为教材 2为讲义
     * @param downUrl 下载内容
     */
    private void setDownPdf(int type, String downUrl) {
        // The loading dialog opened here is closed by each of the success, failure and cancel
        // callbacks.
        showDialog();
        // 获取公共下载目录
        File publicDownloadDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
        );

        // 创建应用专属目录（如果不存在）
        File appDir = new File(publicDownloadDir, "每日听读");
        // mkdirs creates the whole chain under the public Downloads folder; its boolean result is
        // not checked.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // 获取文件名称
        String fileNames = getFileName(mChapterName, type) + ".pdf";

        // Created lazily and then reused, so onDestroyView can cancel whichever download is
        // running.
        if(mDownloadUtil==null){
            mDownloadUtil = new DownloadUtil();
        }

        mDownloadUtil.startDownload(
                StringUtil.getHttpImage(downUrl),
                appDir.getAbsolutePath(),
                fileNames,
                false,
                new DownloadCallback<String>() {
                    @Override
                    public void onProgress(int progress, long bytesRead, long totalBytes) {
                        mDownloadSize = totalBytes;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // result is used as the saved file path; it is handed to
                        // DownloadUtil.notifyFileVisible before the share dialog appears.
                        DownloadUtil.notifyFileVisible(requireContext(), result);

                        hideDialog();
                        // The first dialog argument is always 0 here; the file size shown is
                        // whatever the last progress callback stored.
                        setDownSaveDialog(0,result,mDownloadSize);
                    }

                    @Override
                    public void onFailure(String errorMessage, Exception e) {
                        // 下载失败
                        hideDialog();
                        ToastUtils.show("下载失败：" + errorMessage);
                    }

                    @Override
                    public void onCanceled() {
                        // 下载被取消
                        hideDialog();
                    }
                }
        );
    }

    /**
     * 下载弹窗
     * @param fileNameType 文件类型
     * @param filePath 文件本地存储路径
     * @param fileSize 文件大小
     */
    private void setDownSaveDialog(int fileNameType, String filePath, long fileSize){
        AppDownToFileDialog dialog = new AppDownToFileDialog(requireContext(),fileNameType,fileSize);
        dialog.setOnDownToFileListen(new AppDownToFileDialog.OnDownToFileListen() {
            @Override
            public void setOnDownToFile(int type) {
                // Choice 1 shares the file to WeChat; any other choice only reports the fixed
                // folder the file was saved in.
                if(type==1){
                    setSendFileWeChat(filePath);
                }else {
                    ToastUtils.show("文件已保存至/sdcard/Download/每日听读");
                }
            }
        });
        // The custom dialog is shown through XPopup with a dimmed background and moves up when the
        // keyboard opens.
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(true)
                .asCustom(dialog)
                .show();
    }

    // 微信发送文件意向（代码执行时跳回微信）
    private void setSendFileWeChat(String filePath) {

        // Builds a WeChat file message that refers to the file by content URI rather than by raw
        // bytes, then sends it to a chat session.
        File filePaths = new File(filePath);
        // Returns null when the file does not exist, and then the message carries a null path.
        String fileUri = getFileUri(filePaths);

        //初始化一个 WXFileObject 对象
        WXFileObject fileObj = new WXFileObject();
        fileObj.filePath = fileUri;
        // fileData is left null so that WeChat reads the file through the granted content URI
        // instead of receiving bytes.
        fileObj.fileData = null;

        //用 WXFileObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = fileObj;
        msg.title = filePaths.getName();

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction differ between two sends made in
        // different milliseconds.
        req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
        req.scene = SendMessageToWX.Req.WXSceneSession;               // 表示发送给微信好友
        req.message = msg;

        //调用api接口，发送数据到微信
        mIWXApi.sendReq(req);

        // Closes the loading dialog here as well; onSuccess has normally closed it before the
        // share dialog opens.
        hideDialog();
    }

    // 通过 FileProvider 获取文件的正式 URI
    private String getFileUri(File file) {
        if (file != null && file.exists()) {
            // The authority string must match a FileProvider declared in the app manifest, and the
            // file must lie in a path that provider exposes, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.belbedor.learn.provider",
                    file
            );
            // Read permission goes only to the com.tencent.mm package and only for this one URI.
            requireContext().grantUriPermission(
                    "com.tencent.mm",
                    contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
            return contentUri.toString();
        }
        return null;
    }

    /**
     * 获取文件名称
     * @param name 课件名称
     * @param fileType 下载类型 1为教材 2为讲义
     * @return 返回文件名称
     */
    private static String getFileName(String name,int fileType) {
        if(name.isEmpty()){
            // With an empty name, type 2 gives "阅读教材(不含答案)" plus the milliseconds; any other type
            // gets "(含答案)".
            return "阅读教材" + (fileType==2?"(不含答案)":"(含答案)")+System.currentTimeMillis();
        }else {
            // Case-insensitive, so both ".MP3" and ".mp4" are removed, but only when they end the
            // name; "a.mp3.txt" stays unchanged.
            String htmlName = name.replaceAll("(?i)\\.(mp3|mp4)$", "");
            // The millisecond suffix keeps repeated downloads of the same PDF from overwriting
            // each other.
            return htmlName+"-"+"阅读教材" + (fileType==2?"(不含答案)":"(含答案)")+System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any running download when the view goes away, because the download callbacks
        // call requireContext and touch the loading dialog.
        if (mDownloadUtil != null) {
            mDownloadUtil.cancelDownload();
        }
    }
}
