/*
 * Shows a dialog that loads one daily sentence by its id from the server and renders it as a
 * shareable card. The user can send a snapshot of that card to WeChat or Moments through the Umeng
 * client, or save it to storage. Calls run in a fixed order. onCreate reads the id from the
 * arguments. onInitView sizes the preview, wires the buttons and starts the request.
 * setShareDataView then fills both copies of the card, draws the QR code and hides the progress
 * indicator. Every share or save renders daySentenceShareOriginalView to a bitmap, so that view
 * must already be laid out.
 */
package com.belbedor.learn.ui.sentence.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.DaySentenceDetailsBean;
import com.belbedor.learn.databean.DonwloadSaveImg;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.DaySentenceShareDialogBinding;
import com.belbedor.learn.http.api.TodayDailyReadingDetailApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.BaseDialogFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.MarketUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengClient;
import com.belbedor.umeng.UmengShare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaySentenceShareDialog extends BaseDialogFragment<AppActivity, DaySentenceShareDialogBinding> {
    /**
     * Item id taken from the "id" argument; it stays 0 when no arguments were supplied, and it is
     * sent both in the request and in the QR code URL.
     */
    private int mItemId;
    /**
     * Stays null until a successful response arrives; both share buttons check it, so sharing is
     * blocked until the details have loaded.
     */
    private DaySentenceDetailsBean mDaySentenceDetails;

    @Override
    protected DaySentenceShareDialogBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DaySentenceShareDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItemId = getArguments().getInt("id");
        }
    }

    @Override
    protected void onInitView() {
        showProgress();
        // Uses the shorter screen side so the preview is sized the same way in portrait and
        // landscape.
        int width = ScreenUtil.getScreenWidth(requireContext());
        int height = ScreenUtil.getScreenHeight(requireContext());
        if (width>height){
            width = height;
        }
        // Tablets scale the width down by 1.5 before the margin is taken off; the height is always
        // 1.5 times the resulting width. For example, with a 1200 px side and a 300 px margin, a
        // tablet gets 1200/1.5 − 300 = 500 by 750, and a phone gets 900 by 1350.
        if (MarketUtils.isTablet(mContext)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ((width/1.5)-getResources().getDimension(R.dimen.dp_114)), (int) (((width/1.5)-getResources().getDimension(R.dimen.dp_114))*1.5));
            mBinding.daySentenceShareImageView.setLayoutParams(layoutParams);
        }else{
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width-getResources().getDimension(R.dimen.dp_114)), (int) ((width-getResources().getDimension(R.dimen.dp_114)) * 1.5));
            mBinding.daySentenceShareImageView.setLayoutParams(layoutParams);
        }

        // Listeners are attached before the request is sent, so buttons pressed early see a null
        // mDaySentenceDetails and fall into their toast branches.
        setViewBtn();
        getSentenceData();
    }

    private void setViewBtn() {
        mBinding.daySentenceShareCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.daySentenceShareWechatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the loaded detail block; without it, the button shows an error
                // toast instead of rendering an empty card.
                if (mDaySentenceDetails!=null && mDaySentenceDetails.getDailyReadDetail()!=null){
                    setShareType(1);
                }else{
                    ToastUtil.show(mContext,"数据异常，无法分享");
                }
            }
        });

        mBinding.daySentenceShareDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving snapshots the card whether or not data has loaded, then goes through the
                // storage permission check.
                Bitmap viewToBitmap = getViewToBitmap();
                checkPermissionAndDownLoad(viewToBitmap);
            }
        });

        mBinding.daySentenceShareWechatMomentsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDaySentenceDetails!=null && mDaySentenceDetails.getDailyReadDetail()!=null){
                    setShareType(2);
                }else{
                    ToastUtil.show(mContext,"数据异常，无法分享");
                }
            }
        });
    }

    private void getSentenceData() {
        TodayDailyReadingDetailApi mApi = new TodayDailyReadingDetailApi();
        // A logged-in user with stored user info also sends their user id; otherwise only the item
        // id is sent.
        if (MMKVUtils.INSTANCE.isLogin() && MMKVUtils.INSTANCE.getUserInfo() != null) {
            mApi.setData(mItemId, MMKVUtils.INSTANCE.getUserInfo().getUser_id());
        } else {
            mApi.setData(mItemId);
        }
        EasyHttp.post(this)
                .api(mApi)
                .request(new HttpCallback<HttpData<DaySentenceDetailsBean>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<DaySentenceDetailsBean> result) {
                        // A response with no data only hides the progress indicator, leaving the
                        // card empty and the share buttons disabled by their null checks.
                        if (result != null&&result.getData()!=null) {
                            setShareDataView(result.getData());
                        }else {
                            hideProgress();
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideProgress();
                    }
                });
    }

    /**
     * Fills two parallel sets of views, the visible preview and the Original card used for
     * snapshots, with the same image, texts and audio length. Missing strings become empty text.
     */
    private void setShareDataView(DaySentenceDetailsBean data) {
        mDaySentenceDetails = data;
        if (data.getDailyReadDetail()!=null){
            GlideApp.with(this)
                    .load(StringUtil.getHttpImage(data.getDailyReadDetail().getImage()))
                    .into(mBinding.daySentenceShareImage);
            mBinding.daySentenceShareEnTitle.setText(!StringUtil.isNullOrEmpty(data.getDailyReadDetail().getEn_sentence())?data.getDailyReadDetail().getEn_sentence():"");
            mBinding.daySentenceShareChTitle.setText(!StringUtil.isNullOrEmpty(data.getDailyReadDetail().getZh())?data.getDailyReadDetail().getZh():"");
            mBinding.daySentenceShareBookTitle.setText(!StringUtil.isNullOrEmpty(data.getDailyReadDetail().getBook_name())?data.getDailyReadDetail().getBook_name():"");

            GlideApp.with(this)
                    .load(StringUtil.getHttpImage(data.getDailyReadDetail().getImage()))
                    .into(mBinding.daySentenceShareOriginalImage);
            mBinding.daySentenceShareOriginalEnTitle.setText(!StringUtil.isNullOrEmpty(data.getDailyReadDetail().getEn_sentence())?data.getDailyReadDetail().getEn_sentence():"");
            mBinding.daySentenceShareOriginalChTitle.setText(!StringUtil.isNullOrEmpty(data.getDailyReadDetail().getZh())?data.getDailyReadDetail().getZh():"");
            mBinding.daySentenceShareOriginalBookTitle.setText(!StringUtil.isNullOrEmpty(data.getDailyReadDetail().getBook_name())?data.getDailyReadDetail().getBook_name():"");

            mBinding.daySentenceShareImageView.setVisibility(View.VISIBLE);
        }

        // When the user has no recording, the audio rows are made INVISIBLE rather than GONE, so
        // they still keep their space in the card layout.
        if (data.getUserReadRes()!=null){
            mBinding.daySentenceShareAudioTime.setText(data.getUserReadRes().getSecond()+"s");
            mBinding.daySentenceShareOriginalAudioTime.setText(data.getUserReadRes().getSecond()+"s");
            mBinding.daySentenceShareAudioView.setVisibility(View.VISIBLE);
            mBinding.daySentenceShareOriginalAudioView.setVisibility(View.VISIBLE);
        }else{
            mBinding.daySentenceShareAudioView.setVisibility(View.INVISIBLE);
            mBinding.daySentenceShareOriginalAudioView.setVisibility(View.INVISIBLE);
        }

        // Builds the QR payload from the server base URL. For example, base?id=42 becomes
        // base?id=42&user_id=7 for logged-in user 7.
        String qr_url = data.getQr_url()+"?id="+mItemId;
        if (MMKVUtils.INSTANCE.isLogin() && MMKVUtils.INSTANCE.getUserInfo() != null) {
            qr_url = data.getQr_url()+"?id="+mItemId+"&user_id="+ MMKVUtils.INSTANCE.getUserInfo().getUser_id();
        }
        setGenerateQRCode(qr_url,512,512);
        // The progress indicator is hidden only after the QR code is set; the QR step catches its
        // own encoding failure, so this line is still reached.
        hideProgress();
    }

    /**
     * Type 2 selects Moments (CIRCLE); type 1, and any other value, selects WeChat. The snapshot
     * bitmap is the only media attached.
     */
    private void setShareType(int type){
        Bitmap viewToBitmap = getViewToBitmap();
        UMImage thumb = new UMImage(mContext, viewToBitmap);

        Platform umPlatform = Platform.WECHAT;
        if (type==2)
            umPlatform = Platform.CIRCLE;

        ShareAction shareAction = new ShareAction((AppActivity) mContext);
        shareAction.withMedia(thumb);
        // Every share callback is empty, so the user gets no message on success, cancel or error.
        UmengClient.INSTANCE.share((AppActivity) mContext, umPlatform, shareAction, new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {
            }
            @Override
            public void onSucceed(Platform platform) {

            }
            @Override
            public void onCancel(Platform platform) {

            }
            @Override
            public void onError(Platform platform, Throwable t) {
            }
        });
    }

    /**
     * Draws the Original card into a new ARGB bitmap of its current size. Bitmap.createBitmap
     * rejects a zero width or height, so this only works after layout.
     */
    private Bitmap getViewToBitmap() {
        View target = mBinding.daySentenceShareOriginalView;
        Bitmap bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        target.draw(canvas);
        return bitmap;
    }

    private void setGenerateQRCode(String url, int width, int length) {
        com.google.zxing.MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Map<EncodeHintType, Object> hits = new HashMap<>();
        hits.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置二维码内容的编码
        hits.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);//设置二维码的容错性
        hits.put(EncodeHintType.MARGIN, 1);//设置二维码边框距离
        try {
            // Encodes the URL into a module matrix scaled to the requested size, here 512 by 512
            // with a one-module margin.
            BitMatrix bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, width, length, hits);
            // RGB_565 is enough because every pixel is pure black or white with no alpha.
            Bitmap bitmap = Bitmap.createBitmap(width, length, Bitmap.Config.RGB_565);
            // Copies the matrix one pixel at a time, with i as the column and j as the row; a 512
            // by 512 code needs 262,144 setPixel calls.
            for (int i = 0; i < width; i++) { //循环生成点
                for (int j = 0; j < length; j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            // The same bitmap object goes to both the preview and the Original card, so their QR
            // codes always match.
            mBinding.daySentenceShareCodeIcon.setImageBitmap(bitmap);
            mBinding.daySentenceShareOriginalCodeIcon.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void checkPermissionAndDownLoad(Bitmap saveBitmap){
        // Shows a toast and stops when no bitmap is supplied, so neither the permission request
        // nor the save runs.
        if (saveBitmap==null){
            ToastUtils.show("图片获取异常");
            return;
        }
        // Saves at once if the storage group is already granted; otherwise it asks first and saves
        // from the callback.
        if (!XXPermissions.isGranted(requireContext(), Permission.Group.STORAGE)) {
            setRequestPermissions(saveBitmap);
        }else{
            DonwloadSaveImg.donwloadImg(requireContext(),saveBitmap,3);
        }
    }

    private void setRequestPermissions(Bitmap saveBitmap){
        XXPermissions.with(requireContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the storage group was granted; that case
                        // shows the same prompt as a denial and does not save.
                        if (all){
                            DonwloadSaveImg.donwloadImg(requireContext(),saveBitmap,3);
                        }else{
                            ToastUtil.show(mContext,"请授权APP文件存储权限");
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean all) {
                        // Runs the shared callback's denial handling first, then shows the storage
                        // prompt.
                        super.onDenied(permissions, all);
                        ToastUtil.show(mContext,"请授权APP文件存储权限");
                    }
                });
    }
}
