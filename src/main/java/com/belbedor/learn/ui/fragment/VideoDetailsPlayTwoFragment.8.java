package com.belbedor.learn.ui.fragment;
import android.view.View;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.FankuiErrorPop;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoStudyProgressEvent;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.AppSwitchApi;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.download.DownloadCallback;
import com.belbedor.learn.utils.download.DownloadUtil;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays one chapter's video or audio, with casting, sharing, feedback and offline caching of the
 * media together with its cover image and subtitles.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private VideoDetailsPlayFragmentBinding mBinding;
    private VideoYuanwenApi.Data mDetailsData;
    /**
     * 投屏
     */
    private LelinkServiceInfo mLelinkServiceInfo;
    private TextDataApi.Entity mSwitchData;

    private AllVideoSettingPop mAllVideoSettingDialog;

    // 章ID
    private int mBookChapterId;
    private String bookImage = "";

    private float mStudyTime = 0;
    private float mVideoTime;
    private int mStudyProgress;

    // 是否开启乐联投屏的动作
    private boolean isDlnaOpen = false;
    // 是否开启乐联投屏的下一个动作
    private boolean isDlnaNext = false;

    private int isBuy = 0;
    private int isStudy = 0;


    // 投屏播放的资源链接
    private String mDlnaVideoUrl;
    // 投屏播放的资源名称
    private String mDlnaVideoName;

    // 下载Utils
    private DownloadUtil mDownloadUtil;


    /**
     * 反馈
     */
    private void showFeedBackError() {
        FankuiErrorPop mFankuiErrorDialog = new FankuiErrorPop(requireContext());
        mFankuiErrorDialog.setOnItemClickListener(content -> setToastMessage("反馈成功"));
        // A new popup is built on every call, and it is kept rather than destroyed when dismissed.
        new XPopup.Builder(requireContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).isDestroyOnDismiss(false).asCustom(mFankuiErrorDialog).show();
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        String url;
        // Logged-in users share their own invite link. Everyone else shares the fixed download
        // page.
        if (MMKVUtils.INSTANCE.getUserInfo() != null) {
            url = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        } else {
            url = "https://app.example/index/index/download?um_chnnl";
        }
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("每日听读");
        umWeb.setThumb(new UMImage(getActivity(), R.drawable.tingdu_logo));
        umWeb.setDescription(getString(R.string.app_name));
        SharePopup mSharePopup = new SharePopup(requireActivity(), umWeb, 0);
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onSucceed(Platform platform) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                toast(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                toast("分享取消");
            }

            @Override
            public void onStart(Platform platform) {

            }
        });
        // The share popup cannot be closed with the back key. Only its own controls dismiss it.
        new XPopup.Builder(requireContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(mSharePopup).show();
    }


    /**
     * 检查权限
     */
    private void checkPermissions() {
        // With storage granted, the same checks and download chain run as after a fresh grant in
        // setRequestPermissions.
        if (!XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            showRequestPermissionDialog();
        } else {
            if (!canStartOfflineDownload()) {
                return;
            }
            setDownImage();
        }
    }

    /**
     * 显示请求权限的弹窗
     */
    private void showRequestPermissionDialog() {
        new MessageDialog.Builder(requireContext())
                .setTitle("权限申请说明")
                .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling the explanation closes the host via finish(), not just the
                        // download.
                        finish();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions();
                    }
                })
                .show();
    }

    /**
     * 申请文件权限
     */
    private void setRequestPermissions() {
        XXPermissions.with(getContext()).permission(Permission.Group.STORAGE).request(new PermissionCallback() {

            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant counts as refusal. The download starts only when every storage
                // permission is granted.
                if (all) {
                    if (!canStartOfflineDownload()) {
                        return;
                    }
                    setDownImage();
                } else {
                    setToastMessage("请授权APP文件存储权限");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                super.onDenied(permissions, never);
                setToastMessage("请授权APP文件存储权限");
            }
        });
    }

    /**
     * 判断是否有字幕资源
     *
     * @return
     */
    private boolean hasSubtitleData() {
        // No subtitle data until the chapter details are loaded.
        if (mDetailsData == null) {
            return false;
        }
        if (StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json()) ||
                StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
            return true;
        }
        return false;
    }

    /**
     * Preconditions for caching are loaded details, a non-empty media URL, a non-empty cover image
     * and hasSubtitleData(). On any miss it shows a toast and returns false.
     */
    private boolean canStartOfflineDownload() {
        if (mDetailsData == null || StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url()) || StringUtil.isNullOrEmpty(bookImage)) {
            setToastMessage("数据异常，请刷新后重试");
            return false;
        }
        if (!hasSubtitleData()) {
            setToastMessage("字幕数据缺失，无法缓存");
            return false;
        }
        return true;
    }

    /**
     * 下载图片
     */
    private void setDownImage() {
        // First step of a two-step cache. The media download starts only from this download's
        // onSuccess, so if the cover fails, no media is fetched.
        String downPaths = FileUtils.getAppSubDir(requireContext(), "voice/images");
        if (StringUtil.isNullOrEmpty(downPaths)) {
            ToastUtil.show(requireContext(), "下载失败，系统存储状态异常, 请重试");
            return;
        }
        File file = new File(downPaths);
        if (!file.exists()) {
            file.mkdirs();
        }
        // bookImage is overwritten with the result, so a repeated call passes an already converted
        // value to getHttpImage again.
        bookImage = StringUtil.getHttpImage(bookImage);
        // For book 12, chapter 3 this gives "12-3.jpg". For logged-in user 45 it gives
        // "45-12-3.jpg", which keeps each user's cached files apart.
        String name = mDetailsData.getBook_id() + "-" + mBookChapterId + ".jpg";
        if (MMKVUtils.INSTANCE.getUserInfo() != null) {
            name = MMKVUtils.INSTANCE.getUserInfo().getUser_id() + "-" + name;
        }
        if (mDownloadUtil == null) {
            mDownloadUtil = new DownloadUtil();
        }
        mDownloadUtil.startDownload(bookImage, downPaths, name, true, new DownloadCallback<String>() {
            @Override
            public void onProgress(int progress, long downloaded, long total) {
                if (mAllVideoSettingDialog != null) {
                    // The progress bar is held at 0 while the cover downloads. Only the media
                    // download moves it.
                    mAllVideoSettingDialog.setDownProgress(0);
                }
            }

            @Override
            public void onSuccess(String result) {
                setDownVideo();
            }

            @Override
            public void onFailure(String error, Exception e) {
                setToastMessage("下载失败：" + error);
            }

            @Override
            public void onCanceled() {
            }
        });
    }

    /**
     * 下载音视频
     */
    private void setDownVideo() {
        // Checked again because this runs later, from the cover download's callback.
        if (mDetailsData == null || StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url())) {
            setToastMessage("数据异常，请刷新后重试");
            return;
        }
        if (!hasSubtitleData()) {
            setToastMessage("字幕数据缺失，无法缓存");
            return;
        }
        String downPaths = FileUtils.getAppSubDir(requireContext(), "voice/files");
        if (StringUtil.isNullOrEmpty(downPaths)) {
            ToastUtil.show(requireContext(), "下载失败，系统存储状态异常, 请重试");
            return;
        }
        File file = new File(downPaths);
        if (!file.exists()) {
            file.mkdirs();
        }

        String name = mDetailsData.getBook_id() + "-" + mBookChapterId;
        // Only a URL ending in "mp4" is saved as .mp4. Any other URL, including an .m3u8 link, is
        // saved as .mp3.
        if (mDetailsData.getM3u8_url().endsWith("mp4")) {
            name = name + ".mp4";
        } else {
            name = name + ".mp3";
        }
        String mp3Uri = mDetailsData.getM3u8_url();
        // The media host prefix is stripped so getHttpVoice gets a relative path. URLs on other
        // hosts are passed whole.
        if (mp3Uri.contains("https://media.example/")) {
            mp3Uri = mp3Uri.replace("https://media.example/", "");
        }
        if (mDownloadUtil == null) {
            mDownloadUtil = new DownloadUtil();
        }
        // The user prefix goes on after the extension, e.g. "45-12-3.mp4", matching the cover
        // name.
        if (MMKVUtils.INSTANCE.getUserInfo() != null) {
            name = MMKVUtils.INSTANCE.getUserInfo().getUser_id() + "-" + name;
        }
        mDownloadUtil.startDownload(StringUtil.getHttpVoice(mp3Uri), downPaths, name, true, new DownloadCallback<String>() {
            @Override
            public void onProgress(int progress, long downloaded, long total) {
                if (mAllVideoSettingDialog != null) {
                    mAllVideoSettingDialog.setDownProgress(progress);
                }
            }

            @Override
            public void onSuccess(String result) {
                String user_id;
                MMKV mmkv;
                // Chapter name and subtitle JSON go into the per-user store "down" + user_id,
                // keyed by chapter id, e.g. "3Name" or "3captionsZH". When logged out, the file
                // stays on disk but nothing is recorded, and "缓存完成" is still shown.
                if (MMKVUtils.INSTANCE.getUserInfo() != null) {
                    user_id = MMKVUtils.INSTANCE.getUserInfo().getUser_id();
                    mmkv = MMKV.mmkvWithID("down" + user_id);
                    mmkv.putString(mBookChapterId + "Name", mDetailsData.getChapter_name());
                    if (StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json())) {
                        mmkv = MMKV.mmkvWithID("down" + user_id);
                        mmkv.putString(mBookChapterId + "captionsZH", new Gson().toJson(mDetailsData.getZh_vtt_url_json()));
                    }
                    if (StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                        mmkv = MMKV.mmkvWithID("down" + user_id);
                        mmkv.putString(mBookChapterId + "captionsEN", new Gson().toJson(mDetailsData.getEn_vtt_url_json()));
                    }
                }
                setToastMessage("缓存完成");
                if (mAllVideoSettingDialog != null)
                    mAllVideoSettingDialog.dismiss();
            }

            @Override
            public void onFailure(String error, Exception e) {
                setToastMessage("下载失败：" + error);
            }

            @Override
            public void onCanceled() {
            }
        });
    }

    /**
     * 跟新学习进度
     *
     * @param shiTime
     */
    private void savaVideoProgress(float shiTime, boolean isXiayi) {
        // Progress is only saved for logged-in users with isBuy not 0. Without details it skips
        // the upload but still moves to the next video when isXiayi is set.
        if (!MMKVUtils.INSTANCE.isLogin()) {
            return;
        }
        if (isBuy == 0) {
            return;
        }
        if (mDetailsData == null) {
            if (isXiayi) {
                setNextVideo();
            }
            hideDialog();
            return;
        }
        // 通知列表更新进度条
        EventBus.getDefault().post(new VideoStudyProgressEvent(mBookChapterId, mDetailsData.getBook_id(), mStudyProgress));
        // 负责网络上传学习进度
        EasyHttp.post(this).api(new SaveUserStudyProgressLogApi().setdata(
                mDetailsData.getBook_id(),
                mBookChapterId,
                mStudyProgress,
                mStudyTime + "", shiTime)).request(new HttpCallback<HttpData<Void>>(this) {
            // The next video starts in onEnd, so it follows both a successful and a failed upload.
            // hideDialog is also called from onFail.
            @Override
            public void onEnd(Call call) {
                hideDialog();
                if (isXiayi)
                    setNextVideo();
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<Void> data) {
            }
        });

    }


    /**
     * 获取开关配置
     */
    private void getSwitchData() {
        EasyHttp.post(this).api(new AppSwitchApi()).request(new HttpCallback<HttpData<TextDataApi.Entity>>(this) {
            @Override
            public void onEnd(Call call) {
                hideDialog();
            }

            @Override
            public void onSucceed(HttpData<TextDataApi.Entity> result) {
                // A null result keeps the previous mSwitchData and skips setSwitchDlnaData.
                if (result == null || result.getData() == null)
                    return;
                mSwitchData = result.getData();
                setSwitchDlnaData();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

            }
        });
    }

    /**
     * 设置投屏页面
     */
    private void setDlnaVideoView() {
        // The local player is paused before casting so the media does not play on both the phone
        // and the TV.
        EventBus.getDefault().post(new NotificationEvent(7));
        mBinding.superPlayerView.onPause();
        // The float window is only told to stop when it can be playing: logged in and bought or
        // studying.
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        isDlnaOpen = true;
        // Escaped "\/" sequences are turned back into "/" before the suffix test. A null URL
        // counts as not mp4.
        boolean isMp4 = mDlnaVideoUrl != null && mDlnaVideoUrl.replace("\\/", "/").endsWith("mp4");
        if (!isMp4) {
            mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
            mBinding.videoDlnaMp3Btn.setVisibility(View.GONE);
            mBinding.topVideoView.setVisibility(View.VISIBLE);
            mBinding.superPlayerView.setVisibility(View.VISIBLE);
            mBinding.videoDlnaSwitchSubtitlesBtn.setVisibility(View.GONE);
        } else {
            mBinding.videoDlnaSwitchSubtitlesBtn.setVisibility(View.VISIBLE);
        }
        mBinding.videoDlnaView.setVisibility(View.VISIBLE);
        mBinding.videoDlnaFeedBackBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 设置乐联的投屏
     */
    private void setStartLeLinkDlnaPlay() {
        // Cleared even when no device is selected, so a pending next-cast request is dropped.
        isDlnaNext = false;
        if (mLelinkServiceInfo == null) {
            return;
        }
        boolean isMp4 = mDlnaVideoUrl != null && mDlnaVideoUrl.replace("\\/", "/").endsWith("mp4");

        // The view switches to the cast panel before the play request is sent.
        setDlnaVideoView();

        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setUrl(StringUtil.getHttpDlna(mDlnaVideoUrl));
        // Type 102 is used for mp4 URLs and 101 for everything else, using the same mp4 test as
        // setDlnaVideoView.
        info.setType(isMp4 ? 102 : 101);
        MediaAssetBean bean = new MediaAssetBean();
        bean.setName(mDlnaVideoName);
        // Duration is only sent when known. The cast to long drops the fraction, e.g. 125.7
        // becomes 125.
        if (mVideoTime > 0) {
            bean.setDuration((long) mVideoTime);
        }
        info.setMediaAsset(bean);
        info.setLelinkServiceInfo(mLelinkServiceInfo);
        LelinkSourceSDK.getInstance().startPlayMedia(info);
    }


    /**
     * 请求DLNA播放
     */
    private void setStartDlnaPlay() {
        // Applies the same layout changes as setDlnaVideoView but leaves isDlnaOpen unset and the
        // cast panel hidden. It resets both play buttons to the play icon before handing off to
        // setStartMLDLNACast.
        isDlnaNext = false;
        mBinding.superPlayerView.onPause();
        boolean isMp4 = mDlnaVideoUrl != null && mDlnaVideoUrl.replace("\\/", "/").endsWith("mp4");
        if (!isMp4) {
            mBinding.videoHidePlayViewBtn.setVisibility(View.VISIBLE);
            mBinding.videoDlnaMp3Btn.setVisibility(View.GONE);
            mBinding.topVideoView.setVisibility(View.VISIBLE);
            mBinding.superPlayerView.setVisibility(View.VISIBLE);
            mBinding.videoDlnaSwitchSubtitlesBtn.setVisibility(View.GONE);
        } else {
            mBinding.videoDlnaSwitchSubtitlesBtn.setVisibility(View.VISIBLE);
        }

        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        setStartMLDLNACast();
    }

}
