/*
 * Bottom sheet shown for a file that lets the user save it locally or send it through the app
 * checked by isWechatInstalled, and reports the choice to a listener the caller sets. The
 * constructor fixes the mode and the file size, and onCreate uses both to set the title, show or
 * hide the local-save button, and gate sending. Mode 0 is a newly downloaded file, and any other
 * value is an existing one. A click reports 0 for local save or 1 for send, then closes the sheet,
 * so the listener must be set before the user taps.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.databinding.AppDownToFileDialogBinding;
import com.belbedor.learn.utils.MarketUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class AppDownToFileDialog extends BottomPopupView {
    private final Context mContext;
    private AppDownToFileDialogBinding mBinding;
    private OnDownToFileListen mOnDownToFileListen;
    private int mType;
    private long mFileSize;

    public AppDownToFileDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * type 0 shows the local-save button and any other value hides it; file_size is in bytes and
     * is compared with 10 MiB when sending.
     */
    public AppDownToFileDialog(Context context, int type, long file_size) {
        super(context);
        mContext = context;
        mType = type;
        mFileSize = file_size;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_down_to_file_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is created here because the popup's content view exists only once onCreate
        // runs, and every click handler below reads from it.
        mBinding = AppDownToFileDialogBinding.bind(getPopupImplView());
        mBinding.shareDownTitle.setText(mType == 0 ? "文件已下载,请确认保存路径" : "文件已存在,是否发送给微信好友");
        mBinding.shareDownLocalBtn.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        mBinding.shareDownCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.shareDownLocalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDownToFileListen != null) mOnDownToFileListen.setOnDownToFile(0);
                dismiss();
            }
        });
        mBinding.shareDownWechatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MarketUtils.isWechatInstalled(mContext)) {
                    ToastUtils.show("请先安装微信客户端");
                    return;
                } else if (mFileSize >= 10 * 1024 * 1024) {
                    ToastUtils.show(mType == 0 ? "文件过大无法发送，请选择本地保存" : "文件过大无法发送，请在手机Download/每日听读文件夹内查看文件");
                    return;
                }
                // Reached only when the app is installed and the file is under the limit. Both
                // failure branches return without dismissing, so the user can pick another option.
                if (mOnDownToFileListen != null) mOnDownToFileListen.setOnDownToFile(1);
                dismiss();
            }
        });
    }

    public void setOnDownToFileListen(OnDownToFileListen onDownToFileListen) {
        mOnDownToFileListen = onDownToFileListen;
    }

    public interface OnDownToFileListen {
        void setOnDownToFile(int type);
    }
}
