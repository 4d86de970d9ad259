/*
 * Runs a dictation practice screen for one book chapter. It loads book details, then the chapter's
 * subtitle sentences, builds one practice fragment per sentence in a ViewPager, and plays the
 * chapter media from each sentence's start time until its end time. One shared edit box feeds
 * typed text into whichever fragment is showing, and fragments answer through ListenPlayEvent on
 * EventBus, whose numeric id picks what the activity does next. An elapsed-time counter ticks once
 * per second while the screen is in front and is posted to the server when the user switches
 * chapter or leaves. Soft-keyboard visibility is tracked in several flags so that programmatic
 * hides, user-requested shows and physical keyboards can be told apart.
 */
package com.belbedor.learn.ui.listen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.BaseFragment;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.ListenTextChapterActivityBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.http.api.ListenBookChapterSubtitlesListApi;
import com.belbedor.learn.http.api.ListenBookChapterTimeApi;
import com.belbedor.learn.http.api.ListenSubtitlesAddStudyApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpRequestData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.listen.bean.ListenChapterBean;
import com.belbedor.learn.ui.listen.bean.ListenModelEvent;
import com.belbedor.learn.ui.listen.bean.ListenPlayEvent;
import com.belbedor.learn.ui.listen.bean.ListenRefreshEvent;
import com.belbedor.learn.ui.listen.bean.ListenSubtitlesBean;
import com.belbedor.learn.ui.listen.dialog.ListenTextAnswerDialog;
import com.belbedor.learn.ui.listen.dialog.ListenTextSetDialog;
import com.belbedor.learn.ui.listen.fragment.ListenPracticeChapterFragment;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.EditTextUtil;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.KeyboardUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.SoftKeyboardFixerForFullscreen;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.stkouyu.SkEgnManager;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListenTextChapterActivity extends BaseViewBindActivity<ListenTextChapterActivityBinding> {

    private long mBookId;
    /**
     * Current chapter item id, first taken from the intent and replaced when another chapter is
     * picked in the catalog popup; subtitle loading, study marks and saved time all use it.
     */
    private int mItemId;
    /**
     * Read from the intent with a default of 1 and only passed through to each new practice
     * fragment.
     */
    private int mPracticeModel;
    /**
     * Catalog page handed to the chapter popup; defaults to 1 and is updated with the popup's
     * position each time it is dismissed.
     */
    private int pageIndex;

    /**
     * Filled by getBookDetailsData; if that request fails it stays null and the catalog popup gets
     * 0 as its purchase flag.
     */
    private CourseDetailApi.Entity mBookData;
    /**
     * Latest subtitle response; setDetailView reads the chapter title, media URL and sentence list
     * from it.
     */
    private ListenChapterBean mChapterData;

    private TabStatePagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    /**
     * The same list object is handed to the chapter popup every time it opens.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();

    /**
     * 0 is typing mode and 1 is voice mode; it drives button colours, the visibility of the submit
     * button and whether the keyboard is opened.
     */
    private int mTextModel = 0;
    /**
     * Index of the shown page and also of its sentence in mENList; the two line up because
     * setPagerFragment adds exactly one fragment per list entry, in list order.
     */
    private int mPagePosition = 0;
    private List<ListenSubtitlesBean> mENList = new ArrayList<>();


    /**
     * The handler runs mRunnable on the main thread, which reposts itself every second while
     * isTiming is true; totalSeconds is the value setSaveListenChapterTime sends, and
     * mTimingPaused records that onPause stopped a running timer so onResume restarts only in that
     * case.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    private int totalSeconds = 0;
    private boolean mTimingPaused = false;

    private boolean isTiming = false;
    /**
     * Copied from the last input event; when the answer is finished and wrong, one delete key
     * press wipes the whole box instead of one character.
     */
    private boolean isInputOver = false;
    private boolean isCorrect = true;
    /**
     * Re-entrancy guard for afterTextChanged, which calls setText on the same box it is watching.
     */
    private boolean isUpdateEdit = false;
    /**
     * mIsKeyboardShowing mirrors the keyboard listener; mUserKeyboardShowing is set when an id
     * -500 event opened the keyboard and lets showSoftKeyboard open it even with a physical
     * keyboard attached; mIsKeyboardHide is false between a hideSoftKeyboard call and the next
     * keyboard change.
     */
    private boolean mIsKeyboardShowing = false;
    private boolean mUserKeyboardShowing = false;
    private boolean mIsKeyboardHide = true;
    /**
     * Keeps the text watcher added at most once, since attach and detach can be requested
     * repeatedly around setCheckInputItem.
     */
    private boolean isWatcherAttached = false;
    private TextWatcher mListenEditChanged;

    private int isShowVideo = 0; //是否显示视频 0:显示  1：不显示
    private SuperPlayerModel mSuperPlayerModel;

    /**
     * Auto-advance task. setNextData posts it with a delay on the edit view, and setSwitchPageData
     * and onDestroy remove it, so a pending advance cannot fire after a manual switch or after the
     * screen is gone.
     */
    private final Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            setSwitchPageData(1);
        }
    };

    @Override
    protected void initView() {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        //获取传参
        mBookId = getIntent().getLongExtra("bookId", 0);
        mItemId = getIntent().getIntExtra("itemId", 0);
        // Missing extras fall back to 0 for the book and item ids and to 1 for the practice model
        // and catalog page.
        mPracticeModel = getIntent().getIntExtra("model", 1);
        pageIndex = getIntent().getIntExtra("page", 1);

        isShowVideo = MMKVUtils.INSTANCE.getInt("listenShowVideo");
        // The saved mode is also written to practiceType, so that key matches the mode shown on
        // the buttons from the start, as setTextModelView keeps it later.
        mTextModel = MMKVUtils.INSTANCE.getInt("listenModelStyle");

        MMKVUtils.INSTANCE.put("practiceType", mTextModel);

        LargeDataViewModel mViewModel = new ViewModelProvider(AppApplication.getInstance()).get(LargeDataViewModel.class);

        // The player view shows no bottom bar, click handling or resume overlay; playback here is
        // started, sought and paused only by code.
        mBinding.superPlayerView.showLayoutBottomView(false);
        mBinding.superPlayerView.setIsClickListener(false); //禁用视频点击事件
        mBinding.superPlayerView.showLayoutMiddleResumeView(false);

        setVideoViewSize();

        // The pager never takes focus, so focus and key events stay with the shared edit box.
        mBinding.listenViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.listenViewPager.setFocusable(false);
        mBinding.listenViewPager.setFocusableInTouchMode(false);
        mBinding.listenViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored first because setPlayItemVideo and the keyboard helpers
                // read mPagePosition; for page 3 of 12 the label becomes "3/12-" followed by that
                // sentence's start time.
                mPagePosition = position;
                //跳转到当前句子的开始位置
                setPlayItemVideo();
                mBinding.listenTotalNum.setText((mPagePosition + 1) + "/" + mENList.size() + "-" + mENList.get(mPagePosition).getStart_time());
                // A sentence already answered correctly has nothing left to type, so the keyboard
                // is closed; any other sentence reopens it.
                if (mENList.get(mPagePosition).isInputCorrect()) {
                    hideSoftKeyboard();
                } else {
                    showSoftKeyboard();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setEditChangedListen();

        // Delete key handling for the shared box, applied only on key-down; anything it does not
        // consume goes on to the normal edit behaviour.
        mBinding.listenEditView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        String value = mBinding.listenEditView.getText().toString();
                        // Consuming the event here stops the normal single-character delete after
                        // the box has been cleared.
                        if (isInputOver && !isCorrect) {
                            //回滚当前输入框的内容，清空重新再次输入
                            mBinding.listenEditView.setText("");
                            mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length());
                            return true;
                        }else {
                            //输入框为空时，删除交给当前页面处理
                            if (StringUtil.isNullOrEmpty(value)){
                                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                                    ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).delItemInputData();
                                }
                                // Consumed so that the empty box does not also process the delete;
                                // the fragment decides what a delete on empty input removes.
                                return true;
                            }
                        }
                    }
                }
                // Key-up events for delete and all other keys go on through normal handling.
                return false;
            }
        });


        // Styles the mode buttons from the saved mode before any listener can change it.
        setModelView();

        //点击事件
        initViewClick();
        initSuperPlayerListener();

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed only while the edit box has focus, and then its key-down submits the
        // current page. TAB and up/down are always swallowed. Left/right move the fragment's input
        // position on ACTION_DOWN only.
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (mBinding.listenEditView.isFocused()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).setSubmitData();
                    }
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
                //不处理tab键
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 方向键左键的处理逻辑
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                   ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).switchInputLastCharSpace(0);
                }
                return true; // 表示事件已被处理，不再传递
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 方向键右键的处理逻辑
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                   ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).switchInputLastCharSpace(1);
                }
                return true; // 表示事件已被处理，不再传递
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                // 屏蔽方向键上键和下键
                return true; // 表示事件已被处理，不再传递
            }
        }
        // Enter without edit focus and every key not matched above take the normal dispatch path.
        return super.dispatchKeyEvent(event);
    }

    //判断字符串最后一个字符是不是空格
    private boolean isLastCharSpace(String inputS) {
        // Null or empty input gives false; for example "go " gives true and "go" gives false.
        boolean isSpace = false;
        if (inputS != null && !inputS.isEmpty()) {
            char lastChar = inputS.charAt(inputS.length() - 1);
            if (lastChar == ' ' || lastChar == ' ') {
                isSpace = true;
            }
        }
        return isSpace;
    }

    @Override
    protected void initData() {
        // getBookDetailsData chains into the subtitle request, and setDetailView hides this
        // loading dialog once the sentences are in place.
        showDialog();
        getBookDetailsData();
    }

    //按钮点击事件
    private void initViewClick() {
        //添加键盘显示和隐藏监听
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.OnKeyboardStateChangeListener() {
            @Override
            public void onKeyboardStateChange(boolean show, int height) {
                // Each state change first updates the shown flag, then decides whether a close
                // should also clear the user-requested flag.
                mIsKeyboardShowing = show;
                if (!show) {
                    //键盘关闭，重置用户主动弹出键盘的状态
                    if (mIsKeyboardHide && mUserKeyboardShowing) {
                        mUserKeyboardShowing = false;
                    }
                }
                // Reset after every change, so only the first change after hideSoftKeyboard counts
                // as programmatic.
                mIsKeyboardHide = true;
            }

            @Override
            public void onKeyboardHeightChange(int height) {

            }
        });

        mBinding.wordsDetailsBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so study time is saved before the activity finishes.
                onBackPressed();
            }
        });

        //输入模式
        mBinding.listenChapterModeInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setTextModelView runs even when the mode is already 0, which posts the mode
                // event and restyles again.
                mTextModel = 0;
                setTextModelView(mTextModel);

            }
        });

        //语音模式
        mBinding.listenChapterModeVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextModel = 1;
                setTextModelView(mTextModel);

            }
        });


        //设置
        mBinding.listenChapterSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                setListenSetDialog();
            }
        });

        //显示或隐藏视频
        mBinding.listenChapterVideoHideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the player and matches the header style to it without changing
                // isShowVideo, so the next setShowVideoView call applies the saved setting again.
                if (mBinding.superPlayerView.getVisibility() == View.VISIBLE) {
                    mBinding.superPlayerView.setVisibility(View.GONE);
                    setTopTitleView(0);
                } else {
                    mBinding.superPlayerView.setVisibility(View.VISIBLE);
                    setTopTitleView(1);
                }
            }
        });

        //分享内容到第三方
        mBinding.listenChapterShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                showShareDialog();
            }
        });


        //提交当前输入
        mBinding.listenChapterUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Submission belongs to the shown fragment; the null guard covers the time before
               // the pager has any pages.
               if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment()!=null){
                   ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).setSubmitData();
               }
            }
        });

        //章节目录
        mBinding.listenChapterListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                showVideoChapterBottom();
            }
        });

        //查看答案
        mBinding.listenChapterAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment()!=null){
                    // The answer popup is placed at the fragment's answer position, but never
                    // higher than the status bar height.
                    int editLocationY =  ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).getSentenceAnswerLocationY();
                    int topTag = Math.max(editLocationY, ImmersionBar.getStatusBarHeight(ListenTextChapterActivity.this));
                    hideSoftKeyboard();
                    setShowSentenceAnswer(topTag);
                }
            }
        });


        //上一句
        ButtonClickUtils.setOnClickListener(mBinding.listenChapterLastBtn, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchPageData(0);
            }
        });
        //下一句
        ButtonClickUtils.setOnClickListener(mBinding.listenChapterNextBtn, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchPageData(1);
            }
        });

    }


    //0:点击上一句  1：点击下一句
    private void setSwitchPageData(int type) {
        // Cancelling the pending auto-advance and pausing come before the empty check, so a manual
        // switch cannot be followed by a second jump and the sound stops even with no sentences.
        mBinding.listenEditView.removeCallbacks(mNextRunnable);
        mBinding.superPlayerView.mSuperPlayer.pause();
        if (!StringUtil.isListNotEmpty(mENList)) {
            return;
        }
        if (type == 0) {
            //上一句
            if (mPagePosition <= 0) {
                mPagePosition = 0;
                return;
            }
            mBinding.listenViewPager.setCurrentItem(mPagePosition - 1, false);
        } else {
            //下一句
            if (mPagePosition + 1 > mENList.size()) {
                return;
            }
            // The study flag is read before it is set, so only the first forward move off a
            // sentence reports it: with is_study 0 it becomes 1 and one request is sent, and later
            // moves see 1 and send nothing.
            int study = mENList.get(mPagePosition).getIs_study();
            int mId = mENList.get(mPagePosition).getId();
            mENList.get(mPagePosition).setIs_study(1);
            // setCurrentItem fires onPageSelected, which seeks the media and opens or closes the
            // keyboard for the new sentence.
            mBinding.listenViewPager.setCurrentItem(mPagePosition + 1, false);
            //将当前句子添加到已学列表
            if (study == 0) {
                setAddStudySentence(mId);
            }
        }
    }


    //设置上方模式选择按钮的状态
    private void setTextModelView(int type) {
        // Persists the mode, broadcasts ListenModelEvent to other subscribers, restyles the
        // buttons and tells the shown fragment; voice mode then hides the keyboard and typing mode
        // opens it.
        MMKVUtils.INSTANCE.put("practiceType", type);
        EventBus.getDefault().post(new ListenModelEvent(type));
        setModelView();
        if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment()!=null){
            ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).setSwitchModel(type);
        }
        if (type == 1) {
            hideSoftKeyboard();
        } else {
            showSoftKeyboard();
        }
    }


    //初始化计时器
    private void initHandler() {
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // When isTiming is false the runnable does not repost, so the one-second chain
                // ends by itself; onPause also removes any pending run.
                if (isTiming) {
                    //计时，统计当前共使用了多少时长
                    totalSeconds += 1;
                    String formattedTime = TimePercentage.formatSecondsToHMS(totalSeconds);
                    mBinding.listenChapterAllTime.setText(formattedTime);
                    //每次间隔执行runnable 1000,即1秒
                    mHandler.postDelayed(this, 1_000);
                }
            }
        };
        // Only the label returns to zero here; totalSeconds keeps its value.
        mBinding.listenChapterAllTime.setText(TimePercentage.formatSecondsToHMS(0));
    }


    //句子列表加载完成，初始化界面数据
    private void setDetailView() {

        // Rebuilds the screen for a newly loaded chapter: the old timer, handler, sentences and
        // pager adapter are dropped first so a chapter switch starts from a clean state.
        MMKVUtils.INSTANCE.put("listenEndTime", "");
        isTiming = false;

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRunnable = null;

        mENList.clear();
        mTabPagerAdapter = null;
        mBinding.listenViewPager.setAdapter(null);

        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        mPagePosition = 0;

        // The handler is created before the null checks, so the label reads zero even when loading
        // fails; the timer itself starts only at the end of the success path.
        initHandler();
        if (mChapterData == null) {
            hideDialog();
            ToastUtil.show(getContext(), "未获取到书籍相关信息");
            return;
        }
        mBinding.listenChapterTitle.setText(mChapterData.getBook_chapter_name());
        //设置视频区域是否显示
        setShowVideoView();
        // Without sentences the screen shows a toast and stops with an empty pager and no
        // playback.
        if (StringUtil.isListNotEmpty(mChapterData.getVtt_list())) {
            mENList.addAll(mChapterData.getVtt_list());
        } else {
            hideDialog();
            ToastUtil.show(getContext(), "数据获取异常，请退出后重试");
            return;
        }
        mBinding.listenTotalNum.setText((mPagePosition + 1) + "/" + mENList.size() + "-" + mENList.get(mPagePosition).getStart_time());
        setPagerFragment();
        // Removes this fixed prefix from the media URL before the value goes through
        // StringUtil.getHttpVoice.
        if (mChapterData.getBook_chapter_m3u8_url().contains("https://media.example/")) {
            mChapterData.setBook_chapter_m3u8_url(mChapterData.getBook_chapter_m3u8_url().replace("https://media.example/", ""));
        }
        mSuperPlayerModel = new SuperPlayerModel();
        mSuperPlayerModel.appId = 0; //点播服务的 appId
        mSuperPlayerModel.url = StringUtil.getHttpVoice(mChapterData.getBook_chapter_m3u8_url());
        //解析时间戳，截取时间点播放视频
        float playTime = TimePercentage.parseFloatTime(mENList.get(mPagePosition).getStart_time());
        //从第一句的开始时间播放
        mBinding.superPlayerView.setStartTime(playTime);
        mSuperPlayerModel.playAction = 0;
        mBinding.superPlayerView.playWithModelNeedLicence(mSuperPlayerModel);
        mBinding.superPlayerView.mWindowPlayer.toggleCoverView(false);
        // Right after setAdapter the pager may have no shown fragment yet, which is why this call
        // is guarded.
        if (mTabPagerAdapter != null&& mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(0);
        }
        // The counter starts only after a successful load, so time is counted only while sentences
        // are available.
        if (!isTiming) {
            isTiming = true;
            mHandler.post(mRunnable);
        }
        showSoftKeyboard();
        hideDialog();
    }


    //设置视频是否显示
    private void setShowVideoView() {
        // The video area appears only when the video setting is 0 and the media URL ends with
        // "mp4"; in every other case the player and its toggle button are hidden and the header
        // uses the plain style.
        if (isShowVideo == 0 && mChapterData != null) {
            if (mChapterData.getBook_chapter_m3u8_url().endsWith("mp4")) {
                mBinding.superPlayerView.setVisibility(View.VISIBLE);
                mBinding.listenChapterVideoHideBtn.setVisibility(View.VISIBLE);
                setTopTitleView(1);
            } else {
                mBinding.superPlayerView.setVisibility(View.GONE);
                mBinding.listenChapterVideoHideBtn.setVisibility(View.GONE);
                setTopTitleView(0);
            }
        } else {
            mBinding.superPlayerView.setVisibility(View.GONE);
            mBinding.listenChapterVideoHideBtn.setVisibility(View.GONE);
            setTopTitleView(0);
        }
    }



    //获取句子列表
    private void getSubtitlesListData() {
        // Success replaces mChapterData and rebuilds the screen; a null payload only shows a toast
        // and leaves the previous chapter's data and pages in place.
        EasyHttp.post(this)
                .api(new ListenBookChapterSubtitlesListApi().setData(mItemId))
                .request(new HttpCallback<HttpData<HttpRequestData<ListenChapterBean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<HttpRequestData<ListenChapterBean>> data) {
                        if (data != null && data.getData() != null) {
                            mChapterData =  data.getData().getData();
                            setDetailView();
                        } else {
                            ToastUtil.show(getContext(), "数据获取异常，请退出后重试");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e != null) {
                            ToastUtil.show(getContext(), e.getMessage());
                        }
                    }
                });
    }


    //设置顶部标题栏样式
    //0:隐藏视频 1：显示视频
    private void setTopTitleView(int type) {
        // Type 1 uses the light icon and title style laid over the video, any other value the dark
        // style on a white background.
        if (type == 1) {
            mBinding.listenChapterVideoHideBtn.setImageResource(R.drawable.fold_up_white_icon);
            mBinding.listenChapterShareBtn.setImageResource(R.drawable.share_video_white_icon);
            mBinding.listenChapterTitleView.setBackgroundResource(R.drawable.shape_input_video_title_bg);
            mBinding.listenChapterTitle.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mBinding.listenChapterVideoHideBtn.setImageResource(R.drawable.shouqi_down);
            mBinding.listenChapterShareBtn.setImageResource(R.drawable.day_sentence_read_share_icon);
            mBinding.listenChapterTitleView.setBackgroundColor(Color.WHITE);
            mBinding.listenChapterTitle.setTextColor(Color.parseColor("#333333"));
        }
    }

    //为每个句子创建练习页面
    private void setPagerFragment() {
        // Each sentence is stored in the activity-scoped view model under "subtitles" plus its
        // index, the same index given to newInstance, so key and page always refer to the same
        // sentence.
        LargeDataViewModel mViewModel = new ViewModelProvider(this).get(LargeDataViewModel.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mENList.size(); i++) {
                    mViewModel.setData("subtitles" + i, mENList.get(i));
                    mTabPagerAdapter.addFragment(ListenPracticeChapterFragment.newInstance(i, mTextModel, mPracticeModel, mBookId, mItemId));
                }
                mBinding.listenViewPager.setAdapter(mTabPagerAdapter);
                // At most 20 pages are kept alive: 8 sentences keep all 8, 35 sentences keep 20.
                mBinding.listenViewPager.setOffscreenPageLimit(mTabPagerAdapter.getCount() <= 20 ? mTabPagerAdapter.getCount() : 20);
            }
        });
    }


    //点击下一句，添加进当前已学
    private void setAddStudySentence(int subtitlesId) {
        // Marks a sentence studied on the server; the success handler does nothing and failures
        // fall to the callback's default handling.
        EasyHttp.post(this)
                .api(new ListenSubtitlesAddStudyApi().setData(mItemId, subtitlesId))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {

                    }
                });
    }


    //获取书籍详细数据，用于判断是否已购买
    private void getBookDetailsData() {
        // onEnd runs after both success and failure, so the subtitle request is always made; the
        // book data only supplies the purchase flag for the catalog popup.
        CourseDetailApi mCourseDetailApi = new CourseDetailApi();
        mCourseDetailApi.setBook_id(mBookId);
        EasyHttp.post(this)
                .api(mCourseDetailApi)
                .request(new HttpCallback<HttpData<CourseDetailApi.Entity>>(this) {
                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        getSubtitlesListData();
                    }

                    @Override
                    public void onSucceed(HttpData<CourseDetailApi.Entity> data) {
                        if (data != null && data.getData() != null) {
                            mBookData = data.getData();
                        } else {
                            ToastUtil.show(getContext(), "数据获取异常，请退出后重试");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e != null) {
                            ToastUtil.show(getContext(), e.getMessage());
                        }
                    }
                });
    }

    //退出当前界面保存学习时间
    private void setSaveListenChapterTime(int itemId,boolean isFinish) {
        // Sends the chapter id and the current totalSeconds. The refresh event is posted only on
        // success, but the activity finishes on success and on failure when isFinish is set, and
        // onEnd always hides the dialog.
        EasyHttp.post(this)
                .api(new ListenBookChapterTimeApi().setData(itemId, totalSeconds))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        EventBus.getDefault().post(new ListenRefreshEvent(0,mItemId,mBookId));
                        if (isFinish){
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (isFinish){
                            finish();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        hideDialog();
                    }
                });
    }


    //设置模式选择界面
    private void setModelView() {
        // Mode 0 highlights the input button, uses a white pager and shows the submit button; mode
        // 1 highlights the voice button, tints the pager and hides submit.
        mBinding.listenChapterModeInputBtn.getShapeDrawableBuilder().setSolidGradientColors(mTextModel == 0 ? Color.parseColor("#FF7E26") : Color.parseColor("#D8D8D8"),
                mTextModel == 0 ? Color.parseColor("#FF4300") : Color.parseColor("#D8D8D8")).intoBackground();
        mBinding.listenChapterModeInputBtn.getTextColorBuilder().setTextColor(mTextModel == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333")).intoTextColor();
        mBinding.listenChapterModeVoiceBtn.getShapeDrawableBuilder().setSolidGradientColors(mTextModel == 1 ? Color.parseColor("#FF7E26") : Color.parseColor("#D8D8D8"),
                mTextModel == 1 ? Color.parseColor("#FF4300") : Color.parseColor("#D8D8D8")).intoBackground();
        mBinding.listenChapterModeVoiceBtn.getTextColorBuilder().setTextColor(mTextModel == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333")).intoTextColor();
        mBinding.listenViewPager.setBackgroundColor(mTextModel == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#0F65C08D"));
        mBinding.listenChapterUpdateBtn.setVisibility(mTextModel == 0 ? View.VISIBLE : View.GONE);
    }


    //监听视频进度，判断当前句子是否播放结束
    private void initSuperPlayerListener() {
        mBinding.superPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onLivePlayEvent(int event, Bundle param) {
            }

            @Override
            public void onLiveNetStatus(Bundle param) {
            }

            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Progress events pause playback once the position passes the current sentence's
                // end time; this relies on mENList having an entry at mPagePosition.
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                        // The millisecond progress is compared with getTimeLong of the end time,
                        // so playback stops at the first progress event at or beyond that point.
                        if (progress >= TimePercentage.getTimeLong(mENList.get(mPagePosition).getEnd_time())) {
                            //当前句子播放结束，暂停视频
                            mBinding.superPlayerView.mSuperPlayer.pause();
                            if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment() != null) {
                                ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(1);
                            }
                        }
                        break;
                    // For event 2017 the player's reported duration is handed to setVideoEndTime.
                    case 2017://获取视频播放时长
                        setVideoEndTime(player.getDuration());
                        break;
                }

            }

            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle param) {

            }
        });
    }


    //用视频时长补全最后一句的结束时间
    private void setVideoEndTime(float duration) {
       // Only the last sentence is changed, and only when its end time is empty or "00:00:000"; it
       // then gets the media duration, so the end-of-sentence pause and setPlayItemVideo also work
       // for that sentence.
       String videoTime =   TimePercentage.setSecondsToTime(duration);

        if (StringUtil.isListNotEmpty(mENList) && (StringUtil.isNullOrEmpty(mENList.get(mENList.size() - 1).getEnd_time()) ||
                "00:00:000".equals(mENList.get(mENList.size() - 1).getEnd_time()))) {
            mENList.get(mENList.size() - 1).setEnd_time(videoTime);
        }
    }


    //显示当前书籍的目录
    private void showVideoChapterBottom() {
        if (mChapterData == null) {
            return;
        }
        // An empty chapter id is passed to the popup as 0.
        int book_chapter_id = !StringUtil.isNullOrEmpty(mChapterData.getBook_chapter_id()) ? Integer.parseInt(mChapterData.getBook_chapter_id()):0;
        VideoZhangjieBottomListPop adapter = new VideoZhangjieBottomListPop(getContext(), book_chapter_id,
                mChapterData.getBook_name(), mChapterData.getBook_id(), mBookData != null ? mBookData.is_buy() : 0, mList, pageIndex);
        adapter.setOnItemClickListener(new VideoZhangjieBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity entity) {
                // Picking the chapter already open does nothing.
                if (entity.getId() == mItemId) {
                    return;
                }
                showDialog();
                // The time is saved under the chapter being left, before mItemId changes, and
                // without finishing; getSubtitlesListData then loads the new chapter and
                // setDetailView rebuilds everything.
                setSaveListenChapterTime(mItemId,false);//保存当前章节的学习时长
                mItemId = entity.getId();

                getSubtitlesListData();
            }
        });

        adapter.setOnViewDismissListener(new VideoZhangjieBottomListPop.OnViewDismissListener() {
            @Override
            public void onDismissData(int position) {
                // Remembers the popup's page so it reopens at the same place, and restores the
                // keyboard after the popup.
                pageIndex = position;
                showSoftKeyboard();
            }
        });

        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(adapter)
                .show();

    }


    //设置视频是高度
    private void setVideoViewSize() {
        int mWidth = ScreenUtil.getScreenWidth(this);
        int mHeight = ScreenUtil.getScreenHeight(this);
        // Uses the shorter screen side so landscape does not give an oversized player; the height
        // is 0.5625 of that side, so 1080 gives 607.
        if (mWidth > mHeight) {
            mWidth = mHeight;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (mWidth * 0.5625));
        mBinding.superPlayerView.setLayoutParams(params);
    }


    //跳转到当前句子的开始位置
    private void setPlayItemVideo() {
        // Seeks only when the end time is after the start: start 12.5 and end 15.0 give 2.5, so it
        // seeks to 12.5, while an unset end time of zero gives a negative span and no seek.
        float startTime = TimePercentage.parseFloatTime(mENList.get(mPagePosition).getStart_time());
        float endTime = TimePercentage.parseFloatTime(mENList.get(mPagePosition).getEnd_time());
        float playTime = endTime - startTime;
        if (playTime <= 0) {
            return;
        }
        mBinding.superPlayerView.seek(startTime);
        if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(0);
        }
    }


    //听写设置弹窗
    private void setListenSetDialog() {
        ListenTextSetDialog mTextSetDialog = new ListenTextSetDialog(this);
        mTextSetDialog.setListenTextSetClickListener(new ListenTextSetDialog.ListenTextSetClickListener() {
            @Override
            public void onListenTextSet() {
                //读取保存的设置并更新界面
                int textModel = MMKVUtils.INSTANCE.getInt("listenModelStyle");
                int showVideo = MMKVUtils.INSTANCE.getInt("listenShowVideo");
                if (mTextModel !=  textModel){
                    mTextModel = textModel;
                    setTextModelView( mTextModel);
                }

                if (isShowVideo !=  showVideo){
                    isShowVideo = showVideo;
                    setShowVideoView();
                }

                // In typing mode the keyboard comes back after the dialog whether or not anything
                // changed.
                if (mTextModel == 0){
                    showSoftKeyboard();
                }
            }

            @Override
            public void onListenTextSetClose(int type) {
                // A close of type 0 in typing mode reopens the keyboard; other close types leave
                // it closed.
                if (type == 0 && mTextModel == 0) {
                    showSoftKeyboard();
                }
            }
        });

        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(mTextSetDialog)
                .show();
    }

    //显示分享到第三方界面
    private void showShareDialog() {
        // Sharing needs the logged-in user's invite link, so users without saved user info are
        // sent to the login screen instead.
        if (MMKVUtils.INSTANCE.getUserInfo() == null) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }
        String shareUrl = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("每日听读");//标题
        UMImage image = new UMImage(this, R.drawable.tingdu_logo);
        web.setThumb(image);  //缩略图
        web.setDescription(getString(R.string.app_name));//描述
        SharePopup mSharePopup = new SharePopup(this, web, 0);
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {

            }

            @Override
            public void onSucceed(Platform platform) {
                showSoftKeyboard();
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                ToastUtil.show(getContext(), throwable.getMessage());
                showSoftKeyboard();
            }

            @Override
            public void onCancel(Platform platform) {
                showSoftKeyboard();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(mSharePopup)
                .show();
    }


    //显示句子答案的弹窗
    private void setShowSentenceAnswer(int topTag) {
        // Guards against an empty list or a position beyond it before reading the sentence's text
        // and translation.
        if (mPagePosition >= 0 && mPagePosition < mENList.size()) {
            ListenTextAnswerDialog mTextAnswerDialog = new ListenTextAnswerDialog(this, mENList.get(mPagePosition).getText(), mENList.get(mPagePosition).getZh_text(), "");
            mTextAnswerDialog.setListenTextAnswerCloseListener(new ListenTextAnswerDialog.ListenTextAnswerCloseListener() {
                @Override
                public void onAnswerDialogClose() {
                    showSoftKeyboard();
                }
            });

            // The popup has no shadow and is pushed down by topTag so it opens below the answer
            // position.
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(false)
                    .isCenterHorizontal(true)
                    .isLightStatusBar(true)
                    .offsetY(topTag)//弹窗距离顶部的距离
                    .asCustom(mTextAnswerDialog)
                    .show();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The floating window stays closed while this screen is in front; onStop shows it again.
        FloatWindowWidget.getInstance().setCloseFloatWindow();
        // Restarts the timer only if onPause stopped a running one and the handler exists, which
        // is only true after setDetailView has run.
        if (mTimingPaused && !isTiming && mHandler != null && mRunnable != null) {
            mTimingPaused = false;
            isTiming = true;
            mHandler.post(mRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
        // Stops the timer while the screen is paused and marks it for onResume to restart.
        if (isTiming && mHandler != null) {
            isTiming = false;
            mHandler.removeCallbacks(mRunnable);
            mTimingPaused = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatWindowWidget.getInstance().showGlobalWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered once in onStart but unregistered only in onDestroy, so events are still
        // received while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending auto-advance is removed and the player reset before the timer is torn down,
        // so no page switch or playback happens during teardown.
        mBinding.listenEditView.removeCallbacks(mNextRunnable);
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.resetPlayer();

        isTiming = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRunnable = null;
        // The recording folder is removed when the scoring engine reports a last record path.
        if (!StringUtil.isNullOrEmpty(SkEgnManager.getInstance(getContext()).getLastRecordPath())) {
            FileUtils.deleteFolderFile(FileUtils.getAppSubDir(this, "recording"));
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //显示软件盘，同时设置光标在最后
    private void showSoftKeyboard() {
        // Opens the keyboard only in typing mode, when it is not already showing, and only for
        // sentences not yet answered correctly.
        if (mTextModel == 0 && !mIsKeyboardShowing) {

            //判断当前的句子是否为回答正确的句子
            if (mPagePosition < mENList.size() && mENList.get(mPagePosition).isInputCorrect()) {
                return;
            }
            // Focus is requested right away; the soft input follows 100 ms later, and only when no
            // physical keyboard is detected or the user requested the keyboard earlier.
            mBinding.listenEditView.requestFocus();
            // 仅在没有默认物理键盘时显示软键盘
            if (!EditTextUtil.isPhysicalKeyboardConnected(this) || mUserKeyboardShowing) {
                // 使用InputMethodManager显示软键盘
                mBinding.listenEditView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(mBinding.listenEditView, InputMethodManager.SHOW_IMPLICIT);
                            // The caret is moved to the end so new typing always appends.
                            mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length()); // 设置光标始终在最后
                        }
                    }
                }, 100);
            }
        }
    }

    //检测是否要增加用户输入状态
    private void checkShowSoftKeyboard() {
        //弹出键盘时，判断当前的输入方式为输入模式，且软键盘没有显示
        if (mTextModel == 0 && !mIsKeyboardShowing) {
            //判断当前的句子是否为回答正确的句子
            if (mPagePosition < mENList.size() && mENList.get(mPagePosition).isInputCorrect()) {
                return;
            }
            // Unlike showSoftKeyboard, this path ignores a connected physical keyboard and always
            // opens the soft input.
            mBinding.listenEditView.requestFocus();
            // 使用InputMethodManager显示软键盘
            mBinding.listenEditView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Marks the keyboard as user-requested so later showSoftKeyboard calls open it
                    // even with a physical keyboard attached.
                    mUserKeyboardShowing = true;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mBinding.listenEditView, InputMethodManager.SHOW_IMPLICIT);
                        mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length()); // 设置光标始终在最后
                    }
                }
            }, 100);
        }
    }

    //隐藏软件盘
    private void hideSoftKeyboard() {
        // Cleared before hiding so the keyboard listener treats the coming close as programmatic
        // and keeps mUserKeyboardShowing.
        mIsKeyboardHide = false;
        // Only asks the input manager to hide when the listener reports the keyboard as shown.
        if (mIsKeyboardShowing) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.listenEditView.getWindowToken(), 0);
        }
    }

    //编辑框监听,判断是否有空格，如果有就删除空格
    private void setEditChangedListen() {
        mListenEditChanged = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A trailing space tells the fragment a word was ended; any other text is sent to
                // the fragment as the current input and clears the finished flag.
                if (isLastCharSpace(s.toString())) {
                    if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).addInputLastCharSpace();
                    }
                } else {
                    isInputOver = false;
                    if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).addItemInputData(s.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set while this method calls setText, so the nested callback returns here and no
                // endless loop forms.
                if (isUpdateEdit)
                    return;
                isUpdateEdit = true;
                String input = s.toString();
                // All whitespace is removed: typing "hello " sends the space to the fragment in
                // onTextChanged, then the box is reset to "hello", and that text is sent to the
                // fragment again.
                String output = input.replaceAll("\\s+", "");
                if (TextUtils.equals(input, output)) {
                    mBinding.listenEditView.setSelection(input.length());
                } else {
                    mBinding.listenEditView.setText(output);
                    mBinding.listenEditView.setSelection(output.length());
                    if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).addItemInputData(output);
                    }
                }
                isUpdateEdit = false;
            }
        };
        attachTextWatcher();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenPlayEvent(ListenPlayEvent event) {
        // The event id selects the action: -100 and -500 load input into the box, -300 opens the
        // keyboard, -400 pauses playback and animation, -200 marks the sentence correct, and any
        // other id replays the current sentence.
        if (event == null) {
            return;
        }
        if (event.getId() == -100 || event.getId() == -500) {
            setCheckInputItem(event);
        } else if (event.getId() == -300) {
            showSoftKeyboard();
        } else if (event.getId() == -400) {
            //暂停视频并停止播放动画
            if (mBinding.superPlayerView.mSuperPlayer != null) {
                mBinding.superPlayerView.mSuperPlayer.pause();
            }
            if (mTabPagerAdapter != null&&mTabPagerAdapter.getShowFragment() != null) {
                ((ListenPracticeChapterFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(1);
            }
        } else {
            // The -200 and replay branches need a valid current sentence, so they stop when the
            // list is empty or the position is past its end.
            if (!StringUtil.isListNotEmpty(mENList) || mPagePosition >= mENList.size()) {
                return;
            }
            if (event.getId() == -200) {
                //回答正确，标记当前句子并切换下一句
                mENList.get(mPagePosition).setInputCorrect(true);
                setNextData();//切换下一句
                return;
            }
            //跳转到当前句子的开始位置
            setPlayItemVideo();
        }
    }


    private void setNextData() {
        // A setting of 0 advances to the next sentence after 500 ms through mNextRunnable; any
        // other value hides the keyboard and stays on the sentence.
        int autoNext = MMKVUtils.INSTANCE.getInt("listenAutoNext");
        if (autoNext == 0) {
            mBinding.listenEditView.postDelayed(mNextRunnable, 500);
        } else {
            hideSoftKeyboard();
        }
    }

    private void setCheckInputItem(ListenPlayEvent event) {
        // The watcher is removed so that filling the box from the event is not sent back to the
        // fragment as new typing; it is added again 50 ms later.
        detachTextWatcher();
        mBinding.listenEditView.setText(!StringUtil.isNullOrEmpty(event.getInputData()) ? event.getInputData() : "");
        mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length());
        isInputOver = event.isInputOver();
        isCorrect = event.isCorrect();

        // Id -500 opens the keyboard as a user request; other ids use the normal showSoftKeyboard
        // rules.
        if (event.getId() == -500) {
            checkShowSoftKeyboard();
        } else {
            showSoftKeyboard();
        }
        mBinding.listenEditView.postDelayed(new Runnable() {
            @Override
            public void run() {
                attachTextWatcher();
            }
        },50);
    }
    private void attachTextWatcher() {
        // Adds the watcher only if it exists and is not already added, so text changes are never
        // handled twice.
        if (!isWatcherAttached && mListenEditChanged != null) {
            mBinding.listenEditView.addTextChangedListener(mListenEditChanged);
            isWatcherAttached = true;
        }
    }
    private void detachTextWatcher() {
        if (isWatcherAttached && mListenEditChanged != null) {
            mBinding.listenEditView.removeTextChangedListener(mListenEditChanged);            isWatcherAttached = false;
        }
    }




    @Override
    public void onBackPressed() {
        // Back does not finish at once: the activity finishes in the save callback after the study
        // time request succeeds or fails.
        showDialog();
        setSaveListenChapterTime(mItemId,true);
    }









}
