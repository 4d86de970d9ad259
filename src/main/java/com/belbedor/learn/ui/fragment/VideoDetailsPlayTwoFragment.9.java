package com.belbedor.learn.ui.fragment;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.BaiduTokenBean;
import com.belbedor.learn.databean.BaiduTranslateUtils;
import com.belbedor.learn.databean.EnWordInfoBean;
import com.belbedor.learn.databean.SearchFavoriteEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.WordSelectPop;
import com.belbedor.learn.databean.ZimuListAdapter;
import com.belbedor.learn.databinding.VideoDetailsPlayFragmentBinding;
import com.belbedor.learn.http.api.QueryEnWordsApi;
import com.belbedor.learn.http.api.ReadWordsApi;
import com.belbedor.learn.http.api.ShuoCangItemApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.api.SwitchBookChapterApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.VideoDetailsActivity;
import com.belbedor.learn.ui.popup.WordFullScreensPopup;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.popup.WordDetailsDialogFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.notification.NotificationEvent;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.XPopup;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a book chapter's video with its subtitle list, and handles chapter switching, casting,
 * favourites and word lookups from the subtitles.
 */
public class VideoDetailsPlayTwoFragment extends BaseViewBindFragment<VideoDetailsActivity, VideoDetailsPlayFragmentBinding> {
    private VideoDetailsPlayFragmentBinding mBinding;
    private ZimuListAdapter mRecyclerAdapter;
    private int mBookChapterId, mVideoSortType, mTimingType, mEndChapterId;
    private float mStudyTime = 0;
    private VideoYuanwenApi.Data mDetailsData;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private float mPlayProgress;

    private int mDlnaType;
    private String mDlnaVideoName, mDlnaVideoUrl;
    private boolean isDlnaOpen = false;
    private String mAccessToken;
    /**
     * Cleared on every path that ends a word lookup: popup closed, lookup failed or popup skipped.
     * Any new exit path must also reset it.
     */
    private boolean isShowWord = false;
    /**
     * Read as flags where 1 means set. Together with login they decide whether the floating window
     * is updated.
     */
    private int isBuy = 0;
    private int isStudy = 0;

    private boolean mIsFullScreens = false;

    private void setStartMLDLNACast() {
        // Escaped slashes are unescaped before the suffix test. Only a URL ending in "mp4" is cast
        // as video; a null or any other URL is cast as audio.
        boolean isVideo = mDlnaVideoUrl != null && mDlnaVideoUrl.replace("\\/", "/").endsWith("mp4");

        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName(mDlnaVideoName);

        MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
        // With an empty URL the MediaUrl is still added, just without an ID or URI.
        if (!TextUtils.isEmpty(mDlnaVideoUrl)) {
            // The ID is the URL bytes in Base64 without line breaks, e.g. "a.mp4" gives
            // "YS5tcDQ=". The same ID selects the source in setDataSource below.
            mediaUrl.setMediaID(Base64.encodeToString(mDlnaVideoUrl.getBytes(), Base64.NO_WRAP));
            mediaUrl.setUri(StringUtil.getHttpDlna(mDlnaVideoUrl));
        }
        mediaUrl.setMediaType(isVideo ? Constant.MediaType.VIDEO : Constant.MediaType.AUDIO);
        List<MediaInfo.MediaUrl> list = new ArrayList<>();
        list.add(mediaUrl);
        mediaInfo.setMediaUrls(list);
        DLNASender.getInstance()
                .setDataSource(mediaInfo, mediaUrl.getMediaID())
                .startDLNACast();
    }

    /**
     * Sort type 2 replays the current chapter, by restarting the cast or seeking to 0. Type 0
     * stops at the end chapter. Any other type always advances.
     */
    private void setNextVideo() {
        if (mVideoSortType == 2) {
            if (isDlnaOpen) {
                if (mDlnaType == 1) {
                    setStartLeLinkDlnaPlay();
                } else {
                    setStartDlnaPlay();
                }
            } else {
                mBinding.superPlayerView.mSuperPlayer.seek(0);
            }
        } else {
            if (mVideoSortType == 0) {
                if (mBookChapterId == mEndChapterId) {
                    return;
                }
            }
            // Type 3 marks an automatic advance, which skips saving progress and is then sent as
            // type 2.
            switchBookChapter(3);
        }
    }

    /**
     * Types other than 3 save the study time before switching. Timing type 7 turns the switch into
     * a one-shot stop, so the next call switches normally.
     */
    public void switchBookChapter(int type) {
        if (type != 3) {
            savaVideoProgress(mStudyTime, false);
        }
        if (type == 3) {
            type = 2;
        }
        if (mTimingType == 7) {
            mBinding.superPlayerView.onPause();
            if (isDlnaOpen) {
                LelinkSourceSDK.getInstance().pause();
            }
            mHandler.removeCallbacks(mUpdateProgressRunnable);
            EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
            // The floating window is only kept in step for logged-in users who have bought or are
            // studying. The same gate is used below.
            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                FloatWindowWidget.getInstance().setPlaying(false);
            }
            mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
            mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
            // Reset in memory and in storage, so the stop also applies after a restart.
            mTimingType = 0;
            MMKVUtils.INSTANCE.put("videoTimeType", 0);
            return;
        }
        SwitchBookChapterApi switchBookChapterApi = new SwitchBookChapterApi();
        switchBookChapterApi.setParams(mBookChapterId, mVideoSortType, type);
        ((PostRequest) EasyHttp.post(this)
                .api(switchBookChapterApi))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                        // A null answer leaves the current chapter and its counters untouched.
                        if (data != null && data.getData() != null) {
                            // Counters restart at zero before the chapter id changes, so the new
                            // chapter does not inherit the old one's time.
                            mPlayProgress = 0;
                            mStudyTime = 0;
                            mBookChapterId = data.getData().getId();
                            mEndChapterId = data.getData().getEnd_chapter_id();
                            if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
                                FloatWindowWidget.getInstance().setEndChapterId(mEndChapterId);
                            }
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            EventBus.getDefault().post(new SwitchChaptersEvent(data.getData().getBook_id(), data.getData().getId(), isDlnaOpen));
                            // Must run after the id is updated above, because it loads details for
                            // mBookChapterId.
                            getVideoDetails();
                        }
                    }
                });
    }

    private void getVideoDetails() {
        // Clears the previous chapter's subtitle lines while the new details load.
        mBinding.videoItemSubsectionEn.setText("");
        mBinding.videoItemSubsectionCn.setText("");

        ((PostRequest) EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(mBookChapterId)))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                        // Only a null wrapper is rejected. The inner data is stored as returned.
                        if (data == null) {
                            return;
                        }
                        mDetailsData = data.getData();
                        setDetailsData();
                    }
                });
    }

    //收藏视频
    private void setCollectBookChapter() {
        // Reads mDetailsData, so it needs chapter details to have loaded first.
        ShuoCangItemApi shuoCangItemApi = new ShuoCangItemApi();
        shuoCangItemApi.setBookChapterParams(mDetailsData.getBook_id(), mDetailsData.getId());
        ((PostRequest) EasyHttp.post(this)
                .api(shuoCangItemApi))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        setToastMessage("收藏成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        // The local flag and icon change only on success. A failure leaves both as
                        // they were.
                        mDetailsData.setIs_collect(1);
                        mBinding.videoHideCollectBtn.setImageResource(R.drawable.shoucang);
                    }

                    @Override
                    public void onFail(Exception e) {
                        setToastMessage("收藏失败");
                    }
                });
    }

    //取消收藏视频
    private void setCancelCollectBookChapter() {
        ShuoCangItemCancleApi shuoCangItemCancleApi = new ShuoCangItemCancleApi();
        // Removing a chapter favourite sends only the chapter id, while adding one also sends the
        // book id.
        shuoCangItemCancleApi.setBookChapterParams(mDetailsData.getId());
        ((PostRequest) EasyHttp.post(this)
                .api(shuoCangItemCancleApi))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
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

    //收藏句子
    public void setCollectAddItem(String enContent, String cnContent, String startTime, String endTime, int chapterId) {
        ShuoCangItemApi shuoCangItemApi = new ShuoCangItemApi();
        shuoCangItemApi.setSentenceParams(enContent, cnContent,
                mDetailsData.getBook_id(), startTime, endTime, chapterId, mDetailsData.getId());
        ((PostRequest) EasyHttp.post(this)
                .api(shuoCangItemApi))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        setToastMessage("收藏成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        // Entries in both subtitle lists whose id matches are flagged. The English
                        // list stores the flag as an int and the Chinese list as the string "1".
                        // Both lists are then handed to the adapter.
                        for (VideoYuanwenApi.EnVttUrlJson data1 : mDetailsData.getEn_vtt_url_json()) {
                            if (data1.getId() == chapterId) {
                                data1.setIs_collect(1);
                            }
                        }
                        for (VideoYuanwenApi.ZhVttUrlJson data1 : mDetailsData.getZh_vtt_url_json()) {
                            if (data1.getId() == chapterId) {
                                data1.setIs_collect("1");
                            }
                        }
                        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                    }
                });
    }

    //取消收藏句子
    public void setCollectDelItem(int vttId) {
        ShuoCangItemCancleApi shuoCangItemCancleApi = new ShuoCangItemCancleApi();
        // Sends the subtitle id together with the current chapter id.
        shuoCangItemCancleApi.setChapterParams(vttId, mBookChapterId);
        ((PostRequest) EasyHttp.post(this)
                .api(shuoCangItemCancleApi))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        setToastMessage("取消成功");
                        EventBus.getDefault().post(new SearchFavoriteEvent(""));
                        for (VideoYuanwenApi.EnVttUrlJson data1 : mDetailsData.getEn_vtt_url_json()) {
                            if (data1.getId() == vttId) {
                                data1.setIs_collect(0);
                            }
                        }
                        for (VideoYuanwenApi.ZhVttUrlJson data1 : mDetailsData.getZh_vtt_url_json()) {
                            if (data1.getId() == vttId) {
                                data1.setIs_collect("0");
                            }
                        }
                        mRecyclerAdapter.updateList(mDetailsData.getEn_vtt_url_json(), mDetailsData.getZh_vtt_url_json());
                    }
                });
    }

    /**
     * The lookup falls back step by step: this app's word data, then the dictionary query, then
     * machine translation. The loading dialog is hidden before each fallback.
     */
    private void getWordData(String value) {
        ((PostRequest) EasyHttp.post(this)
                .api(new ReadWordsApi().setData(value)))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<WordsBean> data) {
                        if (data != null && data.getData() != null && !StringUtil.isNullOrEmpty(data.getData().getWords())) {
                            // Full screen uses a popup; otherwise a dialog fragment is shown over
                            // the paused player.
                            if (mIsFullScreens) {
                                setFullWordPopup(data.getData());
                            } else {
                                setWordPopup(data.getData());
                            }
                        } else {
                            hideDialog();
                            getWordsInfo(value);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        getWordsInfo(value);
                    }
                });
    }

    private void setFullWordPopup(WordsBean data) {
        WordFullScreensPopup wordFullScreensPopup = new WordFullScreensPopup(requireContext(), data);
        wordFullScreensPopup.setWordCloseClickListener(new WordFullScreensPopup.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .asCustom(wordFullScreensPopup)
                .show();
    }

    private void setWordPopup(WordsBean data) {
        // Stops playback and progress updates in the same way as the timed stop, so the word can
        // be read while paused.
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.mSuperPlayer.pause();
        mHandler.removeCallbacks(mUpdateProgressRunnable);
        EventBus.getDefault().post(new NotificationEvent(8, mStudyTime, false));
        if (MMKVUtils.INSTANCE.isLogin() && (isBuy == 1 || isStudy == 1)) {
            FloatWindowWidget.getInstance().setPlaying(false);
        }
        mBinding.videoPlayBtn.setImageResource(R.drawable.bofang);
        mBinding.videoFullPlayBtn.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(data));
        WordDetailsDialogFragment wordDetailsDialogFragment = new WordDetailsDialogFragment();
        wordDetailsDialogFragment.setArguments(bundle);
        wordDetailsDialogFragment.show(getChildFragmentManager(), "wordDialog");
        wordDetailsDialogFragment.setWordCloseClickListener(new WordDetailsDialogFragment.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        hideDialog();
    }

    private void getWordsInfo(String value) {
        ((PostRequest) EasyHttp.post(this)
                .api(new QueryEnWordsApi().setParams(value)))
                .request(new HttpCallback<HttpData<EnWordInfoBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<EnWordInfoBean> data) {
                        if (data != null && data.getData() != null) {
                            // The dictionary answer is used only if both UK and US audio are
                            // non-blank and the translation JSON holds no "error_code". Otherwise
                            // it falls back to translation.
                            if (!StringUtils.isTrimEmpty(data.getData().getUkMp3())
                                    && !StringUtils.isTrimEmpty(data.getData().getUsaMp3())
                                    && !data.getData().getZhJson().contains("error_code")) {
                                String ukMp3Url = StringUtil.getHttpImage(data.getData().getUkMp3());
                                String usaMp3Url = StringUtil.getHttpImage(data.getData().getUsaMp3());
                                String zhJson = data.getData().getZhJson();
                                // The lookup may finish after the fragment can no longer show a
                                // popup. Resetting the flag lets the next tap start a new lookup.
                                if (!canShowWordPopup()) {
                                    isShowWord = false;
                                    return;
                                }
                                showWordSelect(zhJson, ukMp3Url, usaMp3Url);
                            } else {
                                translate(value);
                            }
                        } else {
                            translate(value);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        isShowWord = false;
                        if (e != null && isAdded()) {
                            ToastUtil.show(requireContext(), e.getMessage());
                        }
                    }
                });
    }

    /**
     * Shared by every translate call.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    public void translate(String query) {
        if (StringUtil.isNullOrEmpty(query)) {
            isShowWord = false;
            return;
        }
        // The query is percent-encoded, e.g. "look up" becomes "look%20up". The token is whatever
        // textTrans stored last.
        String url = "https://aip.baidubce.com/rpc/2.0/mt/texttrans-with-dict/v1?" +
                "q=" + Uri.encode(query) + "&from=en&to=zh&access_token=" + mAccessToken;
        Request request = new Request.Builder()
                .addHeader("Content-Type", "charset=utf-8")
                .url(url)
                .tag("word_translate_tag")
                .build();
        // The callback runs on an OkHttp worker thread, so any UI work has to be posted to the
        // main looper.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isShowWord = false;
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        final String responseData = response.body().string();
                        // Parsing only checks that the response is valid. The raw text is what
                        // gets shown, with no audio URLs.
                        if (BaiduTranslateUtils.parseTranslationResponse(responseData) != null) {
                            // Popups must be shown on the main thread
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showWordSelect(responseData, "", "");
                                }
                            });
                        } else {
                            isShowWord = false;
                            System.out.println("解析失败");
                        }
                    } else {
                        isShowWord = false;
                    }
                } finally {
                    // Closing in finally releases the response on every path, including when
                    // reading the body throws.
                    response.close();
                }
            }
        });
    }

    /**
     * Shared entry point for dictionary and translation results. It rechecks the fragment state
     * because translation results arrive later on another thread.
     */
    private void showWordSelect(String data, String ukMp3Url, String usaMp3Url) {
        if (!canShowWordPopup()) {
            isShowWord = false;
            return;
        }
        WordSelectPop wordSelectPop = new WordSelectPop(requireContext(), data, ukMp3Url, usaMp3Url);
        wordSelectPop.setFullScreens(mIsFullScreens);
        wordSelectPop.setWordCloseClickListener(new WordSelectPop.WordCloseClickListener() {
            @Override
            public void onWordClose() {
                isShowWord = false;
            }
        });
        new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .asCustom(wordSelectPop)
                .show();

    }


    // Fetches the Baidu access token used by translate()
    private void textTrans() {
        // Uses its own client. The token is written from the worker thread when the call
        // completes.
        OkHttpClient client = new OkHttpClient();
        Request authRequest = new Request.Builder()
                .url("https://aip.baidubce.com/oauth/2.0/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials")
                .build();
        client.newCall(authRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Failed or unsuccessful responses leave mAccessToken unchanged.
                if (response.isSuccessful()) {
                    final String responseText = response.body().string();
                    BaiduTokenBean baiduTokenPojo = GsonUtils.fromJson(responseText, BaiduTokenBean.class);
                    mAccessToken = baiduTokenPojo.getAccessToken();
                }
            }
        });
    }
}
