/*
 * Runs a typing and dictation practice session over a list of sentences. The list is seeded from
 * an application-scoped view model, and more pages are fetched from the server as the user nears
 * the end. One pager fragment is built per sentence, and the media for the current sentence plays
 * from its start second and pauses at its end second. Edit-field text and hardware keys are routed
 * to whichever fragment is showing. EventBus events from the fragments sync the edit field, mark
 * sentences correct, auto-advance or replay, and remove a sentence. mList, mPagePosition and the
 * pager adapter must stay index-aligned: item i in mList is page i, and a main-looper handler
 * counts practice seconds alongside.
 */
package com.belbedor.learn.ui.listen;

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
import com.belbedor.base.BaseFragment;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppApplication;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.SearchFavoriteEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databean.utils.ListenCollectSentenceDataViewModel;
import com.belbedor.learn.databinding.ListenTextChapterActivityBinding;
import com.belbedor.learn.http.api.ListenCollectSentenceListApi;
import com.belbedor.learn.http.api.ListenSubtitlesAddStudyApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.listen.bean.ListenChapterCollectBean;
import com.belbedor.learn.ui.listen.bean.ListenModelEvent;
import com.belbedor.learn.ui.listen.bean.ListenPlayEvent;
import com.belbedor.learn.ui.listen.dialog.ListenTextAnswerDialog;
import com.belbedor.learn.ui.listen.dialog.ListenTextSetDialog;
import com.belbedor.learn.ui.listen.fragment.ListenPracticeSentenceFragment;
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

/**
 * Every fragment returned by mTabPagerAdapter.getShowFragment() is cast to
 * ListenPracticeSentenceFragment, so only that fragment type may be added to the adapter.
 */
public class ListenTextChapterCollectActivity extends BaseViewBindActivity<ListenTextChapterActivityBinding> {
    /**
     * Loaded from the stored "listenModelStyle" setting in initView and copied to "practiceType"
     * whenever it is applied.
     */
    private int mTextModel = 0;//默认是0 输入，1听写
    /**
     * Total sentence count from the "total" extra. It appears in the counter, stops prefetching
     * once mList reaches it, and drops by one when a sentence is removed, never going below zero.
     */
    private int mTotalDataSize;
    /**
     * Sort value from the "sort" extra, sent unchanged with every page request.
     */
    private int mListSort;
    /**
     * Index into both mList and the pager. Code that calls mList.get(mPagePosition) relies on it
     * being inside the list.
     */
    private int mPagePosition = 0;
    /**
     * Number of the most recently requested server page. It is incremented before a load and
     * rolled back when that load fails.
     */
    private int pageIndex;
    /**
     * Taken from the "model" extra, defaulting to 1, and passed untouched to every fragment that
     * is created.
     */
    private int mPracticeModel;
    private TabStatePagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    /**
     * Each bean is stored here under "sentence" plus its id before the fragment for that id is
     * created.
     */
    private LargeDataViewModel mViewModel;
    /**
     * Rebuilt on every call to setSentenceDetailsView for the current sentence's media.
     */
    private SuperPlayerModel mSuperPlayerModel;
    /**
     * A separate list, so removing a sentence here leaves the shared source list unchanged.
     */
    private List<ListenChapterCollectBean> mList = new ArrayList<>();

    //-----计时器业务相关
    private int totalSeconds = 0;//累计听读时间，单位秒
    /**
     * Created in initHandler and set to null in setDetailView and onDestroy, so check it before
     * use.
     */
    private Handler mHandler;//定时器
    /**
     * The timer runnable reposts itself only while this is true. Clearing it stops the count after
     * at most one more tick.
     */
    private boolean isTiming = false;
    /**
     * isNewLoad blocks a second page load until the first finishes. isHideVideo keeps the user's
     * folded-video choice across sentence changes.
     */
    private boolean isNewLoad = false, isHideVideo = false;
    /**
     * Set from fragment events in setCheckInputItem, and reset to false whenever typed text does
     * not end in a space.
     */
    private boolean isInputOver = false;//评估是否输入完全
    /**
     * When isInputOver is true and this is false, a single DEL clears the whole field.
     */
    private boolean isCorrect = true;//评估是否输入正确，用于删除键处理
    /**
     * Re-entrancy guard, because setText inside afterTextChanged fires the same watcher again.
     */
    private boolean isUpdateEdit = false;
    /**
     * Timer tick. It is recreated in initHandler and set to null together with mHandler.
     */
    private Runnable mRunnable;

    // ================= 键盘优化相关 =================
    private boolean mIsKeyboardShowing = false;
    /**
     * Set only by checkShowSoftKeyboard. It lets showSoftKeyboard open the soft keyboard even when
     * a physical keyboard is connected.
     */
    private boolean mUserKeyboardShowing = false;//用户手动触发
    /**
     * hideSoftKeyboard sets this to false and the keyboard listener sets it back to true. A hide
     * seen while it is true is treated as user-driven.
     */
    private boolean mIsKeyboardHide = true;
    /**
     * Created once in setEditChangedListen and attached or detached only through attachTextWatcher
     * and detachTextWatcher.
     */
    private TextWatcher mListenEditChanged;
    /**
     * Tracks whether the watcher is currently registered, so it is never added twice or removed
     * when absent.
     */
    private boolean isWatcherAttached = false;
    /**
     * Loaded from the stored "listenShowVideo" setting and reloaded after the settings dialog
     * reports a change.
     */
    private int isShowVideo = 0;//0开启展示 1不展示

    /**
     * Reads intent extras and stored settings, copies the shared sentence list, and sets up the
     * player and the pager, key and click listeners. Pages and playback are built afterwards, by
     * initData calling setDetailView.
     */
    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(this).get(LargeDataViewModel.class);
        mBinding.listenChapterListBtn.setVisibility(View.INVISIBLE);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        mTotalDataSize = getIntent().getIntExtra("total", 0);
        mListSort = getIntent().getIntExtra("sort", 0);
        mPagePosition = getIntent().getIntExtra("itemPosition", 0);
        pageIndex = getIntent().getIntExtra("page", 1);
        mPracticeModel = getIntent().getIntExtra("model", 1);
        isShowVideo = MMKVUtils.INSTANCE.getInt("listenShowVideo");
        mTextModel = MMKVUtils.INSTANCE.getInt("listenModelStyle");
        MMKVUtils.INSTANCE.put("practiceType", mTextModel);
        // This list comes from a view model scoped to the application rather than to this
        // activity.
        List<ListenChapterCollectBean> list = new ViewModelProvider(AppApplication.getInstance())
                .get(ListenCollectSentenceDataViewModel.class).getCollectSentenceData();
        if (StringUtil.isListNotEmpty(list)) {
            mList.addAll(list);
        }
        mBinding.superPlayerView.showLayoutBottomView(false);
        mBinding.superPlayerView.setIsClickListener(false);
        mBinding.superPlayerView.showLayoutMiddleResumeView(false);
        // Sizes the player before any sentence is loaded.
        setVideoViewSize();
        mBinding.listenViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.listenViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mPagePosition in step with swipes and programmatic page changes, then
                // seeks to the new sentence's start.
                mPagePosition = position;
                setPlayItemVideo();
                // Counter format is position/total-start. For example, index 2 of 40 with start
                // "12.5" shows "3/40-12.5".
                mBinding.listenTotalNum.setText((mPagePosition + 1) + "/" + mTotalDataSize + "-" + mList.get(mPagePosition).getStart_second());
                // Sentences already answered correctly keep the keyboard down. All others bring it
                // up, subject to showSoftKeyboard's own checks.
                if (mList.get(mPagePosition).isInputCorrect()) {
                    hideSoftKeyboard();
                } else {
                    showSoftKeyboard();
                }
                // Prefetch rule: with 20 loaded of 45, selecting index 15 or later (15 >= 20 - 5)
                // requests the next page. isNewLoad prevents a repeat request until onEnd runs.
                if (position >= mList.size() - 5 &&
                        mList.size() < mTotalDataSize && !isNewLoad) {
                    isNewLoad = true;
                    pageIndex++;
                    getDataList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Attaches the text watcher before any sentence text is set.
        setEditChangedListen();
        //掌握键盘键位操作
        mBinding.listenEditView.setOnKeyListener(new View.OnKeyListener() {
            // Only DEL key-down is handled here. Every other key, and DEL key-up, returns false
            // and gets default handling.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handle the DEL key event
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String editStr = mBinding.listenEditView.getText().toString();
                    // After a finished, wrong answer, one DEL wipes the whole attempt instead of a
                    // single character.
                    if (isInputOver && !isCorrect) {//输入结束且是错误的
                        mBinding.listenEditView.setText("");
                        mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length());
                        return true;
                    }
                    // With nothing left in the field, the DEL is forwarded to the shown fragment's
                    // delItemInputData and consumed.
                    if (StringUtil.isNullOrEmpty(editStr)) {
                        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                            ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).delItemInputData();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        setModelView();
        initViewClick();
        //视频监听
        initSuperPlayerListener();
    }

    /**
     * Runs before the focused view sees the key, so anything consumed here never reaches the edit
     * field.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null) {
            // Enter is consumed whenever the edit field has focus, so it never inserts a line. Only
            // the key-down event reaching this branch calls setSubmitData.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//输入框有焦点时回车即提交当前句子
                if (mBinding.listenEditView.isFocused()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).setSubmitData();
                    }
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).switchInputLastCharSpace(0);
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).switchInputLastCharSpace(1);
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {//拦截上下方向键，不做任何处理
                return true;
            }
        }
        // All remaining keys, and Enter while the field is unfocused, get default dispatch.
        return super.dispatchKeyEvent(event);
    }


    /**
     * Returns false for null or empty input. Otherwise only the final character is compared with
     * the two space literals.
     */
    private boolean isLastCharSpace(String input) {
        if (input == null || input.isEmpty()) {
            return false;
        }
        char lastChar = input.charAt(input.length() - 1);
        return lastChar == ' ' || lastChar == ' ';
    }

    /**
     * Builds the pager and starts playback and the timer from the list prepared in initView.
     */
    @Override
    protected void initData() {
        setDetailView();
    }

    /**
     * Requests page pageIndex with mListSort. New items are appended to mList and to the adapter
     * in the same order, so page indices keep matching list indices.
     */
    private void getDataList() {
        EasyHttp.post(this).api(new ListenCollectSentenceListApi().setData(pageIndex,
                mListSort)).request(new HttpCallback<HttpListData<ListenChapterCollectBean>>(this) {

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // onEnd runs after success or failure, so the prefetch guard is always released.
                isNewLoad = false;
            }

            @Override
            public void onSucceed(HttpListData<ListenChapterCollectBean> data) {
                hideDialog();
                // On page 1 the previous list contents are discarded before the new items are
                // appended.
                if (pageIndex == 1) {
                    mList.clear();
                }
                if (data.getData() != null && StringUtil.isListNotEmpty(data.getData().getItems())) {
                    mList.addAll(data.getData().getItems());
                    setAddPageFragment(data.getData().getItems());
                }

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                // Rollback example: a failed request for page 3 leaves pageIndex at 2, so the next
                // prefetch asks for page 3 again. Page 1 is never rolled back.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Adds one fragment per new item without rebuilding the adapter, then notifies the pager once
     * after the whole batch.
     */
    private void setAddPageFragment(final List<ListenChapterCollectBean> items) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < items.size(); i++) {
                    mViewModel.setData("sentence" + items.get(i).getId(), items.get(i));
                    mTabPagerAdapter.addFragmentOnly(ListenPracticeSentenceFragment.newInstance(items.get(i).getId(),
                            mTextModel, mPracticeModel, items.get(i).getBook_chapter_id()));
                }
                mTabPagerAdapter.notifyDataSetChanged();
                // Setting the limit to the page count means no page is destroyed when scrolled
                // away, so every sentence fragment stays alive.
                mBinding.listenViewPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
            }
        });

    }

    /**
     * Wires the keyboard-state listener and all toolbar and navigation buttons.
     */
    private void initViewClick() {
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.OnKeyboardStateChangeListener() {
            @Override
            public void onKeyboardStateChange(boolean isKeyboardShow, int height) {
                //当前键盘状态 isKeyboardShow
                mIsKeyboardShowing = isKeyboardShow;
                // A hide counts as user-driven only if hideSoftKeyboard has not run since the last
                // state change. In that case the manual-show flag is cleared.
                if (!isKeyboardShow) {
                    if (mIsKeyboardHide && mUserKeyboardShowing) {
                        //用户触发隐藏
                        mUserKeyboardShowing = false;
                    }
                }
                // Reset after every change, so only the first change after hideSoftKeyboard counts
                // as app-initiated.
                mIsKeyboardHide = true;
            }

            /**
             * 触发时执行
             * @param height 当前键盘的高度
             */
            @Override
            public void onKeyboardHeightChange(int height) {
            }
        });
        mBinding.wordsDetailsBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //点击练习模式——输入模式
        mBinding.listenChapterModeInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextModel = 0;
                setTextModelView(mTextModel);//0输入，1听写
            }
        });
        //点击听写模式
        mBinding.listenChapterModeVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextModel = 1;
                setTextModelView(mTextModel);//0输入，1听写
            }
        });
        //点击设置
        mBinding.listenChapterSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                setListenSetDialog();
            }
        });
        //点击收起下拉
        mBinding.listenChapterVideoHideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the player and records the choice in isHideVideo, so setShowVideoView
                // keeps it on later sentences.
                if (mBinding.superPlayerView.getVisibility() == View.VISIBLE) {
                    isHideVideo = true;
                    mBinding.superPlayerView.setVisibility(View.GONE);
                    setTopTitleView(0);
                } else {
                    isHideVideo = false;
                    mBinding.superPlayerView.setVisibility(View.VISIBLE);
                    setTopTitleView(1);
                }
            }
        });
        //点击分享
        mBinding.listenChapterShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                showShareDialog();
            }
        });
        //点击提交
        mBinding.listenChapterUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确认
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).setSubmitData();
                }
            }
        });
        //点击句子的答案
        mBinding.listenChapterAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    // The answer popup is anchored at the fragment's reported y-position but never
                    // above the status bar. For example, y = 20 with a 66 px bar gives 66.
                    int locationY = ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).getSentenceAnswerLocationY();
                    int mStateHeight = ImmersionBar.getStatusBarHeight(ListenTextChapterCollectActivity.this);
                    int locationTopY = Math.max(locationY, mStateHeight);
                    hideSoftKeyboard();
                    setShowSentenceAnswer(locationTopY);
                }
            }
        });
        //点击上一句
        ButtonClickUtils.setOnClickListener(mBinding.listenChapterLastBtn, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 moves back one sentence and 1 moves forward one.
                setSwitchPageData(0);
            }
        });
        //点击下一句
        ButtonClickUtils.setOnClickListener(mBinding.listenChapterNextBtn, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchPageData(1);
            }
        });
    }

    /**
     * Cancels any pending auto-advance and pauses playback first, so a manual move is not followed
     * by a second, automatic jump.
     */
    private void setSwitchPageData(int isNext) {
        mBinding.listenEditView.removeCallbacks(mNextRunnable);
        mBinding.superPlayerView.mSuperPlayer.pause();
        if (!StringUtil.isListNotEmpty(mList)) {
            return;
        }
        // At index 0, "previous" does nothing.
        if (isNext == 0) {
            if (mPagePosition > 0) {
                mPagePosition--;
            } else {
                mPagePosition = 0;
                return;
            }
        } else {
            // "Next" stops at the last loaded item even if more remain on the server. Loading more
            // is left to onPageSelected's prefetch. With 10 loaded at index 9, it returns.
            if (mPagePosition + 1 < mList.size()) {
                mPagePosition++;
            } else {
                return;
            }
        }
        // A change of item also fires onPageSelected, which seeks. setSentenceDetailsView then
        // reloads the player for the new sentence.
        mBinding.listenViewPager.setCurrentItem(mPagePosition, false);
        setSentenceDetailsView();
    }

    /**
     * Callers assign mTextModel before calling, because setModelView and showSoftKeyboard read the
     * field rather than the argument. Persists the mode, broadcasts a ListenModelEvent, restyles,
     * tells the shown fragment, and shows the keyboard only in input mode.
     */
    private void setTextModelView(int nextTextModel) {
        MMKVUtils.INSTANCE.put("practiceType", nextTextModel);
        EventBus.getDefault().post(new ListenModelEvent(nextTextModel));
        setModelView();
        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).setSwitchModel(nextTextModel);
        }
        if (nextTextModel == 1) {
            hideSoftKeyboard();
        } else {
            showSoftKeyboard();
        }
    }

    /**
     * Builds a runnable that adds one second, updates the label and reposts itself every 1000 ms
     * while isTiming holds. The label starts at zero, and the first post happens in setDetailView.
     */
    private void initHandler() {
        //计时功能
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (isTiming) {
                    totalSeconds++;
                    String time = TimePercentage.formatSecondsToHMS(totalSeconds);
                    mBinding.listenChapterAllTime.setText(time);
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        mBinding.listenChapterAllTime.setText(TimePercentage.formatSecondsToHMS(0));
    }

    /**
     * Tears down any running timer and the old adapter, then rebuilds both. The adapter is
     * detached from the pager before the new one is created.
     */
    private void setDetailView() {
        isTiming = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRunnable = null;
        mTabPagerAdapter = null;
        mBinding.listenViewPager.setAdapter(null);
        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        initHandler();
        // With no sentences, a message is shown and the method returns. The handler exists but is
        // never started.
        if (!StringUtil.isListNotEmpty(mList)) {
            hideDialog();
            ToastUtil.show(getContext(), "未获取到句子相关信息");
            return;
        }
        setPagerFragment();
        setSentenceDetailsView();
        //计时功能
        if (!isTiming) {
            isTiming = true;
            mHandler.post(mRunnable);
        }
        showSoftKeyboard();
        hideDialog();
    }

    /**
     * Expects a non-empty mList and a valid mPagePosition. Refreshes the title, video area and
     * counter, then restarts playback for the current sentence.
     */
    private void setSentenceDetailsView() {
        //课程名称
        mBinding.listenChapterTitle.setText(mList.get(mPagePosition).getChapter_name());
        //视频区域显示状态
        setShowVideoView();
        mBinding.listenTotalNum.setText((mPagePosition + 1) + "/" + mTotalDataSize + "-" + mList.get(mPagePosition).getStart_second());
        // Strips a fixed host prefix from the stored URL, changing the bean in place, so later
        // visits skip this step. getHttpVoice then builds the URL that is played.
        if (mList.get(mPagePosition).getM3u8_url().contains("https://vod.example/")) {
            mList.get(mPagePosition).setM3u8_url(mList.get(mPagePosition).getM3u8_url().replace("https://vod.example/", ""));
        }
        //视频播放
        //声明Model
        mSuperPlayerModel = new SuperPlayerModel();
        mSuperPlayerModel.appId = 0;//点播 appId
        mSuperPlayerModel.url = StringUtil.getHttpVoice(mList.get(mPagePosition).getM3u8_url());
        // The start time is set before playback begins, so play starts at the sentence rather than
        // at 0.
        mBinding.superPlayerView.setStartTime(TimePercentage.parseFloatTime(mList.get(mPagePosition).getStart_second()));
        mSuperPlayerModel.playAction = 0;
        mBinding.superPlayerView.playWithModelNeedLicence(mSuperPlayerModel);
        mBinding.superPlayerView.mWindowPlayer.toggleCoverView(false);
        // Argument 0 is the same value used when seeking. The end-of-segment pause in the player
        // listener uses 1.
        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(0);
        }
    }

    /**
     * Video shows only when isShowVideo is 0, the list is non-empty, the URL ends in "mp4", and
     * the user has not folded it. The fold button appears for any mp4 URL, whichever way it is
     * folded.
     */
    private void setShowVideoView() {
        if (isShowVideo == 0 && StringUtil.isListNotEmpty(mList)) {//可展示视频情况，为mp4就显示视频
            if (mList.get(mPagePosition).getM3u8_url().endsWith("mp4")) {
                if (!isHideVideo) {
                    mBinding.superPlayerView.setVisibility(View.VISIBLE);
                    setTopTitleView(1);
                } else {
                    mBinding.superPlayerView.setVisibility(View.GONE);
                    setTopTitleView(0);
                }
                mBinding.listenChapterVideoHideBtn.setVisibility(View.VISIBLE);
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

    /**
     * 1 gives white icons and title over the video-style background. Any other value gives dark
     * icons on an opaque white background (-1 is 0xFFFFFFFF).
     */
    private void setTopTitleView(int nextShow) {
        if (nextShow == 1) {
            mBinding.listenChapterVideoHideBtn.setImageResource(R.drawable.fold_up_white_icon);
            mBinding.listenChapterShareBtn.setImageResource(R.drawable.share_video_white_icon);
            mBinding.listenChapterTitleView.setBackgroundResource(R.drawable.shape_input_video_title_bg);
            mBinding.listenChapterTitle.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mBinding.listenChapterVideoHideBtn.setImageResource(R.drawable.shouqi_down);
            mBinding.listenChapterShareBtn.setImageResource(R.drawable.day_sentence_read_share_icon);
            mBinding.listenChapterTitleView.setBackgroundColor(-1);
            mBinding.listenChapterTitle.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Creates one fragment per bean in list order, attaches the adapter only after it is filled,
     * then jumps to the position passed in the intent.
     */
    private void setPagerFragment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mList.size(); i++) {
                    mViewModel.setData("sentence" + mList.get(i).getId(), mList.get(i));
                    mTabPagerAdapter.addFragment(ListenPracticeSentenceFragment.newInstance(mList.get(i).getId(),
                            mTextModel, mPracticeModel, mList.get(i).getBook_chapter_id()));
                }
                mBinding.listenViewPager.setAdapter(mTabPagerAdapter);
                mBinding.listenViewPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
                mBinding.listenViewPager.setCurrentItem(mPagePosition, false);
            }
        });
    }

    //读完当前句子，给服务端记录一下
    private void setAddStudySentence(int chapterId, int sentenceId) {
        // Posts the chapter and sentence ids and ignores the response body. No failure override is
        // given here.
        EasyHttp.post(this).api(new ListenSubtitlesAddStudyApi().setData(chapterId, sentenceId))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {

                    }
                });
    }

    /**
     * The active mode button gets the orange gradient with white text, and the other gets flat
     * grey with dark text. The submit button exists only in input mode.
     */
    private void setModelView() {
        mBinding.listenChapterModeInputBtn.getShapeDrawableBuilder()
                .setSolidGradientColors(mTextModel == 0 ? Color.parseColor("#FF7E26") : Color.parseColor("#D8D8D8"),
                        mTextModel == 0 ? Color.parseColor("#FF4300") : Color.parseColor("#D8D8D8")).intoBackground();
        mBinding.listenChapterModeInputBtn.getTextColorBuilder().setTextColor(mTextModel == 0 ?
                Color.parseColor("#FFFFFF") : Color.parseColor("#333333")).intoTextColor();
        mBinding.listenChapterModeVoiceBtn.getShapeDrawableBuilder()
                .setSolidGradientColors(mTextModel == 1 ? Color.parseColor("#FF7E26") : Color.parseColor("#D8D8D8"),
                        mTextModel == 1 ? Color.parseColor("#FF4300") : Color.parseColor("#D8D8D8")).intoBackground();
        mBinding.listenChapterModeVoiceBtn.getTextColorBuilder().setTextColor(mTextModel == 1 ?
                Color.parseColor("#FFFFFF") : Color.parseColor("#333333")).intoTextColor();
        mBinding.listenViewPager.setBackgroundColor(mTextModel == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#0F65C08D"));
        mBinding.listenChapterUpdateBtn.setVisibility(mTextModel == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only progress events are handled. Once progress passes the sentence's end second, playback
     * pauses so only that sentence's segment is heard.
     */
    private void initSuperPlayerListener() {
        mBinding.superPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
                //播放进度事件
                if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    // Progress from this event is in milliseconds and is compared against the end
                    // second converted by getTimeLong.
                    int PLAY_EVT_PLAY_PROGRESS_MS = param.getInt("EVT_PLAY_PROGRESS_MS");
                    if (PLAY_EVT_PLAY_PROGRESS_MS >= TimePercentage.getTimeLong(mList.get(mPagePosition).getEnd_second())) {
                        //播放到句子结束时间暂停
                        mBinding.superPlayerView.mSuperPlayer.pause();
                        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                            ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(1);
                        }
                    }
                }
            }

            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle status) {

            }


            @Override
            public void onLivePlayEvent(int event, Bundle param) {

            }

            @Override
            public void onLiveNetStatus(Bundle status) {

            }


        });
    }

    /**
     * Player height is 0.5625 (9/16) of the shorter screen side. For example, a 1080 x 2400 screen
     * gives (int) 607.5 = 607 px.
     */
    private void setVideoViewSize() {
        //------ 根据屏幕大小底部视频尺寸等比例调整
        int widthHeightScreen = ScreenUtil.getScreenWidth(this);
        int heightScreen = ScreenUtil.getScreenHeight(this);
        if (widthHeightScreen > heightScreen) {
            widthHeightScreen = heightScreen;
        }
        FrameLayout.LayoutParams surfaceParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (widthHeightScreen * 0.5625));
        mBinding.superPlayerView.setLayoutParams(surfaceParams);
    }

    /**
     * A zero or negative segment length (end <= start) skips both the seek and the fragment
     * animation reset.
     */
    private void setPlayItemVideo() {
        float getStartTime = TimePercentage.parseFloatTime(mList.get(mPagePosition).getStart_second());
        float getEndTime = TimePercentage.parseFloatTime(mList.get(mPagePosition).getEnd_second());
        if ((getEndTime - getStartTime) <= 0) {
            return;
        }
        mBinding.superPlayerView.seek(getStartTime);
        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(0);
        }
    }

    /**
     * After the dialog reports a change, re-reads the stored mode and video settings and applies
     * only the ones that differ from the current fields.
     */
    private void setListenSetDialog() {
        //------ 练习模式、视频显示等设置
        ListenTextSetDialog listenSetDialog = new ListenTextSetDialog(this);
        listenSetDialog.setListenTextSetClickListener(new ListenTextSetDialog.ListenTextSetClickListener() {
            @Override
            public void onListenTextSet() {
                int checkTextModel = MMKVUtils.INSTANCE.getInt("listenModelStyle");
                int checkShowVideo = MMKVUtils.INSTANCE.getInt("listenShowVideo");
                if (mTextModel != checkTextModel) {
                    mTextModel = checkTextModel;
                    setTextModelView(mTextModel);//0输入，1听写
                }
                if (isShowVideo != checkShowVideo) {
                    isShowVideo = checkShowVideo;
                    setShowVideoView();
                }
                if (mTextModel == 0) {
                    showSoftKeyboard();
                }
            }

            @Override
            public void onListenTextSetClose(int close) {
                // Only close code 0 brings the keyboard back, and only in input mode.
                if (close == 0) {
                    if (mTextModel == 0) {
                        showSoftKeyboard();
                    }
                }
            }
        });
        // Back does not dismiss the dialog, and it is kept rather than destroyed when dismissed.
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false)
                .isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(listenSetDialog).show();
    }

    /**
     * Without stored user info, the user is sent to the login screen instead. Otherwise the share
     * link is that user's invite URL.
     */
    private void showShareDialog() {
        //判断是否登录
        if (MMKVUtils.INSTANCE.getUserInfo() == null) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }
        String url = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb web = new UMWeb(url);                             //网页的web对象
        web.setTitle("每日听读");                                                            //网页标题
        web.setThumb(new UMImage(this, R.drawable.tingdu_logo));                   //网页图标
        web.setDescription(getString(R.string.app_name));       //描述
        SharePopup sharePopup = new SharePopup(this, web, 0);
        sharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {

            }

            @Override
            public void onSucceed(Platform platform) {
                // Success, error and cancel all restore the keyboard. Start does not.
                showSoftKeyboard();
            }

            @Override
            public void onError(Platform platform, Throwable error) {
                ToastUtil.show(getContext(), error.getMessage());
                showSoftKeyboard();
            }

            @Override
            public void onCancel(Platform platform) {
                showSoftKeyboard();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true).moveUpToKeyboard(false)
                .isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false)
                .asCustom(sharePopup)
                .show();
    }

    /**
     * Bounds-checks the position, then shows the current sentence's English and Chinese text with
     * an empty third argument, offset to locationTopY. Closing the popup restores the keyboard.
     */
    private void setShowSentenceAnswer(int locationTopY) {
        if (mPagePosition >= 0 && mPagePosition < mList.size()) {
            ListenTextAnswerDialog listenTextAnswerDialog = new ListenTextAnswerDialog(this,
                    mList.get(mPagePosition).getEn_sentence(), mList.get(mPagePosition).getZh_sentence(),
                    "");
            listenTextAnswerDialog.setListenTextAnswerCloseListener(new ListenTextAnswerDialog.ListenTextAnswerCloseListener() {
                @Override
                public void onAnswerDialogClose() {
                    showSoftKeyboard();
                }
            });
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(false)
                    .isCenterHorizontal(true)
                    .isLightStatusBar(true)
                    .offsetY(locationTopY)
                    .asCustom(listenTextAnswerDialog)
                    .show();
        }
    }

    /**
     * A single shared instance, so removeCallbacks in setSwitchPageData and onDestroy can cancel a
     * pending auto-advance.
     */
    private final Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            //自动下一句
            setSwitchPageData(1);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window stays closed while this screen is in front. onStop and finish show
        // it again.
        FloatWindowWidget.getInstance().setCloseFloatWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatWindowWidget.getInstance().showGlobalWindow();
    }

    @Override
    public void finish() {
        super.finish();
        FloatWindowWidget.getInstance().showGlobalWindow();
    }

    /**
     * Registration happens here and removal only in onDestroy, so events still arrive while the
     * activity is stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Cancels auto-advance, stops and resets the player, stops the timer, clears recordings and
     * unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.listenEditView.removeCallbacks(mNextRunnable);
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.resetPlayer();
        isTiming = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRunnable = null;
        setRecognizeCancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Deletes the whole "recording" subfolder, but only when the engine reports a non-empty last
     * record path.
     */
    private void setRecognizeCancel() {
        if (!StringUtil.isNullOrEmpty(SkEgnManager.getInstance(ListenTextChapterCollectActivity.this).getLastRecordPath())) {
            FileUtils.deleteFolderFile(FileUtils.getAppSubDir(ListenTextChapterCollectActivity.this, "recording"));
        }
    }

    // ================= 优化键盘相关=================
    // 显示键盘
    private void showSoftKeyboard() {
        // Does nothing in dictation mode, while the keyboard is already up, or when the current
        // sentence is already marked correct.
        if (mTextModel != 0 || mIsKeyboardShowing) {
            return;
        }
        if (mPagePosition < mList.size() && mList.get(mPagePosition).isInputCorrect()) {
            return;
        }
        // Focus is always requested. The soft keyboard itself is requested only when no physical
        // keyboard is connected or the user opened it by hand earlier.
        mBinding.listenEditView.requestFocus();
        //延迟足够时间确保视图刷新完成
        if (!EditTextUtil.isPhysicalKeyboardConnected(this) || mUserKeyboardShowing) {
            mBinding.listenEditView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mBinding.listenEditView, InputMethodManager.SHOW_IMPLICIT);
                        mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length());
                    }
                }
            }, 100);
        }
    }

    /**
     * Same checks as showSoftKeyboard, but it always requests the soft keyboard and marks it as
     * user-triggered. That flag is set even if the input service is unavailable.
     */
    private void checkShowSoftKeyboard() {
        if (mTextModel != 0 || mIsKeyboardShowing) {
            return;
        }
        if (mPagePosition < mList.size() && mList.get(mPagePosition).isInputCorrect()) {
            return;
        }
        mBinding.listenEditView.requestFocus();
        //延迟足够时间确保视图刷新完成
        mBinding.listenEditView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //用户手动触发展示键盘
                mUserKeyboardShowing = true;
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mBinding.listenEditView, InputMethodManager.SHOW_IMPLICIT);
                    mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length());
                }
            }
        }, 100);
    }

    // 隐藏键盘
    private void hideSoftKeyboard() {
        // Cleared before hiding, so the keyboard listener treats the coming hide as app-initiated
        // and keeps mUserKeyboardShowing.
        mIsKeyboardHide = false;
        // The input service is called only when the keyboard is believed to be showing.
        if (mIsKeyboardShowing) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.listenEditView.getWindowToken(), 0);
        }
    }

    /**
     * Builds the watcher that forwards typed text to the shown fragment and keeps whitespace out
     * of the field.
     */
    private void setEditChangedListen() {
        mListenEditChanged = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A trailing space goes to addInputLastCharSpace. Any other text clears
                // isInputOver and is forwarded whole through addItemInputData.
                if (isLastCharSpace(s.toString())) {
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).addInputLastCharSpace();
                    }
                } else {
                    isInputOver = false;
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).addItemInputData(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignores the nested callback caused by the setText below.
                if (isUpdateEdit) {
                    return;
                }
                isUpdateEdit = true;
                String originalText = s.toString();
                // 立即移除所有空白字符
                String cleaned = originalText.replaceAll("\\s+", "");
                if (!TextUtils.equals(originalText, cleaned)) {
                    mBinding.listenEditView.setText(cleaned);
                    mBinding.listenEditView.setSelection(cleaned.length());
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).addItemInputData(cleaned);
                    }
                } else {
                    // Either way the caret ends up at the end of the text.
                    mBinding.listenEditView.setSelection(originalText.length());
                }
                isUpdateEdit = false;
            }
        };

        attachTextWatcher();
    }

    /**
     * Dispatch by event id. -100 and -500 sync the field, -300 shows the keyboard, and -400 pauses
     * and resets the animation. With sentences loaded, -200 marks the current one correct and
     * advances, and any other id seeks to the sentence start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenPlayEvent(ListenPlayEvent event) {
        if (event != null) {
            if (event.getId() == -100 || event.getId() == -500) {
                setCheckInputItem(event);
            } else if (event.getId() == -300) {
                showSoftKeyboard();
            } else if (event.getId() == -400) {
                //视频停止
                if (mBinding.superPlayerView.mSuperPlayer != null) {
                    mBinding.superPlayerView.mSuperPlayer.pause();
                }
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeSentenceFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(1);
                }
            } else if (StringUtil.isListNotEmpty(mList)) {
                if (mPagePosition < mList.size()) {
                    if (event.getId() == -200) {//全对下一句
                        //记录全对
                        mList.get(mPagePosition).setInputCorrect(true);
                        //跳转下一个或者关闭软键盘
                        setNextData();
                        return;
                    }
                    setPlayItemVideo();
                }
            }
        }
    }

    /**
     * If the stored "listenAutoNext" setting is 0, it moves to the next sentence after 500 ms. Any
     * other value just hides the keyboard.
     */
    private void setNextData() {
        //添加自动下一条设置
        if (MMKVUtils.INSTANCE.getInt("listenAutoNext") == 0) {
            //0.5s后自动下一条
            mBinding.listenEditView.postDelayed(mNextRunnable, 500);
        } else {
            //隐藏键盘
            hideSoftKeyboard();
        }
    }

    /**
     * Acts only when the event id matches the current sentence. The sentence is removed from the
     * total, the list and the adapter, and the activity finishes once none remain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenCollectEvent(SearchFavoriteEvent event) {
        if (event != null) {
            if (StringUtil.isListNotEmpty(mList)) {
                if (mPagePosition < mList.size()) {
                    if (event.getId() == mList.get(mPagePosition).getId()) {
                        if (mTabPagerAdapter != null) {
                            mTotalDataSize = Math.max(mTotalDataSize - 1, 0);
                            mList.remove(mPagePosition);
                            if (!StringUtil.isListNotEmpty(mList)) {
                                finish();
                                return;
                            }
                            // The position steps back one. For example, removing index 3 of 5
                            // shows the new index 2, and removing index 0 stays at 0, showing the
                            // item that was index 1.
                            if (mPagePosition > 0) {
                                mPagePosition--;
                            } else {
                                mPagePosition = 0;
                            }
                            // The shown fragment is removed after the position change but before
                            // setCurrentItem, so the adapter shrinks to match the shortened list.
                            mTabPagerAdapter.removeFragment((BaseFragment<?>) mTabPagerAdapter.getShowFragment());
                            mBinding.listenViewPager.setCurrentItem(mPagePosition, false);
                            setSentenceDetailsView();
                            ToastUtil.show(getContext(), "取消成功");
                        }
                    }
                }
            }
        }
    }

    /**
     * The watcher is detached so the programmatic setText below is not echoed back to the
     * fragment. It is reattached 50 ms later.
     */
    private void setCheckInputItem(ListenPlayEvent event) {
        detachTextWatcher();
        String setInputStr = "";
        // A null or empty input leaves the field cleared.
        if (!StringUtil.isNullOrEmpty(event.getInputData())) {
            setInputStr = event.getInputData();
        }
        mBinding.listenEditView.setText(setInputStr);
        mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length());
        isInputOver = event.isInputOver();
        isCorrect = event.isCorrect();
        // -500 goes through the user-triggered path, which also works with a physical keyboard
        // connected. Other ids use the normal checks.
        if (event.getId() == -500) {//用户手动触发展示键盘
            checkShowSoftKeyboard();
        } else {
            showSoftKeyboard();
        }
        mBinding.listenEditView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新完毕重置状态
                attachTextWatcher();
            }
        }, 50);
    }

    // ================= 安全监听器管理 =================
    private void attachTextWatcher() {
        // Paired with detachTextWatcher through isWatcherAttached, so repeated calls never
        // register the watcher twice.
        if (!isWatcherAttached && mListenEditChanged != null) {
            mBinding.listenEditView.addTextChangedListener(mListenEditChanged);
            isWatcherAttached = true;
        }
    }

    private void detachTextWatcher() {
        // Only removes the watcher when it is registered, so calling this twice is harmless.
        if (isWatcherAttached && mListenEditChanged != null) {
            mBinding.listenEditView.removeTextChangedListener(mListenEditChanged);
            isWatcherAttached = false;
        }
    }
}
