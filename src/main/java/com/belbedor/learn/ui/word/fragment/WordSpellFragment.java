/*
 * Runs a spelling exercise for one word: it shows the word's translation, plays its English
 * pronunciation, and checks the typed answer against the word. A correct answer reveals the
 * success image and plays a success sound; a wrong one turns the cursor and underline red, shakes
 * them and plays an error sound. One TXVodPlayer, created in initData, plays both the
 * pronunciation and the feedback sounds. mEditState records which feedback played last, so the
 * end-of-playback event calls the jump listener only while the last answer was correct. While the
 * fragment is resumed, a global layout listener sizes an empty view from the soft keyboard's
 * height.
 */
package com.belbedor.learn.ui.word.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordWriteFragmentBinding;
import com.belbedor.learn.other.FragmentJumpListener;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.popup.WordPromptPopupView;
import com.belbedor.learn.utils.EditTextUtil;
import com.belbedor.learn.utils.FileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.HashMap;
import java.util.Map;

public class WordSpellFragment extends BaseViewBindFragment<AppActivity, WordWriteFragmentBinding> {
    private WordWriteFragmentBinding mBinding;
    private WordsBean mWordsBean;
    private Animation mAnimation;
    private TXVodPlayer mTXVodPlayer;
    private FragmentJumpListener mOnSplitJumpListener;
    /**
     * 0 after correct-answer feedback, 1 initially and after a wrong answer; the player's end
     * event reads it to decide whether to jump.
     */
    private int mEditState = 1;
    /**
     * Built in initView, registered in onResume and unregistered in onPause, so it must be the
     * same instance in both calls.
     */
    private ViewTreeObserver.OnGlobalLayoutListener KeyLayoutListener;

    public static WordSpellFragment newInstance(WordsBean dataBean) {
        WordSpellFragment fragment = new WordSpellFragment();
        Bundle args = new Bundle();
        // The bean goes under the "data" key that initView reads back, so the fragment must be
        // created here for its arguments to exist.
        args.putSerializable("data", dataBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mWordsBean = (WordsBean) getArguments().getSerializable("data");
        mAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_anim);
        mBinding.wordWriteEtView.setVisibility(View.VISIBLE);
        mBinding.wordWritePlayBtn.setVisibility(View.VISIBLE);
        mBinding.wordWriteConfirmBtn.setVisibility(View.VISIBLE);
        mBinding.wordWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the success image, so it only ever reflects the text that was
                // last checked.
                mBinding.wordWriteGreatImg.setAlpha(0.0f);
            }
        });
        mBinding.wordWriteEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key checks the answer; returning true consumes the action, so the
                // editor's default Done handling does not run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setWriteData();
                    return true;
                }
                return false;
            }
        });
        mBinding.wordWriteConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWriteData();
            }
        });
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the normal color on the cursor and underline that setWriteData turned
                // red for the shake.
                EditTextUtil.setCursorDrawableColor(mBinding.wordWriteEt, Color.parseColor("#333333"));
                mBinding.wordWriteEtLine.setBackgroundColor(Color.parseColor("#333333"));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mBinding.wordWritePromptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPromptDialog();
            }
        });
        KeyLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //1、获取主布局的高度
                int mainBodyHeight = mBinding.wordWriteBottomView.getRootView().getHeight();
                //2、获取窗口可见区域
                Rect rect = new Rect();
                mBinding.wordWriteBottomView.getWindowVisibleDisplayFrame(rect);
                //3、可见区域的底部位置
                int windowVisibleDisplayFrameHeight = rect.bottom;
                //4、软件盘的高度就是【主布局高度】-【能显示高度】
                int keyboardHeight = mainBodyHeight - windowVisibleDisplayFrameHeight;
                // Example: a root height of 2000px and a visible bottom of 1200px give a keyboard
                // of 800px; at a density of 3, 170dp is 510px, so the empty view becomes 290px
                // tall.
                ViewGroup.LayoutParams params = mBinding.wordWriteEmptyView.getLayoutParams();
                // 设置空布局区域高度
                params.height = keyboardHeight - XPopupUtils.dp2px(getContext(), 170);
                mBinding.wordWriteEmptyView.setLayoutParams(params);
            }
        };
        //点击播放示例语音
        mBinding.wordWritePlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlayVoice();
            }
        });
        setDataView();
    }

    private void setPlayVoice() {
        if (mWordsBean == null) return;
        // Needs the player from initData; autoplay is off, so startVodPlay only loads the source
        // and resume starts the sound.
        String voiceUrl = StringUtil.getHttpImage(mWordsBean.getWordVoiceEn());
        mTXVodPlayer.startVodPlay(voiceUrl);
        mTXVodPlayer.resume();
    }

    private void setWriteData() {
        // The input is trimmed and compared without regard to case, so " Apple " matches the word
        // "apple".
        if (mBinding.wordWriteEt.getText().toString().trim().equalsIgnoreCase(mWordsBean.getWords())) {
            setPlaySplitVoice(0);
            mBinding.wordWriteGreatImg.setAlpha(1.0f);
        } else {
            setPlaySplitVoice(1);
            // Both the underline and the edit field run the same shared Animation object, whose
            // end listener sets the red back to the normal color.
            EditTextUtil.setCursorDrawableColor(mBinding.wordWriteEt, Color.parseColor("#F40001"));
            mBinding.wordWriteEtLine.setBackgroundColor(Color.parseColor("#F40001"));
            mBinding.wordWriteEtLine.startAnimation(mAnimation);
            mBinding.wordWriteEt.startAnimation(mAnimation);
        }
    }

    private void setPlaySplitVoice(int voiceFlag) {
        // The state is stored before playback starts, so the end event of this sound sees the
        // current result.
        mEditState = voiceFlag;
        String path;
        if (voiceFlag == 0) {
            path = FileUtils.getAssetsCacheFile(requireContext(), "man", "good.mp3");
        } else {
            path = FileUtils.getAssetsCacheFile(requireContext(), "man", "wrong.mp3");
        }
        // If the asset path is null or empty, nothing plays and no end event fires, so no jump
        // happens even after a correct answer.
        if (!StringUtil.isNullOrEmpty(path)) {
            mTXVodPlayer.startVodPlay(path);
            mTXVodPlayer.resume();
        }
    }

    private void setDataView() {
        if (mWordsBean == null) return;
        //显示释义
        mBinding.wordWriteExplainTv.setText((mWordsBean.getAll_wordBookTranslate().contains("|") ?
                mWordsBean.getAll_wordBookTranslate().replace("|", "\n") : mWordsBean.getAll_wordBookTranslate())
        );
        String phoneticEn = "";
        // The phonetic is built by joining each split's letterSymbol in list order, e.g. symbols
        // "æ" and "pl" give "/æpl/"; a null or empty list gives "//".
        if (mWordsBean.getEn_syllable_letterSplitDataList() != null && mWordsBean.getEn_syllable_letterSplitDataList().size() > 0) {
            for (int i = 0; i < mWordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                phoneticEn = phoneticEn + mWordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol();
            }
        }
        // Stored back into the bean because setPromptDialog passes getPhonetic to the prompt
        // popup.
        mWordsBean.setPhonetic("/" + phoneticEn + "/");
    }

    @Override
    protected void initData() {
        initTXVodPlayer();
    }

    private void initTXVodPlayer() {
        //设置请求头
        String userAgent = MMKV.mmkvWithID("first").getString("appUserAgent", "SampleAppHttp") + "/" + FileUtils.getAppVersionName(requireContext());
        String referer = MMKV.mmkvWithID("first").getString("appReferer", "https://learn.example");
        mTXVodPlayer = new TXVodPlayer(getContext());
        //关闭自动播放
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", referer);
        headers.put("User-Agent", userAgent);
        mPlayConfig.setHeaders(headers);
        // Enables accurate seeking and sets progress callbacks to every 200 ms.
        mPlayConfig.setEnableAccurateSeek(true);
        mPlayConfig.setProgressInterval(200);
        //根据配置修改播放状态
        mTXVodPlayer.setConfig(mPlayConfig);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN://视频播放开始
                        mTXVodPlayer.getDuration();
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END://视频播放结束
                        // Replaying the pronunciation after a correct answer also ends with
                        // mEditState at 0, so that playback's end triggers the jump as well.
                        if (mOnSplitJumpListener != null && mEditState == 0) {
                            mOnSplitJumpListener.onFragmentJump();
                        }
                        break;
                    default:
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消动画
        if (mAnimation != null) {
            mAnimation.cancel();
        }
        // The listener is detached before stopping so that no end event can start a jump after
        // destruction; stopPlay(true) also clears the last frame.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers focus, keyboard and listener registration until the edit field's message
        // queue runs, after the view is attached.
        mBinding.wordWriteEt.post(new Runnable() {
            @Override
            public void run() {
                mBinding.wordWriteEt.requestFocus();
                showKeyboard(mBinding.wordWriteEt);
                mBinding.wordWriteBottomView.getViewTreeObserver().addOnGlobalLayoutListener(KeyLayoutListener);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
        // Removing the listener here stops keyboard resizing while the page is paused, and lets
        // onResume register it again without adding it twice.
        mBinding.wordWriteBottomView.getViewTreeObserver().removeOnGlobalLayoutListener(KeyLayoutListener);
    }

    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBinding.wordWriteEt.getWindowToken(), 0);
    }

    private void setPromptDialog() {
        // Example: an input area 150px tall at a density of 3 gives y = 150 + 90 = 240; with its
        // top at 600px on screen, offsetY is 600 - 240 = 360.
        int y = mBinding.wordWriteEtView.getMeasuredHeight() + XPopupUtils.dp2px(getContext(), 30);
        int[] location1 = new int[2];
        mBinding.wordWriteEtView.getLocationOnScreen(location1);
        int promptY = location1[1];
        // The popup gets the word and the slash-wrapped phonetic that setDataView built.
        WordPromptPopupView mPromptPopup = new WordPromptPopupView(requireActivity(), mWordsBean.getWords(), mWordsBean.getPhonetic());
        new XPopup.Builder(requireActivity()).hasShadowBg(false).moveUpToKeyboard(false).isViewMode(false)
                .isCenterHorizontal(true).isLightStatusBar(true).offsetY(promptY - y).asCustom(mPromptPopup).show();
    }

    public void setOnSplitJumpListener(FragmentJumpListener pOnSplitJumpListener) {
        // Without a listener, or with null set here, a correct answer still plays its sound but no
        // jump follows.
        this.mOnSplitJumpListener = pOnSplitJumpListener;
    }
}
