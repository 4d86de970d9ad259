package com.belbedor.learn.ui.fragment;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.SearchFavoriteEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.VideoStudyProgressEvent;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.ReadWordsApi;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.api.ShuoCangItemApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.api.SwitchBookChapterApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.ui.popup.WordFullScreensPopup;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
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

public class VideoDetailsPlayFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {

    private AllVideoSettingPop mAllVideoSettingDialog; //所有设置弹窗
    private VideoDetailsPlayFragmentBinding mBinding;
    private int mTimingType; //定时类型 0：关闭定时
    private int mVideoSortType; //循环类型 0：顺序播放，2：单曲循环
    private int mEndChapterId; //循环id

    private int mBookChapterId; //章节id
    private String bookImage =""; //书籍封面
    private int mStudyProgress;
    private VideoYuanwenApi.Data mDetailsData;
    private float mStudyTime = 0; //本地已学习的时间，非api
    private ZimuListAdapter mRecyclerAdapter;
    private float mPlayProgress; //播放书籍章节进度，非api
    private boolean isDlnaOpen = false; //是否投屏

    private boolean isShowWord = false;
    private int isBuy = 0;
    private int isStudy = 0;
    private boolean mIsFullScreens = false;

    private void showShareDialog() {
        String inviteUrl = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb web = new UMWeb(inviteUrl);
        web.setTitle("每日听读");
        web.setThumb(new UMImage(getActivity(), R.drawable.tingdu_logo));
        web.setDescription(getString(R.string.app_name));

        SharePopup mSharePopup = new SharePopup(requireActivity(), web, 0);
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onSucceed(Platform platform) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                toast(t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                toast("分享取消");
            }

            @Override
            public void onStart(Platform platform) {

            }

        });
        // Back press does not close the share popup, and it is kept after dismiss.
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false).asCustom(mSharePopup).show();
    }

    /**
     * 检测存储权限
     */
    private void checkPermissions() {
        // Already-granted storage skips the data check done in setRequestPermissions.
        if (XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            setDownImage();
        }else {
            showRequestPermissionDialog();
        }
    }

    private void showRequestPermissionDialog() {
        ((MessageDialog.Builder) new MessageDialog.Builder(requireContext())
                .setTitle("权限申请说明")
                .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Declining the explanation closes the host screen, not just the dialog.
                        finish();
                    }
                })
                .show();
    }

    /**
     * 申请权限
     */
    private void setRequestPermissions() {
        XXPermissions.with(getContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The grant callback is asynchronous, so the media URL and cover are
                            // checked again before downloading.
                            if (mDetailsData == null || StringUtil.isNullOrEmpty(mDetailsData.getM3u8_url()) ||StringUtil.isNullOrEmpty(bookImage)) {
                                setToastMessage("数据异常，请刷新后重试");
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
     * 下载封面
     */
    private void setDownImage() {
        MMKV mkv = MMKV.mmkvWithID("first");
        // The agent and referer are read from the "first" MMKV store, with fallbacks when the keys
        // are absent; the version name is appended, e.g. "MeiRiTingDuHttp/2.1.0".
        String user_agent = mkv.getString("appUserAgent", "MeiRiTingDuHttp") + "/" + FileUtils.getAppVersionName(getContext());
        String referer = mkv.getString("appReferer", "https://study.sample.example");
        // These headers go on the global EasyConfig, so every EasyHttp request carries them until
        // they are removed, either in this method's onError or in setDownVideo's onEnd.
        EasyConfig.getInstance().addHeader("Referer", referer);
        EasyConfig.getInstance().addHeader("User-Agent", user_agent);
        String savePath = FileUtils.getSdCardDir(getContext()) + "images/";
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        bookImage = StringUtil.getHttpImage(bookImage);
        // Cover file is named bookId-chapterId.jpg, e.g. book 12, chapter 345 gives "12-345.jpg",
        // so a chapter's cover and media share a prefix.
        String fileName = mDetailsData.getBook_id() + "-" + mBookChapterId + ".jpg";
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(savePath, fileName))
                .url(bookImage)
                .listener(new OnDownloadListener() {

                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // The bar is held at 0 while the cover downloads; real progress is shown
                        // only for the media file.
                        if (mAllVideoSettingDialog != null) {
                            mAllVideoSettingDialog.setDownProgress(0);
                        }
                    }

                    @Override
                    public void onComplete(File file) {
                        // The media download starts only after the cover finishes, so a failed
                        // cover download means no media download.
                        setDownVideo();
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        setToastMessage("下载失败：" + e.getMessage());
                        file.delete();
                        EasyConfig.getInstance().removeHeader("Referer");
                        EasyConfig.getInstance().removeHeader("User-Agent");
                    }

                    @Override
                    public void onEnd(File file) {
                    }

                }).start();

    }

    /**
     * 下载视频
     */
    private void setDownVideo() {
        // Downloads only when StringUtil.isListNullOrEmpty returns true for the English caption
        // list; otherwise nothing happens and no callback runs.
        if (mDetailsData != null && StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
            String savePath = FileUtils.getSdCardDir(getContext()) + "files/";
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The extension follows the URL: a URL ending in "mp4" gives "12-345.mp4", anything
            // else gives "12-345.mp3".
            String fileName = mDetailsData.getBook_id() + "-" + mBookChapterId;
            if (mDetailsData.getM3u8_url().endsWith("mp4")){
                fileName= fileName + ".mp4";
            }else {
                fileName = fileName + ".mp3";
            }
            String url = mDetailsData.getM3u8_url();
            // The host prefix is stripped so StringUtil.getHttpVoice receives only the path.
            if (url.contains("https://vod.sample.example/")) {
                url = url.replace("https://vod.sample.example/", "");
            }
            EasyHttp.download(this)
                    .method(HttpMethod.GET)
                    .file(new File(savePath, fileName))
                    .url(StringUtil.getHttpVoice(url))
                    .listener(new OnDownloadListener() {
                        @Override
                        public void onStart(File file) {
                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            if (mAllVideoSettingDialog != null) {
                                mAllVideoSettingDialog.setDownProgress(progress);
                            }
                        }

                        @Override
                        public void onComplete(File file) {
                            // Offline metadata is keyed by chapter id plus a suffix, e.g.
                            // "345Name", "345captionsZH", "345captionsEN".
                            MMKVUtils.INSTANCE.put(mBookChapterId + "Name", mDetailsData.getChapter_name());
                            if (StringUtil.isListNullOrEmpty(mDetailsData.getZh_vtt_url_json())) {
                                MMKVUtils.INSTANCE.put(mBookChapterId + "captionsZH", new Gson().toJson(mDetailsData.getZh_vtt_url_json()));
                            }
                            if (StringUtil.isListNullOrEmpty(mDetailsData.getEn_vtt_url_json())) {
                                MMKVUtils.INSTANCE.put(mBookChapterId + "captionsEN", new Gson().toJson(mDetailsData.getEn_vtt_url_json()));
                            }
                            setToastMessage("缓存完成");
                            if (mAllVideoSettingDialog != null) {
                                mAllVideoSettingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            setToastMessage("下载失败：" + e.getMessage());
                            file.delete();
                        }

                        @Override
                        public void onEnd(File file) {
                            // onEnd runs after both success and failure, so the global headers are
                            // always removed once the media request ends.
                            EasyConfig.getInstance().removeHeader("Referer");
                            EasyConfig.getInstance().removeHeader("User-Agent");
                        }
                    }).start();
        }
    }

    /**
     * 保存学习进度
     */
    private void savaVideoProgress(float progress, boolean isNext) {
        // Without loaded details nothing is saved, but playback still advances when isNext is set.
        if (mDetailsData == null) {
            if (isNext) setNextVideo();
            hideDialog();
            return;
        }
        // Listeners get mStudyProgress before the server call, regardless of whether the save
        // later succeeds.
        EventBus.getDefault().post(new VideoStudyProgressEvent(mBookChapterId, mDetailsData.getBook_id(), mStudyProgress));
        EasyHttp.post(this)
                .api(new SaveUserStudyProgressLogApi().setdata(mDetailsData.getBook_id(), mBookChapterId, mStudyProgress, mStudyTime + "", progress))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> resultEntity) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd follows success and failure alike, so the next chapter is
                        // requested even if saving failed.
                        hideDialog();
                        if (isNext) setNextVideo();
                    }
                });
    }

    /**
     * 播放下一个视频
     */
    private void setNextVideo() {
        // Sort type 2 replays the current chapter from the start instead of switching.
        if (mVideoSortType == 2) {
            mBinding.superPlayerView.mSuperPlayer.seek(0);
            return;
        }
        // In sequential mode, playback stops after the last chapter of the range.
        if (mVideoSortType == 0 && mBookChapterId == mEndChapterId) {
            return;
        }
        // Type 3 tells switchBookChapter to skip the progress save already done by
        // savaVideoProgress.
        switchBookChapter(3);
    }

    /**
     * 切换节数，3 时不保存进度并按 2 请求
     */
    public void switchBookChapter(int type) {
        // Progress is saved before the timer check, so it is saved even when timer type 7 stops
        // playback below.
        if (type != 3) {
            savaVideoProgress(mStudyTime, false);
        }
        // Type 3 is only a local flag; the server receives it as 2.
        if (type == 3) {
            type = 2;
        }
        // Timer type 7 pauses at the chapter boundary instead of switching, then clears the timer
        // and persists 0 so it does not fire again.
        if (mTimingType == 7) {
            mBinding.superPlayerView.onPause();
            // The float window is updated only for a logged-in user who has bought or is studying
            // the book.
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            mTimingType = 0;
            MMKVUtils.INSTANCE.put("videoTimeType", mTimingType);
            return;
        }
        SwitchBookChapterApi api = new SwitchBookChapterApi();
        api.setParams(mBookChapterId, mVideoSortType, type);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        // Local play position and study time belong to the old chapter and start
                        // over for the new one.
                        mPlayProgress = 0;
                        mStudyTime = 0;
                        mBookChapterId = result.getData().getId();
                        mEndChapterId = result.getData().getEnd_chapter_id();
                        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                            FloatWindowWidget.getInstance().setEndChapterId(mEndChapterId);
                        }
                        // The player is paused before the new details load, so the old media stops
                        // while the request is in flight.
                        mBinding.superPlayerView.mSuperPlayer.pause();
                        // Passes the cast state so listeners can keep casting on the new chapter.
                        EventBus.getDefault().post(new SwitchChaptersEvent(result.getData().getBook_id(), result.getData().getId(), isDlnaOpen));
                        getVideoDetails();
                    }
                });
    }


    /**
     * 获取视频详情
     */
    private void getVideoDetails() {
        EasyHttp.post(this)
                .api(new VideoYuanwenApi()
                        .setBookChapterId(mBookChapterId))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> result) {
                        if (result == null) {
                            return;
                        }
                        // getData() may be null here and still replaces the current details.
                        mDetailsData = result.getData();
                        setDetailsData();
                    }
                });
    }

    /**
     * 收藏章节
     */
    private void setCollectBookChapter() {
        // Requires mDetailsData to be loaded; it is dereferenced without a check here and in the
        // other collect methods.
        ShuoCangItemApi api = new ShuoCangItemApi();
        api.setBookChapterParams(mDetailsData.getBook_id(), mDetailsData.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        setToastMessage("收藏成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        // The local flag is updated so the button state matches without refetching
                        // details.
                        mDetailsData.setIs_collect(1);
                        mBinding.videoHideCollectBtn.setImageResource(R.drawable.shoucang);
                    }

                    @Override
                    public void onFail(Exception e) {
                        setToastMessage("收藏失败");
                    }
                });
    }

    /**
     * 取消收藏章节
     */
    private void setCancelCollectBookChapter() {
        ShuoCangItemCancleApi api = new ShuoCangItemCancleApi();
        api.setBookChapterParams(mDetailsData.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        setToastMessage("取消成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        mDetailsData.setIs_collect(0);
                        mBinding.videoHideCollectBtn.setImageResource(R.drawable.wei_shoucang_ic);
                    }

                    @Override
                    public void onFail(Exception e) {
                        setToastMessage("取消失败");
                    }
                });
    }

    /**
     * 收藏句子
     */
    public void setCollectAddItem(String en_subtitle, String zh_subtitle, String start, String end, int vtt_id) {
        ShuoCangItemApi api = new ShuoCangItemApi();
        // The sentence is tied to both the book and the chapter from the loaded details.
        api.setSentenceParams(en_subtitle, zh_subtitle, mDetailsData.getBook_id(), start, end, vtt_id, mDetailsData.getId());
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        setToastMessage("收藏成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        // Marks every caption line with this vtt id in both languages, then
                        // redraws the list without a refetch. English flags are ints, Chinese
                        // flags are strings.
                        for (VideoYuanwenApi.EnVttUrlJson enVttItemJson : mDetailsData.getEn_vtt_url_json()) {
                            if (enVttItemJson.getId() == vtt_id) {
                                enVttItemJson.setIs_collect(1);
                            }
                        }
                        for (VideoYuanwenApi.ZhVttUrlJson zhVttItemJson : mDetailsData.getZh_vtt_url_json()) {
                            if (zhVttItemJson.getId() == vtt_id) {
                                zhVttItemJson.setIs_collect("1");
                            }
                        }
                        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                    }
                });
    }

    /**
     * 取消收藏句子
     */
    public void setCollectDelItem(int vtt_id) {
        ShuoCangItemCancleApi api = new ShuoCangItemCancleApi();
        // Cancelling a sentence is keyed by vtt id and mBookChapterId, not by the id in
        // mDetailsData.
        api.setChapterParams(vtt_id, mBookChapterId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        setToastMessage("取消成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        for (VideoYuanwenApi.EnVttUrlJson enVttItemJson : mDetailsData.getEn_vtt_url_json()) {
                            if (enVttItemJson.getId() == vtt_id) {
                                enVttItemJson.setIs_collect(0);
                            }
                        }
                        for (VideoYuanwenApi.ZhVttUrlJson zhVttItemJson : mDetailsData.getZh_vtt_url_json()) {
                            if (zhVttItemJson.getId() == vtt_id) {
                                zhVttItemJson.setIs_collect("0");
                            }
                        }
                        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                    }
                });
    }

    /**
     * 获取单词
     */
    private void getWordData(String word) {
        EasyHttp.post(this)
                .api(new ReadWordsApi()
                        .setData(word))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<WordsBean> result) {
                        // An empty word list counts as a miss, like a failure, and falls back to
                        // getWordsInfo.
                        if (result != null && result.getData() != null && !StringUtil.isNullOrEmpty(result.getData().getWords())) {
                            // Full-screen playback needs a different popup.
                            if (mIsFullScreens){
                                setFullWordPopup(result.getData());
                            }else {
                                setWordPopup(result.getData());
                            }
                        } else {
                            hideDialog();
                            getWordsInfo(word);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        getWordsInfo(word);
                    }
                });
    }

    private void setFullWordPopup(WordsBean wordsBean){
        WordFullScreensPopup mWordsPopup = new WordFullScreensPopup(requireContext(), wordsBean);
        mWordsPopup.setWordCloseClickListener(new WordFullScreensPopup.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                // Clears the showing flag so another word popup can be opened.
                isShowWord = false;
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false).asCustom(mWordsPopup).show();
    }
}
