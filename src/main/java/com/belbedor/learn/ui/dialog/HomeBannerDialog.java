/*
 * Shows a full-width centred promotional popup whose image URL and target link are both read from
 * MMKV. Tapping the image opens the stored jump URL through StringUtil.setJumpUrl without closing
 * the popup. A separate button flips the stored HomeBannerShow flag and swaps its icon, and a
 * third button dismisses the popup.
 */
package com.belbedor.learn.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.HomeBannerDialogBinding;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.CenterPopupView;

/** 广告弹框Dialog */
public class HomeBannerDialog extends CenterPopupView {

    private HomeBannerDialogBinding mBinding;
    private final Context mContext;

    public HomeBannerDialog(Context context) {
        super(context);
        mContext = context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = HomeBannerDialogBinding.bind(getPopupImplView());

        // The image URL is read once when the popup is created, so a later change to HomeBanner
        // does not reload the image.
        String imageUrl = MMKVUtils.INSTANCE.getString("HomeBanner");
        GlideApp.with(mContext).load(StringUtil.getHttpImage(imageUrl)).into(mBinding.homeBannerDialogImg);

        mBinding.homeBannerDialogImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump URL is read at each click rather than cached, so it reflects the
                // current stored value.
                String jumpUrl = MMKVUtils.INSTANCE.getString("HomeBannerUrl");
                StringUtil.setJumpUrl(mContext, jumpUrl);
            }
        });

        mBinding.homeBannerDialogCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is inverted on every tap: when it was true the close icon is shown and
                // false is stored, and when it was false the selected icon is shown and true is
                // stored.
                boolean b = MMKVUtils.INSTANCE.getBoolean("HomeBannerShow");
                mBinding.homeBannerDialogCloseImg.setImageResource(b ? R.drawable.banner_dialog_close_icon : R.drawable.gendu_xuanzhong);
                MMKVUtils.INSTANCE.put("HomeBannerShow", !b);
            }
        });

        mBinding.homeBannerDialogDissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getPopupWidth(){
        // The popup width is the full screen width in place of the library's default width.
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_banner_dialog;
    }

}
