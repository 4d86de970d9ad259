/*
 * Runs a dictation drill over the user's collected words, one ListenPracticeWordCollectFragment
 * per word in a ViewPager. Words come first from the application-scoped WordsDataViewModel. Each
 * is stored in LargeDataViewModel under "wordData" plus its id for its fragment, and more pages
 * are fetched through WordsCollectApi as the user nears the end. Text typed into one shared
 * EditText is passed to the visible fragment by a TextWatcher. Fragments report back through
 * ListenPlayEvent and WordEvent posts on EventBus, which drive the keyboard, audio and page moves.
 * A TXVodPlayer plays the current word's audio, and a main-looper Handler ticks an elapsed-time
 * label once per second.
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
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databean.utils.WordsDataViewModel;
import com.belbedor.learn.databinding.ListenTextChapterActivityBinding;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.api.WordsCollectApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.listen.bean.ListenModelEvent;
import com.belbedor.learn.ui.listen.bean.ListenPlayEvent;
import com.belbedor.learn.ui.listen.dialog.ListenTextAnswerDialog;
import com.belbedor.learn.ui.listen.dialog.ListenTextSetDialog;
import com.belbedor.learn.ui.listen.fragment.ListenPracticeWordCollectFragment;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.EditTextUtil;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.KeyboardUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.SoftKeyboardFixerForFullscreen;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.stkouyu.SkEgnManager;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListenTextWordCollectActivity extends BaseViewBindActivity<ListenTextChapterActivityBinding> {
    /**
     * Holds one fragment per word, in the same order as mList, so a pager position is also an
     * index into mList; it is rebuilt by setDetailView, which is why every use is null-checked.
     */
    private TabStatePagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    private LargeDataViewModel mViewModel;
    /**
     * Starts from the "total" extra and drives the "n/total" label and the more-pages test; it
     * drops by one, never below 0, when a word is removed by a status 5 WordEvent.
     */
    private int mTotalDataSize;
    private int mListSort;
    /**
     * 0 is input mode, where the EditText, keyboard and submit button are used; 1 is voice mode.
     * It is passed to each new fragment.
     */
    private int mTextModel = 0;
    /**
     * Current page, shared as the pager item and the mList index; it starts from the
     * "itemPosition" extra.
     */
    private int mPagePosition = 0;
    private TXVodPlayer mTXVodPlayer;
    private Handler mHandler;
    private Runnable mRunnable;
    private int totalSeconds = 0;
    private boolean isTiming = false;
    /**
     * Set before a page request and cleared in both callbacks, so scrolling near the end does not
     * fire overlapping requests.
     */
    private boolean isNewLoad = false;
    private List<WordsBean> mList = new ArrayList<>();
    /**
     * Number of the last requested server page, default 1; it is incremented before each load and
     * rolled back on failure.
     */
    private int pageIndex;
    /**
     * Copied from the last ListenPlayEvent with id -100 or -500; when the answer is over and not
     * correct, a delete key press wipes the whole field.
     */
    private boolean isInputOver = false;
    private boolean isCorrect = true;
    /**
     * Re-entry guard for afterTextChanged, whose own setText call would otherwise run it again.
     */
    private boolean isUpdateEdit = false;
    private TextWatcher mListenEditChanged;
    /**
     * Last visibility reported by the KeyboardUtils listener; showSoftKeyboard skips work while it
     * is true and hideSoftKeyboard acts only when it is true.
     */
    private boolean mIsKeyboardShowing = false;
    /**
     * Set when checkShowSoftKeyboard opens the keyboard; while true, showSoftKeyboard opens the
     * soft keyboard even with a physical keyboard attached. It is cleared when the keyboard closes
     * by any means other than hideSoftKeyboard.
     */
    private boolean mUserKeyboardShowing = false;
    /**
     * Cleared by hideSoftKeyboard until the next keyboard state report, so a close caused by the
     * code keeps mUserKeyboardShowing intact.
     */
    private boolean mIsKeyboardHide = true;
    /**
     * Lets attachTextWatcher and detachTextWatcher be called repeatedly without adding the watcher
     * twice or removing it when absent.
     */
    private boolean isWatcherAttached = false;
    private int mPracticeModel;
    /**
     * Auto-advance step posted by setNextData 500 ms after a correct answer; it is removed on
     * every manual page switch and in onDestroy, so it cannot move the pager a second time.
     */
    private final Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            setSwitchPageData(1);
        }
    };

    @Override
    protected void initView() {
        // Activity-scoped store the fragments read their word from, keyed "wordData" plus the word
        // id.
        mViewModel = new ViewModelProvider(this).get(LargeDataViewModel.class);
        mBinding.listenChapterListBtn.setVisibility(View.INVISIBLE);
        mBinding.listenChapterShareBtn.setImageResource(R.drawable.day_sentence_read_share_icon);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        mTotalDataSize = getIntent().getIntExtra("total", 0);
        mListSort = getIntent().getIntExtra("sort", 0);
        mPagePosition = getIntent().getIntExtra("itemPosition", 0);
        pageIndex = getIntent().getIntExtra("page", 1);
        mPracticeModel = getIntent().getIntExtra("model", 1);
        // The saved mode is read from "listenModelStyle" and mirrored into "practiceType", the key
        // setTextModelView later updates.
        mTextModel = MMKVUtils.INSTANCE.getInt("listenModelStyle");
        MMKVUtils.INSTANCE.put("practiceType", mTextModel);
        WordsDataViewModel viewModel = new ViewModelProvider(AppApplication.getInstance()).get(WordsDataViewModel.class);
        // Copies the shared list so paging and removals here do not touch it; if it is empty,
        // setDetailView shows a toast and builds no pages.
        if (StringUtil.isListNotEmpty(viewModel.getWordsData())) {
            mList.addAll(viewModel.getWordsData());
        }
        mBinding.listenViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBinding.listenViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Each selection replays the word audio, updates the counter and opens or closes
                // the keyboard depending on whether that word was already answered correctly.
                mPagePosition = position;
                setPlayItemVoice();
                mBinding.listenTotalNum.setText((mPagePosition + 1) + "/" + mTotalDataSize);
                if (mList.get(mPagePosition).isInputCorrect()) {
                    hideSoftKeyboard();
                } else {
                    showSoftKeyboard();
                }
                // Prefetch when within the last five loaded items. Example: 20 loaded of a total
                // of 50, selecting position 15 raises pageIndex and calls getDataList; isNewLoad
                // then blocks repeats until the callback clears it.
                if (position >= mList.size() - 5) {
                    if (mList.size() < mTotalDataSize && !isNewLoad) {
                        isNewLoad = true;
                        pageIndex++;
                        getDataList();
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The watcher must exist before the delete handling below, which relies on the fragment
        // state the watcher feeds.
        setEditChangedListen();
        mBinding.listenEditView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on key down either clears a finished wrong answer in one press or, when
                // the field is already empty, asks the fragment to remove its stored input.
                // Returning true consumes the key in both cases; otherwise normal deletion runs.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String input = mBinding.listenEditView.getText().toString();
                    if (isInputOver && !isCorrect) {
                        mBinding.listenEditView.setText("");
                        mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length());
                        return true;
                    } else if (StringUtil.isNullOrEmpty(input)) {
                        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                            ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).delItemInputData();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        setModelView();
        initViewClick();
        initPlayerListener();
    }

    /**
     * Keeps hardware keys inside the drill. Enter while the EditText is focused submits on key
     * down and is consumed on up as well. Tab and up/down are swallowed so focus cannot leave the
     * field. Left/right move within the fragment's input through switchInputLastCharSpace with 0
     * or 1.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 处理按键事件
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if(mBinding.listenEditView.isFocused()){
                    if (event.getAction() == KeyEvent.ACTION_DOWN && mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).setSubmitData();
                    }
                    // Both down and up of Enter are consumed, so the EditText never gets a newline
                    // or editor action.
                    return true;
                }
            } else if(event.getKeyCode() == KeyEvent.KEYCODE_TAB){
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).switchInputLastCharSpace(0);
                }
                return true;
            }else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).switchInputLastCharSpace(1);
                }
                return true;
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN){
                return true;
            }
        }
        // Enter while the field is unfocused and any other key take the default dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initData() {
        setDetailView();
    }

    /**
     * Rebuilds the pager from mList: it stops any running timer, replaces the adapter with a fresh
     * one, creates a new Handler and starts the clock. It depends on mTXVodPlayer from
     * initPlayerListener, which setPlayItemVoice uses.
     */
    private void setDetailView() {
        // Removing pending ticks before a new Handler is made keeps a rebuild from running two
        // counters at once.
        isTiming = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRunnable = null;
        mTabPagerAdapter = null;
        // The old adapter is detached before a new one is built so the pager drops the fragments
        // of the previous build.
        mBinding.listenViewPager.setAdapter(null);
        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        initHandler();
        if (!StringUtil.isListNotEmpty(mList)) {
            this.hideDialog();
            ToastUtil.show(getContext(), "未获取到单词相关信息");
            return;
        }
        // The counter is 1-based, e.g. position 0 of 30 shows "1/30".
        mBinding.listenTotalNum.setText(mPagePosition + 1 + "/" + mTotalDataSize);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mList.size(); i++) {
                    mViewModel.setData("wordData" + mList.get(i).getId(), mList.get(i));
                    mTabPagerAdapter.addFragment(ListenPracticeWordCollectFragment.newInstance(mList.get(i).getId(), mTextModel, mPracticeModel));
                }
                mBinding.listenViewPager.setAdapter(mTabPagerAdapter);
                // A limit equal to the page count keeps every fragment alive, so typed input and
                // answer state survive paging; it is raised again in setAddPageFragment.
                mBinding.listenViewPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
                mBinding.listenViewPager.setCurrentItem(mPagePosition, false);
                // Called directly because selecting the item the fresh adapter already shows
                // (position 0) fires no onPageSelected.
                setPlayItemVoice();
            }
        });
        // isTiming was just cleared above, so the clock always starts here; mRunnable then reposts
        // itself every 1000 ms.
        if (!isTiming) {
            isTiming = true;
            mHandler.post(mRunnable);
        }
        showSoftKeyboard();
        this.hideDialog();
    }

    // 判断最后一个字符是否为空格
    private boolean isLastCharSpace(String input) {
        // Returns true only when the last character matches one of the two compared characters;
        // null or empty input gives false.
        if (input == null || input.isEmpty()) {
            return false;
        }
        char lastChar = input.charAt(input.length() - 1);
        return lastChar == ' ' || lastChar == ' ';
    }

    // 初始化页面点击事件
    private void initViewClick() {
        // Only a close that hideSoftKeyboard did not start clears mUserKeyboardShowing; afterwards
        // mIsKeyboardHide is reset for the next report.
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.OnKeyboardStateChangeListener() {
            @Override
            public void onKeyboardStateChange(boolean isVisible, int keyboardHeight) {
                mIsKeyboardShowing = isVisible;
                if (!mIsKeyboardShowing && mIsKeyboardHide) {
                    if (mUserKeyboardShowing) {
                        mUserKeyboardShowing = false;
                    }
                }
                mIsKeyboardHide = true;
            }

            @Override
            public void onKeyboardHeightChange(int keyboardHeight) {

            }
        });
        mBinding.wordsDetailsBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.listenChapterModeInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode buttons change only the in-memory mode and "practiceType", not
                // "listenModelStyle".
                mTextModel = 0;
                setTextModelView(mTextModel);
            }
        });
        mBinding.listenChapterModeVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextModel = 1;
                setTextModelView(mTextModel);
            }
        });
        mBinding.listenChapterSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup hides the keyboard first; its close callbacks call showSoftKeyboard
                // again.
                hideSoftKeyboard();
                setListenSetDialog();
            }
        });
        mBinding.listenChapterShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                showShareDialog();
            }
        });
        mBinding.listenChapterUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).setSubmitData();
                }
            }
        });
        mBinding.listenChapterAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    String wordPhonetic = ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).getWordPhonetic();
                    int correctAnswerTvY = ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).getWordAnswerLocationY();
                    // The answer popup is placed at the fragment's answer view but never above the
                    // status bar; e.g. an answer view at y 40 with a 72 px status bar gives offset
                    // 72.
                    int offsetY = Math.max(correctAnswerTvY, ImmersionBar.getStatusBarHeight(ListenTextWordCollectActivity.this));
                    hideSoftKeyboard();
                    setShowWordAnswer(offsetY, wordPhonetic);
                }
            }
        });
        ButtonClickUtils.setOnClickListener(mBinding.listenChapterLastBtn, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means previous and 1 means next in setSwitchPageData.
                setSwitchPageData(0);
            }
        });
        ButtonClickUtils.setOnClickListener(mBinding.listenChapterNextBtn, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchPageData(1);
            }
        });
    }

    // 切换上下一个页面
    private void setSwitchPageData(int isType) {
        // Cancels a pending auto-advance so a manual move and the delayed one cannot both move the
        // page, and pauses the superPlayerView player. Word audio for the new page starts in
        // onPageSelected.
        mBinding.listenEditView.removeCallbacks(mNextRunnable);
        mBinding.superPlayerView.mSuperPlayer.pause();
        if (!StringUtil.isListNotEmpty(mList)) {
            return;
        }
        if (isType == 0) {
            // On the first page a previous move does nothing.
            if (mPagePosition <= 0) {
                mPagePosition = 0;
                return;
            }
            mBinding.listenViewPager.setCurrentItem(mPagePosition - 1, false);
        } else {
            // Stops only when the current page is already past the list size; other next moves go
            // through to setCurrentItem.
            if (mPagePosition + 1 > mList.size()) {
                return;
            }
            mBinding.listenViewPager.setCurrentItem(mPagePosition + 1, false);
        }
    }

    // 设置模式View视图

    private void setTextModelView(int typeModel) {
        // The mode is saved, broadcast as a ListenModelEvent, restyled here and pushed to the
        // visible fragment; the keyboard then follows the mode.
        MMKVUtils.INSTANCE.put("practiceType", typeModel);
        EventBus.getDefault().post(new ListenModelEvent(typeModel));
        setModelView();
        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).setSwitchModel(typeModel);
        }
        if (typeModel == 1) {
            hideSoftKeyboard();
        } else {
            showSoftKeyboard();
        }
    }

    // 获取当前单页面数据
    private void getDataList() {
        // Requests the server page in pageIndex and appends the items to mList and the pager in
        // the same order, keeping positions aligned with list indices.
        EasyHttp.post(this)
                .api(new WordsCollectApi().setData(pageIndex, 0))
                .request(new HttpCallback<HttpListData<WordsBean>>(this) {
                    @Override
                    public void onSucceed(HttpListData<WordsBean> result) {
                        ListenTextWordCollectActivity.this.hideDialog();
                        // A first page replaces mList instead of adding to it.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (result != null && result.getData() != null && StringUtil.isListNotEmpty(result.getData().getItems())) {
                            mList.addAll(result.getData().getItems());
                            setAddPageFragment(result.getData().getItems());
                        }
                        isNewLoad = false;
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ListenTextWordCollectActivity.this.hideDialog();
                        // Failure rolls the page number back, so the next near-end selection asks
                        // for the same page again; e.g. a failed page 3 leaves 2, and the next
                        // trigger asks for 3.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        isNewLoad = false;
                    }
                });
    }

    /**
     * Adds one fragment per new word after the existing ones, stores each word for its fragment,
     * then notifies the adapter once and widens the offscreen limit to the new count.
     */
    private void setAddPageFragment(List<WordsBean> newData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < newData.size(); i++) {
                    mViewModel.setData("wordData" + newData.get(i).getId(), newData.get(i));
                    mTabPagerAdapter.addFragmentOnly(ListenPracticeWordCollectFragment.newInstance(newData.get(i).getId(), mTextModel, mPracticeModel));
                }
                mTabPagerAdapter.notifyDataSetChanged();
                mBinding.listenViewPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
            }
        });
    }

    // 初始化Handler
    private void initHandler() {
        // Ticks run on the main looper because they write to a view; the runnable stops
        // rescheduling as soon as isTiming is false.
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (isTiming) {
                    totalSeconds += 1;
                    String time = TimePercentage.formatSecondsToHMS(totalSeconds);
                    mBinding.listenChapterAllTime.setText(time);
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        // Only the label is reset to zero seconds; totalSeconds keeps its value.
        mBinding.listenChapterAllTime.setText(TimePercentage.formatSecondsToHMS(0));
    }

    // 播放指定页面音频
    private void setPlayItemVoice() {
        // A "wordPlayType" of 1 picks the word's US audio and any other value the EN audio, passed
        // through StringUtil.getHttpImage to build the URL. Because auto play is off, resume is
        // needed after startVodPlay. The visible fragment's animation is told stopPlayAnimation(0)
        // here and stopPlayAnimation(1) by the player listener when playback ends or the network
        // drops.
        if (mPagePosition == -1) {
            return;
        }
        int playType = MMKVUtils.INSTANCE.getInt("wordPlayType");
        mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(playType == 1 ? mList.get(mPagePosition).getWordVoiceUs() : mList.get(mPagePosition).getWordVoiceEn()));
        mTXVodPlayer.resume();
        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(0);
        }
    }

    // 设置模式View
    private void setModelView() {
        // Mode 0 gives the input button the gradient and the voice button the grey fill, mode 1
        // the reverse. The submit button is shown only in input mode.
        mBinding.listenChapterModeInputBtn.getShapeDrawableBuilder().setSolidGradientColors(mTextModel == 0 ? Color.parseColor("#FF7E26") : Color.parseColor("#D8D8D8"), mTextModel == 0 ? Color.parseColor("#FF4300") : Color.parseColor("#D8D8D8")).intoBackground();
        mBinding.listenChapterModeInputBtn.getTextColorBuilder().setTextColor(mTextModel == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333")).intoTextColor();
        mBinding.listenChapterModeVoiceBtn.getShapeDrawableBuilder().setSolidGradientColors(mTextModel == 1 ? Color.parseColor("#FF7E26") : Color.parseColor("#D8D8D8"), mTextModel == 1 ? Color.parseColor("#FF4300") : Color.parseColor("#D8D8D8")).intoBackground();
        mBinding.listenChapterModeVoiceBtn.getTextColorBuilder().setTextColor(mTextModel == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333")).intoTextColor();
        mBinding.listenViewPager.setBackgroundColor(mTextModel == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#0F65C08D"));
        mBinding.listenChapterUpdateBtn.setVisibility(mTextModel == 0 ? View.VISIBLE : View.GONE);
    }

    // 初始化播放器
    private void initPlayerListener() {
        // One player serves every page; setPlayItemVoice swaps its source on each selection.
        mTXVodPlayer = new TXVodPlayer(getContext());
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig mConfig = new TXVodPlayConfig();
        // Requests carry the same headers as the shared super player configuration.
        mConfig.setHeaders(SuperPlayerGlobalConfig.getInstance().headers);
        mTXVodPlayer.setConfig(mConfig);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                // 播放中断或结束时停止播放动画
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(1);
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }

    // 模式弹窗
    private void setListenSetDialog() {
        // After the settings dialog applies changes, the mode is re-read from "listenModelStyle"
        // and switched only if it differs. In input mode the keyboard is shown either way.
        ListenTextSetDialog dialog = new ListenTextSetDialog(this);
        dialog.setListenTextSetClickListener(new ListenTextSetDialog.ListenTextSetClickListener() {
            @Override
            public void onListenTextSet() {
                int oldTextModel = mTextModel;
                int textModel = MMKVUtils.INSTANCE.getInt("listenModelStyle");
                if (oldTextModel != textModel) {
                    mTextModel = textModel;
                    setTextModelView(mTextModel);
                }
                if (mTextModel == 0) {
                    showSoftKeyboard();
                }
            }

            @Override
            public void onListenTextSetClose(int closeType) {
                // Only close type 0 brings the keyboard back, and only in input mode.
                if (closeType == 0 && mTextModel == 0) {
                    showSoftKeyboard();
                }
            }
        });
        // The popup ignores the back key, so it closes only through its own controls.
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(dialog).show();
    }

    // 分享
    private void showShareDialog() {
        // With no stored user, the share button opens the login screen instead of sharing.
        if (MMKVUtils.INSTANCE.getUserInfo() == null) {
            UiManager.switcher(getContext(),LoginActivity.class);
        } else {
            // The shared link is the user's invite URL from the stored user info.
            String shareUrl = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle("每日听读");
            web.setThumb(new UMImage(this, R.drawable.tingdu_logo));
            web.setDescription(getString(R.string.app_name));
            SharePopup sharePopup = new SharePopup(this, web, 0);
            sharePopup.setListener(new UmengShare.OnShareListener() {
                @Override
                public void onSucceed(Platform platform) {
                    // Success, error and cancel each restore the keyboard; onStart leaves it
                    // hidden.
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

                @Override
                public void onStart(Platform platform) {

                }
            });
            new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(sharePopup).show();
        }
    }

    // 显示答案
    private void setShowWordAnswer(int offsetY, String phonetic) {
        // The bounds check keeps a stale position from opening the answer for a missing word.
        if (mPagePosition >= 0 && mPagePosition < mList.size()) {
            // The dialog shows the current word, its translations and the phonetic read from the
            // fragment.
            ListenTextAnswerDialog dialog = new ListenTextAnswerDialog(this, mList.get(mPagePosition).getWords(), mList.get(mPagePosition).getAll_wordBookTranslate(), phonetic);
            dialog.setListenTextAnswerCloseListener(new ListenTextAnswerDialog.ListenTextAnswerCloseListener() {
                @Override
                public void onAnswerDialogClose() {
                    showSoftKeyboard();
                }
            });
            new XPopup.Builder(this).hasShadowBg(false).moveUpToKeyboard(false).isViewMode(false).isCenterHorizontal(true).isLightStatusBar(true).offsetY(offsetY).asCustom(dialog).show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is closed while this screen is in front and shown again in onStop
        // and finish.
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

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so registration is checked first.
        // Unregistering only in onDestroy keeps events arriving while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending auto-advance is removed first so it cannot touch the pager during teardown.
        mBinding.listenEditView.removeCallbacks(mNextRunnable);
        mBinding.superPlayerView.onPause();
        mBinding.superPlayerView.resetPlayer();
        if (mTXVodPlayer != null) {
            // The listener is cleared before stopping so no late player event reaches a fragment.
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(true);
        }
        isTiming = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRunnable = null;
        // The app's "recording" subfolder is deleted only when the SkEgnManager singleton reports
        // a last record path.
        if (!StringUtil.isNullOrEmpty(SkEgnManager.getInstance(getContext()).getLastRecordPath())) {
            FileUtils.deleteFolderFile(FileUtils.getAppSubDir(this, "recording"));
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 显示键盘
    private void showSoftKeyboard() {
        // Does nothing outside input mode, while the keyboard is already up, or when the current
        // word is already answered correctly.
        if (mTextModel != 0 || mIsKeyboardShowing) {
            return;
        }
        if (this.mPagePosition < mList.size() && mList.get(this.mPagePosition).isInputCorrect()) {
            return;
        }
        // Focus is requested even when a physical keyboard is attached so hardware typing reaches
        // the field. The soft keyboard then opens only if the user earlier opened it through
        // checkShowSoftKeyboard.
        mBinding.listenEditView.requestFocus();
        if (EditTextUtil.isPhysicalKeyboardConnected(this) && !mUserKeyboardShowing) {
            return;
        }
        // Shown 100 ms later, posted on the EditText, with the cursor moved to the end of any
        // text.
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

    // 显示键盘
    private void checkShowSoftKeyboard() {
        // Same checks as showSoftKeyboard minus the physical-keyboard test, so -500 events always
        // open the soft keyboard and mark it as opened on the user's behalf.
        if (mTextModel != 0 || mIsKeyboardShowing) {
            return;
        }
        if (this.mPagePosition < mList.size() && mList.get(this.mPagePosition).isInputCorrect()) {
            return;
        }
        mBinding.listenEditView.requestFocus();
        mBinding.listenEditView.postDelayed(new Runnable() {
            @Override
            public void run() {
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
        // Marks the next close as caused by the code, even when nothing is hidden because the
        // keyboard is not reported as showing.
        mIsKeyboardHide = false;
        if (mIsKeyboardShowing) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.listenEditView.getWindowToken(), 0);
        }
    }

    // 设置监听事件
    private void setEditChangedListen() {
        mListenEditChanged = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A trailing space goes to the fragment as addInputLastCharSpace instead of as
                // text, and isInputOver is not reset for it.
                if (isLastCharSpace(charSequence.toString())) {
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).addInputLastCharSpace();
                    }
                    return;
                }
                // Any other change clears the finished state and passes the whole field text to
                // the fragment.
                isInputOver = false;
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).addItemInputData(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The setText below re-enters this method; the guard stops that nested call, but
                // onTextChanged still runs for the cleaned text.
                if (isUpdateEdit) {
                    return;
                }
                isUpdateEdit = true;
                String currentText = editable.toString();
                // All whitespace is stripped. Example: typing "abc " sends addInputLastCharSpace,
                // then the text becomes "abc" and reaches the fragment through the nested
                // onTextChanged and again just below.
                String cleanedText = currentText.replaceAll("\\s+", "");
                if (!TextUtils.equals(currentText, cleanedText)) {
                    mBinding.listenEditView.setText(cleanedText);
                    mBinding.listenEditView.setSelection(cleanedText.length());
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).addItemInputData(cleanedText);
                    }
                } else {
                    // With no change to the text, the cursor is still forced to the end.
                    mBinding.listenEditView.setSelection(currentText.length());
                }
                isUpdateEdit = false;
            }
        };
        attachTextWatcher();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenPlayEvent(ListenPlayEvent event) {
        if (event == null) {
            return;
        }
        // Ids -100 and -500 load fragment input into the field, and -300 reopens the keyboard.
        // -400 pauses the super player and stops the play animation, -200 marks the current word
        // correct and moves on. Any other id replays the current word's audio.
        if (event.getId() == -100 || event.getId() == -500) {
            setCheckInputItem(event);
            return;
        } else if (event.getId() == -300) {
            showSoftKeyboard();
        } else if (event.getId() == -400) {
            if (mBinding.superPlayerView.mSuperPlayer != null) {
                mBinding.superPlayerView.mSuperPlayer.pause();
            }
            if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                ((ListenPracticeWordCollectFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(1);
            }
        } else {
            if (StringUtil.isListNotEmpty(mList) && mPagePosition < mList.size()) {
                if (event.getId() == -200) {
                    mList.get(mPagePosition).setInputCorrect(true);
                    setNextData();
                    return;
                }
                setPlayItemVoice();
            }
        }
    }

    // 切换下一页
    private void setNextData() {
        // A "listenAutoNext" of 0 moves to the next word after 500 ms; any other value stays on
        // the page and only hides the keyboard.
        if (MMKVUtils.INSTANCE.getInt("listenAutoNext") == 0) {
            mBinding.listenEditView.postDelayed(mNextRunnable, 500);
        } else {
            hideSoftKeyboard();
        }
    }

    // 选择切换
    private void setCheckInputItem(ListenPlayEvent event) {
        // The watcher is detached so writing the fragment's own input into the field is not echoed
        // back to it, and it is reattached 50 ms later.
        detachTextWatcher();
        mBinding.listenEditView.setText(!StringUtil.isNullOrEmpty(event.getInputData()) ? event.getInputData() : "");
        mBinding.listenEditView.setSelection(mBinding.listenEditView.getText().length());
        isInputOver = event.isInputOver();
        isCorrect = event.isCorrect();
        // Id -500 uses checkShowSoftKeyboard, which opens the soft keyboard even with a physical
        // keyboard attached; -100 uses showSoftKeyboard.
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
        }, 50);
    }

    /**
     * Attaching is skipped before setEditChangedListen has created the watcher.
     */
    private void attachTextWatcher() {
        if (!isWatcherAttached && mListenEditChanged != null) {
            mBinding.listenEditView.addTextChangedListener(mListenEditChanged);
            isWatcherAttached = true;
        }
    }

    private void detachTextWatcher() {
        if (isWatcherAttached && mListenEditChanged != null) {
            mBinding.listenEditView.removeTextChangedListener(mListenEditChanged);
            isWatcherAttached = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordEvent(WordEvent event) {
        if (event == null) {
            return;
        }
        // Status 5 removes a word only when its id matches the current word's new_words_id; events
        // for other words are ignored apart from hiding the dialog.
        if (event.getStatus() == 5) {
            hideDialog();
            if (StringUtil.isListNotEmpty(mList) && mPagePosition < mList.size()) {
                if (event.getId() != mList.get(mPagePosition).getNew_words_id()) {
                    return;
                }
                if(mTabPagerAdapter == null){
                    return;
                }
                // Total, list entry and visible fragment are all removed, so list indices and
                // pager positions stay aligned; when the list empties, the screen finishes.
                mTotalDataSize = Math.max(mTotalDataSize - 1, 0);
                mList.remove(mPagePosition);
                if (!StringUtil.isListNotEmpty(mList)) {
                    finish();
                    return;
                }
                // Steps back one page except at the start. Example: removing the word at position
                // 3 moves to 2 and the label reads "3/" with the reduced total.
                mPagePosition = mPagePosition > 0 ? (mPagePosition - 1) : 0;
                mTabPagerAdapter.removeFragment((BaseFragment<?>) mTabPagerAdapter.getShowFragment());
                mBinding.listenViewPager.setCurrentItem(mPagePosition, false);
                mBinding.listenTotalNum.setText((mPagePosition + 1) + "/" + mTotalDataSize);
                ToastUtil.show(getContext(), "取消成功");
            }
        }
    }
}
