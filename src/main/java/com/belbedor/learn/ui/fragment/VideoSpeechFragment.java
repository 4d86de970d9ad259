/*
 * Shows a web page for one chapter and reacts to two calls the page makes through a JavaScript
 * bridge, both passing base64 data. SaveBookClick saves the data as an image through
 * DonwloadSaveImg, while ShareBtnClick decodes it into a PDF in the paper directory and shares
 * that file to a WeChat chat. Both go through checkPermissionAndDownLoad, which asks for storage
 * permission when it is missing. On the share path, a chapter with no server PDF link has its file
 * uploaded and the link recorded with UpdatePdfApi before sharing, and mPdfPath then holds that
 * link so later shares in the same fragment skip the upload.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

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
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.http.api.UpDateImageApi;
import com.belbedor.learn.http.api.UpdatePdfApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.utils.FileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoSpeechFragment extends TitleBarFragment<AppActivity> {

    private WebView mWebView;
    /**
     * Created and registered in initView and used by setSendFileWeChat.
     */
    private IWXAPI mIWXApi;
    private String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Chapter id from the arguments; it is added to the page address and sent with the PDF link to
     * UpdatePdfApi.
     */
    private int mItemId;
    /**
     * mPdfPath is the chapter's server PDF link, empty until one is known; mPdfFilePath is the
     * local PDF last written, read by setSendFileWeChat.
     */
    private String mPdfPath, mChapterName, mPdfFilePath;

    /**
     * Stores the chapter id, chapter name and PDF link as arguments; the chapter name later
     * becomes the base of saved file names.
     */
    public static VideoSpeechFragment newInstance(int mItemId, String chapterName, String filePath) {
        VideoSpeechFragment fragment = new VideoSpeechFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("book_chapter_i", mItemId);
        bundle.putString("pdfPath", filePath);
        bundle.putString("chapterName", chapterName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jingjiang_fragment;
    }

    @Override
    protected void initView() {
        mIWXApi = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID, false);
        mIWXApi.registerApp(WX_APP_ID);
        // Arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        mItemId = getArguments().getInt("book_chapter_i");
        mPdfPath = getArguments().getString("pdfPath");
        mChapterName = getArguments().getString("chapterName");
        // Of the layout's image, text and web views, only the web view is shown here.
        PhotoView iv_jiaocai = findViewById(R.id.iv_jiaocai);
        iv_jiaocai.setVisibility(View.GONE);
        TextView tv_text = findViewById(R.id.tv_text);
        tv_text.setVisibility(View.GONE);
        mWebView = findViewById(R.id.web_view);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        initWebView();

    }


    /**
     * type 1 saves the image; any other value, such as 2 from ShareBtnClick, takes the PDF route.
     * Empty data stops with a toast before any permission check.
     */
    private void checkPermissionAndDownLoad(String data, int type/*1=下载，2=转为PDF*/) {
        //检查图片数据
        if (StringUtil.isNullOrEmpty(data)) {
            ToastUtils.show("图片获取异常：" + data);
            return;
        }
        if (!XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            setRequestPermissions(data, type);
        } else {
            if (type == 1) {
                DonwloadSaveImg.donwloadImg(getContext(), data, mChapterName, 2);
            } else {
                getBase64ToPDF(data, mChapterName);
            }
        }
    }

    /**
     * Once the storage group is granted in full, it runs the same branch as
     * checkPermissionAndDownLoad; a partial grant or a denial shows a toast and nothing is saved.
     */
    private void setRequestPermissions(String data, int type) {
        XXPermissions.with(getContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (type == 1) {
                                DonwloadSaveImg.donwloadImg(getContext(), data, mChapterName, 2);
                            } else {
                                getBase64ToPDF(data, mChapterName);
                            }
                        } else {
                            toast("请授权APP文件存储权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);
                        toast("请授权APP文件存储权限");
                    }
                });
    }

    /**
     * JavaScript has to be on for the page to call back. The bridge is registered under the name
     * AndroidInterface, the object name the page's script uses to reach JavaScriptInterface.
     */
    public void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        //必须设置为true才能使用js
        webSettings.setJavaScriptEnabled(true);
        mWebView.loadUrl("https://h5.example/canvasH5/#/?id=" + mItemId);
        // The chrome client keeps the default alert handling and ignores progress.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        mWebView.addJavascriptInterface(new JavaScriptInterface(), "AndroidInterface");
    }

    //H5内部交互
    public class JavaScriptInterface {
        /**
         * Only methods annotated with JavascriptInterface can be called by the page; share maps to
         * type 2 and save to type 1.
         */
        @JavascriptInterface
        public void ShareBtnClick(String data) {
            checkPermissionAndDownLoad(data, 2);
        }

        @JavascriptInterface
        public void SaveBookClick(String data) {
            checkPermissionAndDownLoad(data, 1);
        }
    }

    //将Base64数据保存为PDF文件
    private void getBase64ToPDF(String data, String fileName) {
        // Decodes the part of the data picked by StringUtil.getStringLastPart, writes it to a .pdf
        // file named by getFileName in the paper directory, creating the directory if needed, and
        // hands the path to setSavePdf. A file of the same name is overwritten, and a write error
        // shows a toast and closes the dialog.
        if (!StringUtil.isNullOrEmpty(data)) {
            //解码后数据
            byte[] pdfData = Base64.decode(StringUtil.getStringLastPart(data), Base64.DEFAULT);
            //新建pdf目录
            String sdCardDir = FileUtils.getSdCardPaperDir(getContext());
            File dir = new File(sdCardDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //文件名称
            String mfileName = getFileName(fileName);;
            // 文件路径
            String mFilePath = dir.getPath() + "/" + mfileName + ".pdf";
            // 保存文件到本地
            OutputStream outputStream = null;
            try {
                outputStream = Files.newOutputStream(Paths.get(mFilePath));
                outputStream.write(pdfData);
                outputStream.close();
                setSavePdf(mFilePath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.show(getContext(), "PDF生成异常，请稍后再试");
                hideDialog();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            ToastUtil.show(getContext(), "图片获取异常：" + data);
            hideDialog();
        }

    }

    //检查PDF文件，未上传则先上传，否则直接分享到微信
    private void setSavePdf(String mFilePath) {
        // The path is kept in mPdfFilePath for setSendFileWeChat. With no server link yet, the
        // file is uploaded first under a loading dialog; otherwise it is shared at once.
        if (FileUtils.checkFilePathExists(mFilePath)) {
            mPdfFilePath = mFilePath;
            if (StringUtil.isNullOrEmpty(mPdfPath)) {
                showDialog();
                sendPDFPath(mFilePath);
            } else {
                setSendFileWeChat();
            }
        } else {
            ToastUtil.show(getContext(), "文件不存在");
            hideDialog();
        }
    }


    //分享PDF文件到微信
    private void setSendFileWeChat() {
        // Shares to a chat session using the content URI string from getFileUri as the file path,
        // titled with the file name; the timestamp transaction marks this request. The dialog is
        // closed after sending, whichever route led here.
        File file = new File(mPdfFilePath);
        String path = getFileUri(file);
        // Wechat API
        WXFileObject fileObject = new WXFileObject();
        fileObject.filePath = path;
        fileObject.fileData = null;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = fileObject;
        msg.title = file.getName();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = SendMessageToWX.Req.WXSceneSession; // 分享到好友会话
        req.message = msg; // 传入构造的对象
        mIWXApi.sendReq(req);
        hideDialog();
    }

    /**
     * Builds a content URI through the FileProvider authority, which has to match the provider the
     * app declares, and grants read access to the com.tencent.mm package so it can open the file.
     * Returns null when the file is missing.
     */
    private String getFileUri(File mShareFile) {

        if (mShareFile != null && mShareFile.exists()) {
            Uri uri = FileProvider.getUriForFile(getContext(), "com.belbedor.learn.provider", mShareFile);
            getContext().grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return null;
    }

    /**
     * Keeps the text between the first dot and the .mp4 or .mp3 ending. Example: "3.Intro.mp4" has
     * its first dot at 1 and ".mp4" at 7, giving "Intro"; a name with neither ending, or no dot
     * before it, comes back unchanged. The name must not be null.
     */
    private static String getFileName(String FileName){
        if (FileName.isEmpty()){
            return FileName;
        }
        int mIndexStart = FileName.indexOf(".");
        int mIndexEnd = FileName.length();
        if (FileName.endsWith("mp4")){
            mIndexEnd = FileName.indexOf(".mp4");
        }else {
            mIndexEnd = FileName.indexOf(".mp3");
        }
        if (mIndexStart >= 0 && mIndexEnd >= 0 && mIndexStart < mIndexEnd) {
            return FileName.substring(mIndexStart + 1, mIndexEnd);
        }else {
            return FileName;
        }
    }

    //上传PDF文件到服务器
    private void sendPDFPath(String mFilePath) {
        // Uploads the PDF as a one-file list. A returned link goes on to setPDFToBook, while a
        // missing link or a failed upload shares the file anyway so the user still gets it.
        File file = new File(mFilePath);
        List<File> files = new ArrayList<>();
        files.add(file);
        EasyHttp.post(this)
                .api(new UpDateImageApi().setData(files))
                .request(new HttpCallback<HttpData<UpDateImageApi.Entity>>(this) {

                    @Override
                    public void onSucceed(HttpData<UpDateImageApi.Entity> data) {
                        if (data != null && data.getData() != null && !StringUtil.isNullOrEmpty(data.getData().getUrl())) {
                            setPDFToBook(data.getData().getUrl());
                        } else {
                            setSendFileWeChat();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        setSendFileWeChat();
                    }
                });

    }

    /**
     * Records the uploaded link against the chapter. Success stores it in mPdfPath so the next
     * share skips the upload; onEnd, which follows either outcome, closes the dialog and shares
     * the file.
     */
    private void setPDFToBook(String pdfurl) {
        //设置PDF到书籍
        EasyHttp.post(this)
                .api(new UpdatePdfApi().setData(mItemId, pdfurl))
                .request(new HttpCallback<HttpData<UpDateImageApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpData<UpDateImageApi.Entity> data) {
                        mPdfPath = pdfurl;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        hideDialog();
                        setSendFileWeChat();

                    }
                });
    }

}
