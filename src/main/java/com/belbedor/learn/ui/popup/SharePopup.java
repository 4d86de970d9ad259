/*
 * Bottom sheet that shares a prepared UMWeb page through UmengClient to WeChat or Moments, plus a
 * copy-link entry when the share type is 0. onCreate builds a ShareAction around the media, fills
 * the entry list and lays the entries out in one row. Each tap either hands that action and the
 * listener from setListener to UmengClient or copies the media URL to the clipboard, then closes
 * the sheet. The listener passed is whatever setListener stored at tap time, or null if it was
 * never called.
 */
package com.belbedor.learn.ui.popup;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.ShareBean;
import com.belbedor.learn.databinding.ShareDialogBinding;
import com.belbedor.learn.ui.adapter.ShareAdapter;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengClient;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:分享管理
 */
public class SharePopup extends BottomPopupView {

    private ShareDialogBinding mBinding;
    private ShareAction mShareAction;
    private UMWeb mUMWeb;
    private Activity mContext;
    private UmengShare.OnShareListener mListener;
    /**
     * 分享的类型
     */
    private int mShareType = 0;
    private ShareAdapter mShareAdapter;

    /**
     * Any shareType other than 0 leaves out the copy-link entry. The web media is attached to the
     * share action only when the sheet is created.
     */
    public SharePopup(Activity context, UMWeb shareWeb, int shareType) {
        super(context);
        mContext = context;
        mUMWeb = shareWeb;
        mShareType = shareType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = ShareDialogBinding.bind(getPopupImplView());
        mShareAction = new ShareAction(mContext);
        mShareAction.withMedia(mUMWeb);
        List<ShareBean> data = new ArrayList<>();
        data.add(new ShareBean(mContext.getDrawable(R.drawable.share_wechat_ic),
                mContext.getString(R.string.share_platform_wechat), Platform.WECHAT));
        data.add(new ShareBean(mContext.getDrawable(R.drawable.share_moment_ic),
                mContext.getString(R.string.share_platform_moment), Platform.CIRCLE));
        if (mShareType == 0) {
            // 如果分享内容是链接就加个复制链接按钮
            if (mShareAction.getShareContent().getShareType() == 16) {
                // The copy entry carries a null platform, and the click handler uses that null to
                // tell it apart from the sharing entries.
                data.add(new ShareBean(mContext.getDrawable(R.drawable.share_link_ic),
                        mContext.getString(R.string.share_platform_link), null));
            }
        }
        mShareAdapter= new ShareAdapter(mContext, data);
        // Using the entry count as the span count puts every entry in a single row, two or three
        // columns wide.
        mBinding.rvShareList.setLayoutManager(new GridLayoutManager(mContext, data.size()));
        mBinding.rvShareList.setAdapter(mShareAdapter);
        mShareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Platform platform = data.get(position).getSharePlatform();
                if (platform != null) {
                    // 如果当前是 debug 版本的应用，不支持进行微信和朋友圈的分享
                    if (getContext().getPackageName().endsWith(".debug") &&
                            (platform == Platform.WECHAT || platform == Platform.CIRCLE)) {
                        ToastUtils.show("当前 buildType 不支持进行微信分享");
                        // Returning here skips dismiss, so the sheet stays open after the toast.
                        return;
                    } else {
                        // The share call receives the same ShareAction built in onCreate, with the
                        // web media already attached.
                        UmengClient.INSTANCE.share(mContext, platform, mShareAction, mListener);
                    }
                } else if (mShareAction.getShareContent().getShareType() == 16) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("copy content", mShareAction.getShareContent().mMedia.toUrl());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show(R.string.share_platform_copy_hint);
                }
                // Every tap ends here except the blocked debug case. A null-platform tap whose
                // content type fails the check above only closes the sheet.
                dismiss();
            }
        });
    }


    public void setListener(UmengShare.OnShareListener listener) {
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_dialog;
    }
}
