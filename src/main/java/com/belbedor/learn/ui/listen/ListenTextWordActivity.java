/*
 * Runs a listen-and-spell practice screen: a word list fetched for one unit becomes one
 * ListenPracticeWordFragment per word in a ViewPager, while one shared EditText at the bottom
 * feeds typed letters to whichever fragment is showing. Data flows from getBookWordList into
 * mList, then setWordFragmentList stores each word in LargeDataViewModel under "wordData" plus its
 * index and builds the pages. Fragments report back through ListenPlayEvent on the EventBus, which
 * drives text write-back, keyboard display, auto-advance and sound replay. A TXVodPlayer plays
 * each word's audio on page change, and a main-looper Handler counts elapsed seconds. Keyboard
 * visibility is tracked through three flags shared by the show and hide helpers and the keyboard
 * listener.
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

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.BaseFragment;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.ListenTextChapterActivityBinding;
import com.belbedor.learn.http.api.WordFourCatListApi;
import com.belbedor.learn.http.api.WordListDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.listen.bean.ListenModelEvent;
import com.belbedor.learn.ui.listen.bean.ListenPlayEvent;
import com.belbedor.learn.ui.listen.dialog.ListenTextAnswerDialog;
import com.belbedor.learn.ui.listen.dialog.ListenTextSetDialog;
import com.belbedor.learn.ui.listen.dialog.ListenTextWordUnitListDialog;
import com.belbedor.learn.ui.listen.fragment.ListenPracticeWordFragment;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.bean.WordsListBean;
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

public class ListenTextWordActivity extends BaseViewBindActivity<ListenTextChapterActivityBinding> {

    /**
     * mPagePosition is the index of the shown word in mList and of the pager page; mTextModel is 0
     * for the typing mode, which shows the keyboard and the submit button, and 1 for the voice
     * mode, which hides both.
     */
    private int mBookId, mWordCatId, mPagePosition = 0, mWordsSort, mTextModel = 0, mPracticeModel;
    private String mWordCatTitle, mWordCatName;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Elapsed seconds for the session timer; isTiming gates the self-reposting runnable so it
     * stops when cleared.
     */
    private int totalSeconds = 0;
    private boolean isTiming = false;
    private List<WordsBean> mList = new ArrayList<>();
    private List<WordClassifyBean> unitList = new ArrayList<>();
    /**
     * isInputOver and isCorrect come from the fragment through setCheckInputItem and let the
     * delete key clear the whole field after a wrong finished answer.
     */
    private boolean isInputOver = false;
    private boolean isCorrect = true;
    /**
     * Re-entry guard for afterTextChanged, whose own setText would otherwise call it again.
     */
    private boolean isUpdateEdit = false;
    /**
     * mIsKeyboardShowing mirrors the keyboard listener; mUserKeyboardShowing marks a keyboard
     * opened through checkShowSoftKeyboard; mIsKeyboardHide is set false just before a hide done
     * by code so the listener can tell it from one done by the user.
     */
    private boolean mIsKeyboardShowing = false;
    private boolean mUserKeyboardShowing = false;
    private boolean mIsKeyboardHide = true;
    private TabStatePagerAdapter<BaseFragment<?>> mTabPagerAdapter;
    private TXVodPlayer mTXVodPlayer;
    private TextWatcher mListenEditChanged;
    /**
     * Tracks whether mListenEditChanged is currently added, since addTextChangedListener would
     * register the same watcher twice.
     */
    private boolean isWatcherAttached = false;

    @Override
    protected void initView() {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // Missing extras fall back to 0, except the practice model, which defaults to 1.
        mBookId = getIntent().getIntExtra("bookId", 0);
        mWordCatId = getIntent().getIntExtra("catId", 0);
        mWordsSort = getIntent().getIntExtra("sort", 0);
        mWordCatTitle = getIntent().getStringExtra("title");
        mWordCatName = getIntent().getStringExtra("name");
        mPracticeModel = getIntent().getIntExtra("model", 1);
        mPagePosition = getIntent().getIntExtra("position", 0);
        mTextModel = MMKVUtils.INSTANCE.getInt("listenModelStyle");
        // Copies the stored mode into "practiceType" so the stored practice type matches the mode
        // shown on entry.
        MMKVUtils.INSTANCE.put("practiceType", mTextModel);
        getVB().superPlayerView.setVisibility(View.GONE);
        getVB().listenChapterVideoHideBtn.setVisibility(View.GONE);
        getVB().listenChapterShareBtn.setImageResource(R.drawable.day_sentence_read_share_icon);
        getVB().listenChapterTitleView.setBackgroundColor(Color.WHITE);
        getVB().listenChapterTitle.setTextColor(Color.parseColor("#333333"));
        getVB().listenViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        getVB().listenViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPagePosition = position;
                setPlayItemVoice();
                // Shows a one-based counter, so page index 2 of a 10-word list reads "3/10".
                getVB().listenTotalNum.setText((mPagePosition + 1) + "/" + mList.size());
                // A word already answered correctly needs no typing, so the keyboard is hidden for
                // it and shown for any other word.
                if (mList.get(mPagePosition).isInputCorrect()) {
                    hideSoftKeyboard();
                } else {
                    showSoftKeyboard();
                }
            }
        });
        setEditChangedListen();
        getVB().listenEditView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                String inputText = getVB().listenEditView.getText().toString();
                // After a finished wrong answer, one delete press wipes the whole field instead of
                // one character and is consumed.
                if (isInputOver && !isCorrect) {
                    getVB().listenEditView.setText("");
                    getVB().listenEditView.setSelection(getVB().listenEditView.getText().length());
                    return true;
                }
                // Delete on an empty field cannot change the text, so the fragment is told to
                // remove input on its side instead, and the key is consumed.
                if (StringUtil.isNullOrEmpty(inputText)) {
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).delItemInputData();
                    }
                    return true;
                }
                // With text present, returning false lets the EditText delete the character
                // normally.
                return false;
            }
            return false;
        });
        setModelView();
        initViewClick();
        initTXVodPlayer();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null) {
            // Enter submits the current word only on ACTION_DOWN, but both the down and up events
            // are consumed while the field has focus so no newline or focus change reaches the
            // EditText.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (getVB().listenEditView.isFocused()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).setSubmitData();
                    }
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).switchInputLastCharSpace(0);
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).switchInputLastCharSpace(1);
                }
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initData() {
        // The progress dialog opened here is closed by setWordFragmentList on success or by
        // onFail.
        showDialog();
        getBookWordList();
    }

    /**
     * Returns true when the final character matches either space literal in the return statement;
     * null or empty text returns false.
     */
    private boolean isLastCharSpace(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        char lastChar = text.charAt(text.length() - 1);
        return lastChar == ' ' || lastChar == ' ';
    }

    /**
     * Starts the audio for the word at mPagePosition; it must run after initTXVodPlayer, because
     * mTXVodPlayer is used without a null check.
     */
    private void setPlayItemVoice() {
        if (mPagePosition == -1) {
            return;
        }
        // A stored "wordPlayType" of 1 selects the US recording; any other value, including the
        // default, selects the EN one.
        int wordType = MMKVUtils.INSTANCE.getInt("wordPlayType");
        mTXVodPlayer.startVodPlay(StringUtil.getHttpImage(wordType == 1 ? mList.get(mPagePosition).getWordVoiceUs() : mList.get(mPagePosition).getWordVoiceEn()));
        mTXVodPlayer.resume();
        // Passes 0 to the shown fragment's stopPlayAnimation when playback starts, while the
        // player listener passes 1 on end or error.
        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(0);
        }
    }

    private void initViewClick() {
        // Records the real keyboard state and clears mUserKeyboardShowing only when the keyboard
        // closes by the user's action: a code-driven hide sets mIsKeyboardHide false first, so
        // that case keeps the flag. The flag is then reset to true for the next change.
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.OnKeyboardStateChangeListener() {
            @Override
            public void onKeyboardStateChange(boolean isShowing, int height) {
                mIsKeyboardShowing = isShowing;
                if (!isShowing && mIsKeyboardHide && mUserKeyboardShowing) {
                    mUserKeyboardShowing = false;
                }
                mIsKeyboardHide = true;
            }

            @Override
            public void onKeyboardHeightChange(int height) {
            }
        });

        getVB().wordsDetailsBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two mode buttons store the new mode and let setTextModelView restyle the screen and
        // notify fragments.
        getVB().listenChapterModeInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTextModel = 0;
                setTextModelView(mTextModel);
            }
        });

        getVB().listenChapterModeVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTextModel = 1;
                setTextModelView(mTextModel);
            }
        });

        getVB().listenChapterSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before each popup; the popup close callbacks below reopen
                // it.
                hideSoftKeyboard();
                setListenSetDialog();
            }
        });

        getVB().listenChapterShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                showShareDialog();
            }
        });

        // Submits the word typed so far in the shown fragment, the same action as Enter.
        getVB().listenChapterUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).setSubmitData();
                }
            }
        });

        getVB().listenChapterListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either opens the unit list from the cached unitList or fetches it first.
                // getBookUnitList opens the dialog itself on success.
                if (StringUtil.isListNotEmpty(unitList)) {
                    showWordBookBottom();
                } else {
                    // Shows a progress dialog before the network request; getBookUnitList hides it
                    // on success or failure.
                    showDialog();
                    getBookUnitList();
                }
            }
        });

        getVB().listenChapterAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    String wordPhonetic = ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).getWordPhonetic();
                    int wordLineY = ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).getWordAnswerLocationY();
                    // The answer popup is placed at the fragment's reported Y, but never higher
                    // than the status bar height, so it cannot sit under the status bar.
                    int topY = Math.max(wordLineY, (ImmersionBar.getStatusBarHeight(ListenTextWordActivity.this)));
                    hideSoftKeyboard();
                    setShowWordAnswer(topY, wordPhonetic);
                }
            }
        });

        // Previous and next are throttled to one click per 500 ms by ButtonClickUtils.
        ButtonClickUtils.setOnClickListener(getVB().listenChapterLastBtn, 500, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSwitchPageData(0);
            }
        });

        ButtonClickUtils.setOnClickListener(getVB().listenChapterNextBtn, 500, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSwitchPageData(1);
            }
        });
    }

    /**
     * Model 0 moves back one page and any other value moves forward, without animation; the page
     * listener then updates mPagePosition, audio and counter.
     */
    private void setSwitchPageData(int model) {
        // Cancels a pending auto-advance first so a manual move is not followed by a second,
        // delayed jump.
        getVB().listenEditView.removeCallbacks(mNextRunnable);
        getVB().superPlayerView.mSuperPlayer.pause();
        if (!StringUtil.isListNotEmpty(mList)) {
            return;
        }
        if (model == 0) {
            // On the first page, going back just clamps the position to 0 and stops.
            if (mPagePosition <= 0) {
                mPagePosition = 0;
                return;
            }
            getVB().listenViewPager.setCurrentItem(mPagePosition - 1, false);
        } else {
            // Forward moves return only when the position is already past the list end; otherwise
            // the target index goes to the ViewPager.
            if (mPagePosition + 1 > mList.size()) {
                return;
            }
            getVB().listenViewPager.setCurrentItem(mPagePosition + 1, false);
        }
    }

    /**
     * Styles both mode buttons from mTextModel: the selected one gets the orange gradient with
     * white text, the other grey with dark text; the pager background and the submit button also
     * follow the mode.
     */
    private void setModelView() {
        getVB().listenChapterModeInputBtn.getShapeDrawableBuilder().setSolidGradientColors(mTextModel == 0 ? Color.parseColor("#FF7E26") : Color.parseColor("#D8D8D8"), mTextModel == 0 ? Color.parseColor("#FF4300") : Color.parseColor("#D8D8D8")).intoBackground();
        getVB().listenChapterModeInputBtn.getTextColorBuilder().setTextColor(mTextModel == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333")).intoTextColor();
        getVB().listenChapterModeVoiceBtn.getShapeDrawableBuilder().setSolidGradientColors(mTextModel == 1 ? Color.parseColor("#FF7E26") : Color.parseColor("#D8D8D8"), mTextModel == 1 ? Color.parseColor("#FF4300") : Color.parseColor("#D8D8D8")).intoBackground();
        getVB().listenChapterModeVoiceBtn.getTextColorBuilder().setTextColor(mTextModel == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333")).intoTextColor();
        getVB().listenViewPager.setBackgroundColor(mTextModel == 0 ? Color.parseColor("#FFFFFF") : Color.parseColor("#0F65C08D"));
        getVB().listenChapterUpdateBtn.setVisibility(mTextModel == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Persists the mode as "practiceType", broadcasts it with ListenModelEvent, restyles the bar
     * and tells the shown fragment; voice mode hides the keyboard and typing mode shows it.
     */
    private void setTextModelView(int model) {
        MMKVUtils.INSTANCE.put("practiceType", model);
        EventBus.getDefault().post(new ListenModelEvent(model));
        setModelView();
        if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
            ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).setSwitchModel(model);
        }
        if (model == 1) {
            hideSoftKeyboard();
        } else {
            showSoftKeyboard();
        }
    }

    /**
     * Rebuilds the whole page set after a word list load, so any running timer and old adapter are
     * dropped first.
     */
    private void setWordFragmentList() {
        isTiming = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // The adapter is detached before a new one is made so the pager does not keep pages for
        // the previous list.
        mRunnable = null;
        mTabPagerAdapter = null;
        getVB().listenViewPager.setAdapter(null);
        mTabPagerAdapter = new TabStatePagerAdapter<>(ListenTextWordActivity.this);
        initHandler();
        getVB().listenChapterTitle.setText(mWordCatTitle + "-" + mWordCatName);
        getVB().listenTotalNum.setText((mPagePosition + 1) + "/" + mList.size());
        // Pages are only built for a non-empty list; an empty result leaves the pager without an
        // adapter and plays no sound.
        if (StringUtil.isListNotEmpty(mList)) {
            // Each word is put in LargeDataViewModel under "wordData" plus its index, and each
            // fragment is created with that same index, so page i reads its word from key
            // "wordData" followed by i.
            LargeDataViewModel mViewModel = new ViewModelProvider(ListenTextWordActivity.this).get(LargeDataViewModel.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mList.size(); i++) {
                        mViewModel.setData("wordData" + i, mList.get(i));
                        mTabPagerAdapter.addFragment(ListenPracticeWordFragment.newInstance(i, mTextModel, mPracticeModel, mBookId, mWordCatId));
                    }
                    getVB().listenViewPager.setAdapter(mTabPagerAdapter);
                    // Keeps up to 20 neighbouring pages alive: a 12-word list keeps all 12, a
                    // 35-word list keeps 20.
                    getVB().listenViewPager.setOffscreenPageLimit(mTabPagerAdapter.getCount() <= 20 ? mTabPagerAdapter.getCount() : 20);
                    getVB().listenViewPager.setCurrentItem(mPagePosition, false);
                }
            });
            setPlayItemVoice();
        }
        // isTiming was cleared above, so this always restarts the timer with the fresh runnable
        // from initHandler.
        if (!isTiming) {
            isTiming = true;
            mHandler.post(mRunnable);
        }
        showSoftKeyboard();
        hideDialog();
    }

    /**
     * Creates the main-looper handler and the ticking runnable; the runnable reposts itself every
     * 1000 ms while isTiming is true and adds one to totalSeconds on each run.
     */
    private void initHandler() {
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (isTiming) {
                    totalSeconds += 1;
                    String time = TimePercentage.formatSecondsToHMS(totalSeconds);
                    getVB().listenChapterAllTime.setText(time);
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        // Resets the displayed time to zero seconds; the first tick is posted without delay, so
        // the counter advances as soon as the main looper runs it.
        getVB().listenChapterAllTime.setText(TimePercentage.formatSecondsToHMS(0));
    }

    private void initTXVodPlayer() {
        mTXVodPlayer = new TXVodPlayer(getContext());
        // Auto play is off, so sound only starts when setPlayItemVoice calls startVodPlay and
        // resume.
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig config = new TXVodPlayConfig();
        // Playback uses the same request headers as the global super player settings.
        config.setHeaders(SuperPlayerGlobalConfig.getInstance().headers);
        mTXVodPlayer.setConfig(config);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                // 监听事件
                // 播放结束或出错时停止动画
                if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(1);
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                // 监听网络信息
            }
        });
    }

    /**
     * Opens the settings popup; after it applies changes the stored "listenModelStyle" is read
     * again and the mode switches only if it differs.
     */
    private void setListenSetDialog() {
        ListenTextSetDialog dialog = new ListenTextSetDialog(this);
        dialog.setListenTextSetClickListener(new ListenTextSetDialog.ListenTextSetClickListener() {
            @Override
            public void onListenTextSet() {
                int listenModel = MMKVUtils.INSTANCE.getInt("listenModelStyle");
                if (mTextModel != listenModel) {
                    mTextModel = listenModel;
                    setTextModelView(mTextModel);
                }
                if (mTextModel == 0) {
                    showSoftKeyboard();
                }
            }

            @Override
            public void onListenTextSetClose(int type) {
                // A close with type 0 in typing mode brings the keyboard back; other close types
                // leave it hidden.
                if (type == 0 && mTextModel == 0) {
                    showSoftKeyboard();
                }
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(dialog).show();
    }

    /**
     * Sharing needs a logged-in user for the invite link, so without user info the login screen
     * opens instead.
     */
    private void showShareDialog() {
        if (MMKVUtils.INSTANCE.getUserInfo() == null) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }
        String shareUrl = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle("每日听读");
        umWeb.setThumb(new UMImage(this, R.drawable.tingdu_logo));
        umWeb.setDescription(getString(R.string.app_name));
        SharePopup sharePopup = new SharePopup(this, umWeb, 0);
        sharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {
            }

            @Override
            public void onSucceed(Platform platform) {
                // Every share outcome except start restores the keyboard, since it was hidden
                // before the popup opened.
                showSoftKeyboard();
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                ToastUtil.show(getContext(), t.getMessage());
                showSoftKeyboard();
            }

            @Override
            public void onCancel(Platform platform) {
                showSoftKeyboard();
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).dismissOnBackPressed(false).isDestroyOnDismiss(false).asCustom(sharePopup).show();
    }

    /**
     * Returns early when mPagePosition is outside mList, so an empty list or a stale index opens
     * no dialog.
     */
    private void setShowWordAnswer(int topY, String wordPhonetic) {
        if (mPagePosition < 0 || mPagePosition >= mList.size()) {
            return;
        }
        ListenTextAnswerDialog listenTextAnswerDialog = new ListenTextAnswerDialog(this, mList.get(mPagePosition).getWords(), mList.get(mPagePosition).getAll_wordBookTranslate(), wordPhonetic);
        listenTextAnswerDialog.setListenTextAnswerCloseListener(new ListenTextAnswerDialog.ListenTextAnswerCloseListener() {
            @Override
            public void onAnswerDialogClose() {
                showSoftKeyboard();
            }
        });
        // offsetY places the answer popup at the vertical position computed by the answer button
        // handler.
        XPopup.Builder builder = new XPopup.Builder(this).hasShadowBg(false).moveUpToKeyboard(false).isViewMode(false).isCenterHorizontal(true).isLightStatusBar(true).offsetY(topY);
        builder.asCustom(listenTextAnswerDialog).show();
    }

    private void showWordBookBottom() {
        hideSoftKeyboard();
        ListenTextWordUnitListDialog dialog = new ListenTextWordUnitListDialog(getContext(), mWordCatId, unitList);
        dialog.setWordUnitItemClickListener(new ListenTextWordUnitListDialog.onWordUnitItemClickListener() {
            @Override
            public void onWordUnitItem(int itemId, String itemName) {
                // Picking the unit already open does nothing; any other unit resets to its first
                // word and reloads the list for the new id.
                if (mWordCatId == itemId) {
                    return;
                }
                showDialog();
                mPagePosition = 0;
                mWordCatId = itemId;
                mWordCatName = itemName;
                getBookWordList();
            }

            @Override
            public void onDialogDismiss() {
                showSoftKeyboard();
            }
        });
        // This popup is destroyed on dismiss, unlike the settings and share popups, so a new one
        // is built on each open.
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isDestroyOnDismiss(true).asCustom(dialog).show();
    }

    /**
     * Requests the words of mWordCatId in order mWordsSort; success always rebuilds the pages,
     * even with an empty result.
     */
    private void getBookWordList() {
        EasyHttp.post(this).api(new WordListDataApi().setData(mWordCatId, 0, mWordsSort)).request(new HttpCallback<HttpData<WordsListBean>>(this) {
            @Override
            public void onSucceed(HttpData<WordsListBean> result) {
                // The old list is cleared before adding, so a reload never mixes words from two
                // units.
                mList.clear();
                if (result.getData() != null && StringUtil.isListNotEmpty(result.getData().getList())) {
                    mList.addAll(result.getData().getList());
                }
                setWordFragmentList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                if (e != null) {
                    ToastUtil.show(getContext(), e.getMessage());
                }
            }
        });
    }

    /**
     * Clears the cached units before the request, so a failed call leaves the list empty and the
     * next click fetches again.
     */
    private void getBookUnitList() {
        unitList.clear();
        EasyHttp.post(this).api(new WordFourCatListApi().setThreeCatId(mBookId)).request(new HttpCallback<HttpData<List<WordClassifyBean>>>(this) {
            @Override
            public void onSucceed(HttpData<List<WordClassifyBean>> result) {
                hideDialog();
                // A successful but empty result only hides the progress dialog; no unit list
                // opens.
                if (result != null && StringUtil.isListNotEmpty(result.getData())) {
                    unitList.addAll(result.getData());
                    showWordBookBottom();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                if (e != null) {
                    ToastUtil.show(getContext(), e.getMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is closed while this screen is in front and shown again from onStop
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
        // Registers for EventBus once; the isRegistered check prevents a duplicate registration on
        // each restart.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown clears the stored word data, the pending auto-advance, the player, the timer
        // and the EventBus subscription.
        super.onDestroy();
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        LargeDataViewModel mViewModel = viewModelProvider.get(LargeDataViewModel.class);
        mViewModel.clearAllData();
        getVB().listenEditView.removeCallbacks(mNextRunnable);
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer.setVodListener(null);
        }
        isTiming = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mRunnable = null;
        // When the scoring engine holds a last recording path, the app's "recording" folder is
        // deleted.
        if (!StringUtil.isNullOrEmpty(SkEgnManager.getInstance(getContext()).getLastRecordPath())) {
            FileUtils.deleteFolderFile(FileUtils.getAppSubDir(ListenTextWordActivity.this, "recording"));
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows the keyboard only in typing mode while it is hidden, and not for a word already
     * answered correctly; the position check guards against indexing past mList.
     */
    private void showSoftKeyboard() {
        if (mTextModel == 0 && !mIsKeyboardShowing) {
            if (mPagePosition < mList.size() && mList.get(mPagePosition).isInputCorrect()) {
                return;
            }
            getVB().listenEditView.requestFocus();
            // With a physical keyboard attached, focus alone is enough unless the user opened the
            // soft keyboard through checkShowSoftKeyboard.
            if (EditTextUtil.isPhysicalKeyboardConnected(this) && !mUserKeyboardShowing) {
                return;
            }
            // showSoftInput runs 100 ms after the focus request, and the cursor is then moved to
            // the end of the text.
            getVB().listenEditView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(getVB().listenEditView, InputMethodManager.SHOW_IMPLICIT);
                        getVB().listenEditView.setSelection(getVB().listenEditView.getText().length());
                    }
                }
            }, 100);
        }
    }

    /**
     * Same checks as showSoftKeyboard but without the physical keyboard exit, and it sets
     * mUserKeyboardShowing so later calls keep showing the soft keyboard.
     */
    private void checkShowSoftKeyboard() {
        if (mTextModel == 0 && !mIsKeyboardShowing) {
            if (mPagePosition < mList.size() && mList.get(mPagePosition).isInputCorrect()) {
                return;
            }
            getVB().listenEditView.requestFocus();
            getVB().listenEditView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mUserKeyboardShowing = true;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(getVB().listenEditView, InputMethodManager.SHOW_IMPLICIT);
                        getVB().listenEditView.setSelection(getVB().listenEditView.getText().length());
                    }
                }
            }, 100);
        }
    }

    /**
     * Marks the next keyboard change as made by code, then hides only if the keyboard is showing.
     */
    private void hideSoftKeyboard() {
        mIsKeyboardHide = false;
        if (mIsKeyboardShowing) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getVB().listenEditView.getWindowToken(), 0);
        }
    }

    private void setEditChangedListen() {
        mListenEditChanged = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // A trailing space is sent to the fragment as a separate signal; any other text clears
            // isInputOver and is passed to the fragment as the current input.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                if (isLastCharSpace(inputText)) {
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).addInputLastCharSpace();
                    }
                } else {
                    isInputOver = false;
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).addItemInputData(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText below fires this watcher again, and the flag makes that nested call
                // return at once.
                if (isUpdateEdit) return;
                isUpdateEdit = true;
                String inputText = editable.toString();
                // All whitespace is removed from the field, so typing "ab c" leaves "abc" and the
                // cleaned text is sent to the fragment again.
                String newInputText = inputText.replaceAll("\\s+", "");
                if (!TextUtils.equals(inputText, newInputText)) {
                    getVB().listenEditView.setText(newInputText);
                    getVB().listenEditView.setSelection(newInputText.length());
                    if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                        ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).addItemInputData(newInputText);
                    }
                } else {
                    // Unchanged text still gets its cursor moved to the end.
                    getVB().listenEditView.setSelection(inputText.length());
                }
                isUpdateEdit = false;
            }
        };
        attachTextWatcher();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ListenPlayEvent(ListenPlayEvent event) {
        if (event != null) {
            // Fragment signals by id: -100 and -500 write input back to the field, -300 shows the
            // keyboard, -400 pauses the player view and stops the animation, -200 marks the word
            // correct and moves on, and any other id replays the word's sound.
            if (event.getId() == -100 || event.getId() == -500) {
                setCheckInputItem(event);
            } else if (event.getId() == -300) {
                showSoftKeyboard();
            } else if (event.getId() == -400) {
                if (getVB().superPlayerView.mSuperPlayer != null) {
                    getVB().superPlayerView.mSuperPlayer.pause();
                }
                if (mTabPagerAdapter != null && mTabPagerAdapter.getShowFragment() != null) {
                    ((ListenPracticeWordFragment) mTabPagerAdapter.getShowFragment()).stopPlayAnimation(1);
                }
            } else {
                // Ids from -200 onward touch mList at mPagePosition, so they are ignored for an
                // empty list or an index past its end.
                if (!StringUtil.isListNotEmpty(mList) || mPagePosition >= mList.size()) {
                    return;
                }
                if (event.getId() == -200) {
                    mList.get(mPagePosition).setInputCorrect(true);
                    setNextData();
                } else {
                    setPlayItemVoice();
                }
            }
        }
    }

    /**
     * Held in a field so setSwitchPageData and onDestroy can remove the delayed call posted by
     * setNextData.
     */
    private final Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            setSwitchPageData(1);
        }
    };

    private void setNextData() {
        // A stored "listenAutoNext" of 0, also the default, moves to the next word 500 ms after a
        // correct answer; other values keep the page and hide the keyboard.
        boolean isNext = MMKVUtils.INSTANCE.getInt("listenAutoNext") == 0;
        if (isNext) {
            getVB().listenEditView.postDelayed(mNextRunnable, 500);
        } else {
            hideSoftKeyboard();
        }
    }

    /**
     * Writes the fragment's input into the field without the watcher attached, so the text is not
     * sent back to the fragment as new typing.
     */
    private void setCheckInputItem(ListenPlayEvent event) {
        detachTextWatcher();
        getVB().listenEditView.setText(!StringUtil.isNullOrEmpty(event.getInputData()) ? event.getInputData() : "");
        getVB().listenEditView.setSelection(getVB().listenEditView.getText().length());
        isInputOver = event.isInputOver();
        isCorrect = event.isCorrect();
        // Id -500 opens the keyboard as a user request through checkShowSoftKeyboard; -100 uses
        // the normal showSoftKeyboard rules.
        if (event.getId() == -500) {
            checkShowSoftKeyboard();
        } else {
            showSoftKeyboard();
        }
        // The watcher is reattached 50 ms later, after the setText and selection calls above have
        // run.
        getVB().listenEditView.postDelayed(new Runnable() {
            @Override
            public void run() {
                attachTextWatcher();
            }
        }, 50);
    }

    /**
     * Adds the watcher only when it exists and is not already attached, so it is never registered
     * twice.
     */
    private void attachTextWatcher() {
        if (!isWatcherAttached && mListenEditChanged != null) {
            getVB().listenEditView.addTextChangedListener(mListenEditChanged);
            isWatcherAttached = true;
        }
    }

    /**
     * Removes the watcher only when it was attached and clears the flag for attachTextWatcher.
     */
    private void detachTextWatcher() {
        if (isWatcherAttached && mListenEditChanged != null) {
            getVB().listenEditView.removeTextChangedListener(mListenEditChanged);
            isWatcherAttached = false;
        }
    }
}
