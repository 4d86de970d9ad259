/*
 * Shows a chapter's words as swipeable cards, one per ViewPager2 page, and loads them page by page
 * from NeoChapterWordsListApi into one shared list, mList, that the pager adapter mirrors. The
 * first load opens at the requested page and word. Later loads are started from onPageSelected
 * when the user nears either end, and are prepended or appended while the global index used for
 * the title and progress bar is kept in step. Each card can play the word's audio through a
 * TXVodPlayer, be collected or uncollected, and record the user's voice to an MP3 file for
 * playback. Swiping and the other buttons are locked while recording. EventBus messages from other
 * screens update play and collect state.
 */
package com.belbedor.learn.ui.word.activity;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.WordsDataViewModel;
import com.belbedor.learn.databinding.WordDetailsCardActivityBinding;
import com.belbedor.learn.http.api.NeoChapterWordsListApi;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.word.adapter.WordDetailsCardPager2Adapter;
import com.belbedor.learn.ui.word.bean.WordCardPlayEvent;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.audio.AudioRecorderPcmMp3;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Card screen for a chapter's words; the view binding comes from BaseViewBindActivity, and
 * initView runs before initData starts the first request.
 */
public class WordDetailsCardActivity extends BaseViewBindActivity<WordDetailsCardActivityBinding> {
    /**
     * A load starts when the selected card is this many positions or fewer from either end of
     * mList.
     */
    private static final int PRELOAD_TRIGGER_THRESHOLD = 5;
    /**
     * Direction of the request in flight; onSucceed reads it to choose between replacing,
     * prepending or appending.
     */
    private static final int LOAD_DIRECTION_INITIAL = 0;
    private static final int LOAD_DIRECTION_PREVIOUS = -1;
    private static final int LOAD_DIRECTION_NEXT = 1;
    private WordDetailsCardPager2Adapter mPager2Adapter;
    private TXVodPlayer mTXVodPlayer;
    private AnimationDrawable mRecordAnimation, mPlayAnimation, mRecordPlayAnimation;
    /**
     * Index into mList, not a global word number; getGlobalPosition converts it for display.
     */
    private int mPagePosition = 0;
    // 单词分页数据
    private List<WordsBean> mList = new ArrayList<>();
    // 分页参数
    private int mPageIndex = 1;//第几页
    // 是否加载更多
    private boolean isLoadMore = false, isNewLoad = false;
    /**
     * mMinLoadedPage..mMaxLoadedPage is the contiguous range of server pages in mList.
     * mFirstItemGlobalIndex is the 1-based chapter-wide number of mList.get(0), and mTotalDataSize
     * is the chapter's total word count from the server.
     */
    private int mMinLoadedPage = 1, mMaxLoadedPage = 1, mLastPage = 1, mLoadDirection = LOAD_DIRECTION_INITIAL,
            mRequestPageIndex = 1, mPageSize = 0, mFirstItemGlobalIndex = 1, mTotalDataSize = 0;
    /**
     * Id of the selected word; WordCardPlayEvent only plays when the event's id matches it.
     */
    private int mItemId;

    private String mRecordDir = "";
    private AudioRecorderPcmMp3 mAudioRecorder;
    private boolean isRecording = false;
    private int mChapterId, mWordsId;
    private String mTitleName = "";
    /**
     * Set after the first initial load so the wordsId from the intent is searched for only once.
     */
    private boolean mHasMatchedWordsIdOnFirstLoad = false;

    @Override
    protected void initView() {
        //词汇页码页面
        mPageIndex = Math.max(1, getIntent().getIntExtra("page", 1));
        //章节id
        mChapterId = getIntent().getIntExtra("chapterId", 0);
        mWordsId = getIntent().getIntExtra("wordsId", 0);
        mMinLoadedPage = mPageIndex;
        mMaxLoadedPage = mPageIndex;
        mRequestPageIndex = mPageIndex;
        //词汇适配器
        mPager2Adapter = new WordDetailsCardPager2Adapter(this);
        mBinding.viewPager.setAdapter(mPager2Adapter);
        // One offscreen page on each side keeps the neighbouring cards built without holding every
        // fragment.
        mBinding.viewPager.setOffscreenPageLimit(1);
        mBinding.viewPager.registerOnPageChangeCallback(mPageChangeCallback);

        mRecordAnimation = (AnimationDrawable) mBinding.wordCardRecordingBtn.getDrawable();
        mPlayAnimation = (AnimationDrawable) mBinding.wordCardPlayIcon.getDrawable();
        mRecordPlayAnimation = (AnimationDrawable) mBinding.wordCardRecordingPlayIcon.getDrawable();
        initTXVodPlayer();
        initAudioUtils();
        //返回事件
        mBinding.wordCardBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //收藏事件
        mBinding.wordCardCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While recording, every button except record itself does nothing, so the
                // recording stays tied to the card it began on.
                if (isRecording) return;
                if (mPagePosition < 0 || mPagePosition >= mList.size()) return;
                setWordsCollect(mList.get(mPagePosition).getId(), mList.get(mPagePosition).getWords(), mPagePosition);
            }
        });

        //下一个
        mBinding.wordCardNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) return;
                // Only moves within what is already loaded; later pages arrive through
                // loadMoreIfNeeded once the selection gets near the end.
                if (mPagePosition + 1 >= mList.size()) {
                    ToastUtil.show(getContext(), "没有更多数据了");
                    return;
                }
                mBinding.viewPager.setCurrentItem(mPagePosition + 1);
            }
        });

        // 拼写事件
        mBinding.wordDetailsCardSpellingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) return;
                // The list goes into a ViewModel scoped to the application instance rather than
                // this activity, so WordsDetailsActivity can read the same words. The loaded page
                // range and current position are passed as extras so it can continue paging from
                // the same point.
                ViewModelProvider viewModelProvider = new ViewModelProvider(AppApplication.getInstance());
                WordsDataViewModel viewModel = viewModelProvider.get(WordsDataViewModel.class);
                viewModel.setWordsData(mList);

                HashMap<String, Object> data = new HashMap<>();
                data.put("jumpType", 3);
                data.put("itemPosition", mPagePosition);
                data.put("minLoadedPage", mMinLoadedPage);
                data.put("maxLoadedPage", mMaxLoadedPage);
                data.put("page", mPageIndex);
                data.put("more", isLoadMore);
                data.put("chapterId", mChapterId);
                UiManager.switcher(getContext(), data, WordsDetailsActivity.class);
            }
        });

        // 播放事件
        mBinding.wordCardPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) return;
                setPlayWordVoice();
            }
        });
        //重听播放
        mBinding.wordCardRecordingPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) return;
                if (mPagePosition < 0 || mPagePosition >= mList.size()) return;
                if (StringUtil.isNullOrEmpty(mList.get(mPagePosition).getRecordPath())) return;
                setPlayRecordingVoice(mList.get(mPagePosition).getRecordPath());
            }
        });

        // 录音事件
        mBinding.wordCardRecordingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button both starts and stops: a second tap while recording ends it and
                // converts the recording to MP3.
                if (isRecording) {
                    setStopRecording();
                    return;
                }
                checkPermissions();
            }
        });
    }

    private void loadMoreIfNeeded(int position) {
        // Does nothing while a request is in flight (isNewLoad), so only one page loads at a time
        // and the shared mLoadDirection and mRequestPageIndex fields stay valid for its callback.
        // It also stops once every word is loaded.
        if (mList.isEmpty() || isNewLoad || mList.size() >= mTotalDataSize) return;
        // Loading earlier pages wins over later ones. For example, with pages 3..4 loaded,
        // selecting position 5 requests page 2. With 40 items and page 4 loaded out of 6, position
        // 35 leaves 39 - 35 = 4 items after it, which is within the threshold, so page 5 is
        // requested.
        boolean needPrevious = position <= PRELOAD_TRIGGER_THRESHOLD && mMinLoadedPage > 1;
        if (needPrevious) {
            requestWordsPage(mMinLoadedPage - 1, LOAD_DIRECTION_PREVIOUS);
            return;
        }
        if ((mList.size() - 1) - position <= PRELOAD_TRIGGER_THRESHOLD
                && mMaxLoadedPage < mLastPage) {
            requestWordsPage(mMaxLoadedPage + 1, LOAD_DIRECTION_NEXT);
        }
    }

    private void setPlayWordVoice() {
        // Stops the floating window's player first so its audio does not overlap the word audio.
        FloatWindowWidget.getInstance().setStopPlayer();
        if (mPagePosition >= 0 && mPagePosition < mList.size()) {
            // A stored wordPlayType of 1 picks the getWordVoiceUs URL; any other value picks
            // getWordVoiceEn.
            int playType = MMKVUtils.INSTANCE.getInt("wordPlayType");
            //播放语音
            mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(playType == 1 ? mList.get(mPagePosition).getWordVoiceUs() : mList.get(mPagePosition).getWordVoiceEn()));
            // Auto-play is turned off in initTXVodPlayer, so resume is what starts the sound; the
            // player listener resets the animation when playback ends.
            mTXVodPlayer.resume();
            if (mPlayAnimation != null) {
                mPlayAnimation.start();
            }
        }
    }

    private void setPlayRecordingVoice(String path) {
        FloatWindowWidget.getInstance().setStopPlayer();
        mTXVodPlayer.startVodPlay(path);
        mTXVodPlayer.resume();
        if (mRecordPlayAnimation != null) {
            mRecordPlayAnimation.start();
        }
    }

    @Override
    protected void initData() {
        // The loading dialog is only hidden in the request's onFail here.
        showDialog();
        getWordsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen silences the floating window's player again.
        FloatWindowWidget.getInstance().setStopPlayer();
    }

    //滑动监听
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            //id
            mItemId = mList.get(position).getId();
            mPagePosition = position;
            setRecordingPlayView();
            updateWordTitleAndProgress(position);
            //更新收藏状态
            setWordCollectStatus();
            // Runs after the view updates so the card is shown before any new page is requested.
            loadMoreIfNeeded(position);
        }
    };

    /**
     * 获取单词列表
     */
    private void getWordsList() {
        requestWordsPage(mPageIndex, LOAD_DIRECTION_INITIAL);
    }

    private void requestWordsPage(int requestPageIndex, int loadDirection) {
        // Marks a load as in flight until onSucceed or onFail clears it. The direction and page
        // are stored in fields because the callback reads them there, not from its arguments.
        isNewLoad = true;
        mLoadDirection = loadDirection;
        mRequestPageIndex = requestPageIndex;
        PostRequest request = EasyHttp.post(this)
                .api(new NeoChapterWordsListApi()
                        .setData(requestPageIndex, mChapterId));
        request.request(new HttpCallback<HttpListData<WordsBean>>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(HttpListData<WordsBean> listData) {
                // An initial load replaces everything already in the list.
                if (mLoadDirection == LOAD_DIRECTION_INITIAL) {
                    mList.clear();
                }
                // Every call in this class treats a true result from StringUtil.isListNotEmpty
                // as "the list has items". The branches below follow that reading.
                if (listData != null && listData.getData() != null) {
                    mTotalDataSize = listData.getData().getTotalNumber();
                    mLastPage = listData.getData().getLastPage();
                    // The progress bar's maximum is the chapter's total word count, so
                    // getGlobalPosition values map straight onto it.
                    if (mBinding.wordCardStudyProgress.getMax() != mTotalDataSize) {
                        mBinding.wordCardStudyProgress.setMax(mTotalDataSize);
                    }
                    List<WordsBean> pageList = listData.getData().getItems();
                    int pageSize = listData.getData().getPageSize();
                    // If the server reports no page size, the item count of this page is used
                    // instead.
                    if (pageSize <= 0 && StringUtil.isListNotEmpty(pageList)) {
                        pageSize = pageList.size();
                    }
                    // The global index of the first item is fixed on the initial load only. For
                    // example, page 3 with 20 words per page gives (3 - 1) * 20 + 1 = 41. A page
                    // size of 0 is forced to 1 so the formula still gives a usable number.
                    if (mLoadDirection == LOAD_DIRECTION_INITIAL) {
                        mPageSize = pageSize;
                        if (mPageSize <= 0) {
                            mPageSize = 1;
                        }
                        mFirstItemGlobalIndex = (mRequestPageIndex - 1) * mPageSize + 1;
                    }
                    if (mLoadDirection == LOAD_DIRECTION_PREVIOUS) {
                        if (StringUtil.isListNotEmpty(pageList)) {
                            // The position is taken before prepending so the pager can be moved to
                            // the same word once its index shifts. Continuing the example,
                            // prepending page 2's 20 words moves the first index from 41 to 21.
                            int oldPagePosition = mPagePosition;
                            mList.addAll(0, pageList);
                            mFirstItemGlobalIndex = Math.max(1, mFirstItemGlobalIndex - pageList.size());
                            setPrependPagerFragment(pageList, oldPagePosition);
                        }
                        // The page counts as loaded even when it came back empty, so the same page
                        // is not asked for again.
                        mMinLoadedPage = mRequestPageIndex;
                    } else {
                        if (StringUtil.isListNotEmpty(pageList)) {
                            mList.addAll(pageList);
                        }
                        // New items go to the adapter only for NEXT. The INITIAL path hands the
                        // whole list over in setPagerFragment below.
                        if (mLoadDirection == LOAD_DIRECTION_NEXT) {
                            setAddPagerFragment(pageList);
                        }
                        mMaxLoadedPage = Math.max(mMaxLoadedPage, mRequestPageIndex);
                    }
                    // mPageIndex and isLoadMore are only passed on to the spelling screen.
                    // isLoadMore is true while pages beyond the highest loaded one remain.
                    mPageIndex = mMaxLoadedPage;
                    isLoadMore = mMaxLoadedPage < mLastPage;
                    if (mLoadDirection == LOAD_DIRECTION_INITIAL) {
                        if (StringUtil.isListNotEmpty(mList)) {
                            mTitleName = mList.get(0).getChapter_name();
                        }
                        int startPosition = 0;
                        if (!mHasMatchedWordsIdOnFirstLoad) {
                            mHasMatchedWordsIdOnFirstLoad = true;
                            // The requested word is searched for only in the page just loaded, so
                            // a wordsId that is not on the starting page leaves the pager at
                            // position 0.
                            int targetIndex = findWordsIndexById(pageList, mWordsId);
                            if (targetIndex >= 0) {
                                startPosition = targetIndex;
                            }
                        }
                        mPagePosition = startPosition;
                        setPagerFragment(startPosition);
                    }
                }
                // Cleared only after the list and page range have been updated, so a page
                // selection during this callback cannot start an overlapping load.
                isNewLoad = false;
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                isNewLoad = false;
            }
        });

    }

    /**
     * Sends a collect request for one word. position is the list index captured when the button
     * was tapped.
     */
    private void setWordsCollect(int id, String wordsStr, int position) {
        EasyHttp.post(this).api(new WordCollectApi()
                        .setId(id).setWords(wordsStr))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<WordsBean> data) {
                        // The local status is flipped between 1 and 0 instead of being read from
                        // the response. The button image is only redrawn if that word is still the
                        // one on screen.
                        mList.get(position).setWords_collect_status(mList.get(position).getWords_collect_status() == 1 ? 0 : 1);
                        if (position == mPagePosition) {
                            setWordCollectStatus();
                        }
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Returns the index of the first non-null word whose id matches. It returns -1 for an empty
     * list or a wordsId of 0 or below, which is the intent's default.
     */
    private int findWordsIndexById(List<WordsBean> wordsList, int wordsId) {
        if (!StringUtil.isListNotEmpty(wordsList) || wordsId <= 0) {
            return -1;
        }
        for (int i = 0; i < wordsList.size(); i++) {
            if (wordsList.get(i) != null && wordsList.get(i).getId() == wordsId) {
                return i;
            }
        }
        return -1;
    }

    private void setWordCollectStatus() {
        if (mPagePosition >= 0 && mPagePosition < mList.size()) {
            // A status of 1 shows the selected collect icon; any other value shows the normal one.
            mBinding.wordCardCollectBtn.setImageResource(mList.get(mPagePosition).getWords_collect_status() == 1 ? R.drawable.word_details_card_collect_sel_icon : R.drawable.word_details_card_collect_nol_icon);
        }
    }

    private void setAddPagerFragment(List<WordsBean> data) {
        if (!StringUtil.isListNotEmpty(data)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Words added to mList in onSucceed reach the adapter here.
                mPager2Adapter.appendItems(data);
            }
        });
    }

    private void setPrependPagerFragment(List<WordsBean> data, int oldPosition) {
        if (!StringUtil.isListNotEmpty(data)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPager2Adapter.prependItems(data);
                // Every item has moved right by the number prepended. For example, old position 5
                // with 20 new items becomes 25, so 21 + 25 still gives global number 46. Moving
                // without animation hides the shift from the user. This setCurrentItem fires
                // onPageSelected, which updates mPagePosition.
                int target = oldPosition + data.size();
                if (target >= 0 && target < mList.size()) {
                    mBinding.viewPager.setCurrentItem(target, false);
                }
            }
        });
    }

    private void setPagerFragment(int position) {
        if (!StringUtil.isListNotEmpty(mList)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The start position is clamped into the list's range before use.
                int targetPosition = position;
                if (targetPosition < 0) {
                    targetPosition = 0;
                } else if (targetPosition >= mList.size()) {
                    targetPosition = mList.size() - 1;
                }
                mItemId = mList.get(targetPosition).getId();
                mPagePosition = targetPosition;
                // The whole list goes to the adapter here, which is why the initial load does not
                // call setAddPagerFragment.
                mPager2Adapter.setItems(mList);
                mBinding.viewPager.setCurrentItem(targetPosition, false);
                updateWordTitleAndProgress(targetPosition);
            }
        });
    }

    private void updateWordTitleAndProgress(int position) {
        // Both the progress bar and the "title(current/total)" text use the 1-based global number,
        // not the list index.
        int globalPosition = getGlobalPosition(position);
        mBinding.wordCardStudyProgress.setProgress(globalPosition);
        mBinding.wordCardTitle.setText(mTitleName + "(" + globalPosition + "/" + mTotalDataSize + ")");
    }

    private int getGlobalPosition(int position) {
        // The result is clamped to at least 1. It is also kept at or below mTotalDataSize, but
        // only when that total is known (greater than 0). For example, first index 41 and position
        // 5 give 46.
        int globalPosition = mFirstItemGlobalIndex + position;
        if (globalPosition < 1) {
            globalPosition = 1;
        }
        if (mTotalDataSize > 0 && globalPosition > mTotalDataSize) {
            globalPosition = mTotalDataSize;
        }
        return globalPosition;
    }

    private void initTXVodPlayer() {
        // 创建 player 对象
        mTXVodPlayer = new TXVodPlayer(getContext());
        // 关闭自动播放
        mTXVodPlayer.setAutoPlay(false);
        // 配置播放器
        TXVodPlayConfig config = new TXVodPlayConfig();
        // 设置请求头
        config.setHeaders(SuperPlayerGlobalConfig.getInstance().headers);
        mTXVodPlayer.setConfig(config);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                //播放结束或网络断开
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    if (mRecordAnimation != null && mRecordAnimation.isRunning()) {
                        mRecordAnimation.stop();
                        mRecordAnimation.selectDrawable(0);
                    }
                    if (mPlayAnimation != null && mPlayAnimation.isRunning()) {
                        mPlayAnimation.stop();
                        mPlayAnimation.selectDrawable(0);
                    }
                    if (mRecordPlayAnimation != null && mRecordPlayAnimation.isRunning()) {
                        mRecordPlayAnimation.stop();
                        mRecordPlayAnimation.selectDrawable(0);
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle bundle) {
            }
        });
    }

    private void initAudioUtils() {
        // Recordings are written under the app's "recording" subdirectory. An empty path here
        // makes setStartRecording refuse to start.
        mRecordDir = FileUtils.getAppSubDir(getContext(), "recording");
        mAudioRecorder = new AudioRecorderPcmMp3(getContext(), mRecordDir);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTXVodPlayer != null) {
            // Leaving the screen stops word or recording playback.
            mTXVodPlayer.stopPlay(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, so the check avoids
        // registering twice. Unregistering happens only in onDestroy, so events are still handled
        // while the screen is in the background.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
        // A recording still in progress is stopped and converted. Its callbacks check getActivity
        // before touching the UI.
        if (isRecording && mAudioRecorder != null) {
            setStopRecording();
        }
        mBinding.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WordCardPlayEvent(WordCardPlayEvent wordCardPlayEvent) {
        // Plays only when the event's id matches the word on screen and the current position is
        // inside the list.
        if (null != wordCardPlayEvent && StringUtil.isListNotEmpty(mList) && mPagePosition < mList.size() && wordCardPlayEvent.getId() == mItemId) {
            setPlayWordVoice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordEvent(WordEvent event) {
        if (event == null) {
            return;
        }
        if (!StringUtil.isListNotEmpty(mList)) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (event.getId() != mList.get(i).getId()) {
                continue;
            }
            // A status of 5 marks the matching word as not collected and 4 marks it as collected;
            // other statuses leave it unchanged. The button is only redrawn when the word is on
            // screen, and the loop stops at the first id match.
            if (event.getStatus() == 5) {
                mList.get(i).setWords_collect_status(0);
            } else if (event.getStatus() == 4) {
                mList.get(i).setWords_collect_status(1);
            }
            if (i == mPagePosition) {
                setWordCollectStatus();
            }
            break;
        }
    }

    private void checkPermissions() {
        String[] audioPermissions = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With every permission already granted, recording starts at once. Otherwise an
        // explanation dialog is shown first, and the system request only follows if the user
        // confirms.
        boolean isGranted = XXPermissions.isGranted(getContext(), audioPermissions);
        if (!isGranted) {
            showRequestPermissionDialog();
        } else {
            setStartRecording();
        }
    }


    private void showRequestPermissionDialog() {
        ((MessageDialog.Builder) new MessageDialog.Builder(getContext())
                // 标题
                .setTitle("存储、录音权限说明")
                // 内容
                .setMessage("便于您使用‘语音跟读’功能存储、记录、对比、合成您的跟读语音信息，请您确认授权，否则无法使用该功能")
                // 确定按钮文本
                .setConfirm(R.string.common_confirm)
                // 取消按钮文本
                .setCancel(R.string.common_cancel)
                .setCancelable(false))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions();
                    }
                }).show();
    }

    private void setRequestPermissions() {
        String[] audioPermissions = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        XXPermissions.with(getContext()).permission(audioPermissions).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                setStartRecording();
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                super.onDenied(permissions, doNotAskAgain);
                ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
            }
        });
    }

    private void setStartRecording() {
        // With no recording directory, the record button and label are reset and isRecording stays
        // false.
        if (StringUtil.isNullOrEmpty(mRecordDir)) {
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            mBinding.wordCardRecordingTv.setText("点击录音");
            ToastUtil.show(getContext(), "录音启动失败，系统存储状态异常, 请重试");
            return;
        }
        // If the recorder fails to start, the state is rolled back so swiping and the other
        // buttons work again.
        if (!mAudioRecorder.startRecording()) {
            isRecording = false;
            mBinding.viewPager.setUserInputEnabled(true);
            if (mRecordAnimation != null) {
                mRecordAnimation.selectDrawable(0);
                mRecordAnimation.stop();
            }
            mBinding.wordCardRecordingTv.setText("点击录音");
            ToastUtil.show(getContext(), "录音启动失败，请重试");
        } else {
            // isRecording is set before the UI changes are posted, so taps that arrive in the
            // meantime are already blocked.
            isRecording = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Swiping is disabled while recording because setStopRecording
                                // stores the file path on the word at mPagePosition. Keeping the
                                // page fixed makes that the word that was recorded.
                                mBinding.viewPager.setUserInputEnabled(false);
                                if (mRecordAnimation != null) {
                                    mRecordAnimation.start();
                                }
                                mBinding.wordCardRecordingTv.setText("正在录音");
                            }
                        });
                    }
                }
            }).start();
        }
    }

    private void setStopRecording() {
        mAudioRecorder.stopRecordingAndConvertToMp3(new AudioRecorderPcmMp3.OnConvertComplete() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String mp3FilePath, String mp3FileName) {
                // The flag is cleared as soon as conversion succeeds. The path is then stored on
                // the current word, and the UI is restored on the main thread.
                isRecording = false;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPagePosition >= 0 && mPagePosition < mList.size()) {
                            mList.get(mPagePosition).setRecordPath(mp3FilePath);
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRecordAnimation != null) {
                                        mRecordAnimation.selectDrawable(0);
                                        mRecordAnimation.stop();
                                    }
                                    // The playback icon is shown again, now reflecting the new
                                    // recording path.
                                    setRecordingPlayView();
                                    mBinding.viewPager.setUserInputEnabled(true);
                                    mBinding.wordCardRecordingTv.setText("点击录音");
                                }
                            });
                        }
                    }
                }).start();
            }

            @Override
            public void onError(String errorMsg) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure no path is stored, so the word keeps any earlier recording.
                        // The UI is unlocked and the error message is shown.
                        isRecording = false;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRecordAnimation != null) {
                                        mRecordAnimation.selectDrawable(0);
                                        mRecordAnimation.stop();
                                    }
                                    setRecordingPlayView();
                                    mBinding.viewPager.setUserInputEnabled(true);
                                    mBinding.wordCardRecordingTv.setText("点击录音");
                                    ToastUtil.show(getContext(), errorMsg);
                                }
                            });
                        }
                    }
                }).start();
            }

        });
    }

    private void setRecordingPlayView() {
        if (mPagePosition < 0 || mPagePosition >= mList.size()) return;
        // A word with a stored recording path shows the active playback icon; a word without one
        // shows the inactive placeholder.
        if (!StringUtil.isNullOrEmpty(mList.get(mPagePosition).getRecordPath())) {
            mBinding.wordCardRecordingPlayNolIcon.setVisibility(View.GONE);
            mBinding.wordCardRecordingPlayIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.wordCardRecordingPlayNolIcon.setVisibility(View.VISIBLE);
            mBinding.wordCardRecordingPlayIcon.setVisibility(View.GONE);
        }
    }

}
