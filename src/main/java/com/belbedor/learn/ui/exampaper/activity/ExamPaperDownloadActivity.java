/*
 * Fetches the single downloadable exam paper or textbook entry for an item id and lets the user
 * send its PDF to a WeChat chat. The launch intent's jump type picks which request is posted, and
 * the one returned bean fills the list. Tapping a row's send button reuses a local copy in the
 * paper directory if one exists. Otherwise it checks storage permission, showing an explanatory
 * dialog first when it is not yet granted, then downloads the PDF with a progress bar. On
 * completion it shares the file through a FileProvider content URI.
 */
package com.belbedor.learn.ui.exampaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.ExamPaperDownloadActivityBinding;
import com.belbedor.learn.http.api.ExamPaperDownloadApi;
import com.belbedor.learn.http.api.ExamPaperTextbookDownloadApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperDownLoadAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperBean;
import com.belbedor.learn.utils.FileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *   描述 : 试卷下载界面
 */
public class ExamPaperDownloadActivity extends BaseViewBindActivity<ExamPaperDownloadActivityBinding> {

    /**
     * Passed both to createWXAPI and to registerApp in initView, before any sendReq can run.
     */
    private String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Read from the "jumpType" extra; a missing extra yields 0, which selects the exam paper
     * request.
     */
    private int mJumpType;//2 为课本，其余为试卷

    private IWXAPI mIWXApi;//微信API

    private ExamPaperDownLoadAdapter mRecyclerAdapter;//适配器

    /**
     * Cleared and refilled in place rather than replaced, then the adapter is told to refresh; the
     * click handler indexes the same list by adapter position.
     */
    private List<ExamPaperBean> mList = new ArrayList<>();//下载列表数据

    /**
     * Read from the "itemId" extra with default 0; sent as the paper id or the textbook item id,
     * depending on mJumpType.
     */
    private int mItemId;//ID值

    @Override
    protected void initView() {
        mJumpType = getIntent().getIntExtra("jumpType",0);
        mItemId = getIntent().getIntExtra("itemId",0);

        mIWXApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        mIWXApi.registerApp(WX_APP_ID);

        // The download listener's progress values are applied on a scale of 0 to 100.
        mBinding.examPaperDownProgress.setProgressMax(100);

        //初始化RecyclerView
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new ExamPaperDownLoadAdapter(getContext(),mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);

        // Only the send button is registered, so taps elsewhere in a row do not reach the listener
        // below.
        mRecyclerAdapter.addChildClickViewIds(R.id.exam_paper_download_item_send_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A null or empty URL stops here with a toast, so neither the download nor the
                // send path ever gets an empty URL.
                if(StringUtil.isNullOrEmpty(mList.get(position).getDownload_url())){
                    ToastUtils.show("下载地址异常，无法下载发送");
                    return;
                }
                String fileName;
                // Prefers the item name with every ".pdf" removed, so "Unit1.pdf" becomes "Unit1";
                // the last part of the URL is used only when the name is empty.
                if(!StringUtil.isNullOrEmpty(mList.get(position).getName())){
                    fileName = mList.get(position).getName().replace(".pdf","");
                }else {
                    fileName = StringUtil.getUrlLastPart(mList.get(position).getDownload_url());
                }
                // The directory string and the file name are joined directly, with no separator
                // added here.
                String filePath = FileUtils.getSdCardPaperDir(getContext()) + fileName;
                // An empty name or a missing file takes the permission-then-download path; only an
                // existing local file is sent at once.
                if(StringUtil.isNullOrEmpty(fileName) || !FileUtils.checkFilePathExists(filePath)){
                    // 本地没有文件时先下载
                    checkPermissions(mList.get(position).getDownload_url());
                }else {
                    setSendFileWeChat(filePath);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog shown here is hidden in every branch of the request callback.
        showDialog();
        getDownData();
    }

    /** 获取下载列表 */
    private void getDownData() {
        EasyHttp.post(this)
                .api(getDownloadApi())
                .request(new HttpCallback<HttpData<ExamPaperBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ExamPaperBean> data) {
                        // Cleared before the null check, so a response without data leaves the
                        // list empty.
                        mList.clear();
                        if(data == null || data.getData() == null){
                            mBinding.examPaperDownloadTitle.setText("下载失败，请稍后再试");
                            hideDialog();
                            return;
                        }

                        // The response carries one bean, so the list holds at most one row.
                        mList.add(data.getData());

                        mBinding.examPaperDownloadTitle.setText("下载成功");
                        mBinding.examPaperDownloadIcon.setVisibility(View.VISIBLE);
                        mRecyclerAdapter.notifyDataSetChanged();

                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Removes every parenthesised part of the error text, so "Timeout (504)"
                        // is shown as "Timeout " with its trailing space; a null or empty message
                        // falls back to the fixed text.
                        String msg = !StringUtil.isNullOrEmpty(e.getMessage())?e.getMessage().replaceAll("\\([^\\)]*\\)", ""):"下载失败，请稍后再试";
                        mBinding.examPaperDownloadTitle.setText(msg);
                        hideDialog();
                    }
                });
    }

    /** 获取接口类型 */
    private IRequestApi getDownloadApi() {
        IRequestApi iRequestApi;
        // The paper request is the default and is replaced only when mJumpType is exactly 2.
        iRequestApi = new ExamPaperDownloadApi().setPaperId(mItemId);
        if(mJumpType == 2)
            iRequestApi = new ExamPaperTextbookDownloadApi().setItemId(mItemId);
        return iRequestApi;
    }
    // =================================================================== 以下为 下载逻辑 ===================================================================

    /** 下载PDF */
    private void setDownloadPdf(String downLoad_url) {
        String path = FileUtils.getSdCardPaperDir(getContext());
        // 创建目录
        File dir = new File(path);
        // Creates the paper directory, with any missing parents, before the download writes into
        // it.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The saved file is named from the last part of the URL, not from the item name used for
        // the existence check in the click handler.
        String fileName = StringUtil.getUrlLastPart(downLoad_url);

        File fileSave = new File(path,fileName);

        EasyHttp.download(this)
                .method(HttpMethod.GET)// 下载请求的方式
                .file(fileSave)
                .url(downLoad_url)
                .listener(new OnDownloadListener() {

                    @Override
                    public void onStart(File file) {
                        mBinding.examPaperDownProgressView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        mBinding.examPaperDownProgress.setProgress(progress);
                    }

                    @Override
                    public void onComplete(File file) {
                        hideDialog();
                        // Sends as soon as the file is complete, so a fresh download goes straight
                        // to WeChat with no second tap.
                        setSendFileWeChat(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        toast("下载失败：" + e.getMessage());
                        // Removes the partial file a failed download leaves behind.
                        file.delete();//删除下载失败的文件
                        hideDialog();
                    }

                    @Override
                    public void onEnd(File file) {
                        // Runs after both completion and error, so the progress view is hidden
                        // either way.
                        mBinding.examPaperDownProgressView.setVisibility(View.GONE);
                    }
                })
                .start();
    }


    // =================================================================== 以下为 文件IO逻辑 ===================================================================

    /** 检查存储权限，已授权则下载 */
    private void checkPermissions(String downloadUrl){
        // Checks the whole storage group; if it is already granted, the download starts without
        // any dialog.
        if (!XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            // 显示权限对话框
            showRequestPermissionDialog(downloadUrl);
        } else {
            setDownloadPdf(downloadUrl);
        }
    }

    /** 显示权限申请弹窗 */
    private void showRequestPermissionDialog(String downloadUrl) {
        new MessageDialog.Builder(getContext())
                .setTitle("权限申请说明")
                .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling only shows a toast; no permission request is made, and the
                        // user must tap send again.
                        toast("请授权APP文件存储权限");
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions(downloadUrl);
                    }
                }).show();
    }

    /** 动态申请权限 */
    private void setRequestPermissions(String downLoadUrl) {
        XXPermissions.with(getContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The download starts only when every requested permission is granted; a
                        // partial grant just shows a toast.
                        if (all) {
                            setDownloadPdf(downLoadUrl);
                        }else {
                            toast("请授权APP文件存储权限");
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Keeps the behaviour of the shared PermissionCallback base before adding
                        // this screen's toast.
                        super.onDenied(permissions, never);
                        toast("请授权APP文件存储权限");
                    }
                });
    }

    // =================================================================== 以下为 发送微信 ===================================================================
    /** 发送文件到微信 */
    private void setSendFileWeChat(String filePath) {

        // Checked again here because this method is reached both from the click handler and from
        // download completion.
        if(!FileUtils.checkFilePathExists(filePath)){
            ToastUtils.show("文件不存在");
            return;
        }

        File file = new File(filePath);
        // A content URI is shared instead of the raw path; getFileUri returns null only for a
        // missing file, which the check above rules out.
        String contentUri = getFileUri(file);

        WXFileObject fileObj = new WXFileObject();
        fileObj.filePath = contentUri;
        // With no in-memory data, the file is identified only by the content URI in filePath.
        fileObj.fileData = null;

        WXMediaMessage mediaMsg = new WXMediaMessage();
        mediaMsg.mediaObject = fileObj;
        mediaMsg.title = file.getName();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        // Targets a one-to-one chat rather than a moments post or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;//发送给好友会话
        req.message = mediaMsg;
        mIWXApi.sendReq(req);
    }

    /** 获取文件的 FileProvider Uri，并授权微信读取 */
    private String getFileUri(File file) {
        if (file != null && file.exists()) {
            // The authority string must match the FileProvider declared for this app, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(getContext(), "com.belbedor.learn.provider", file);
            // Grants read access to the package "com.tencent.mm" so it can open the content URI.
            getContext().grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        // Returned for a null or missing file.
        return null;
    }

}
