/*
 * Shows the words of the book whose id is stored in MMKV under "wordBookId". The words are grouped
 * into category tabs fetched from the server. Loading runs getClassifyList, then picks the first
 * category, then calls getDataList, which fills the count buttons and the list. The tabs, category
 * popup, sort menu and status buttons each change mWordCatId, mStudyStatus or mWordsSort and then
 * call getDataList again. Tapping a word builds mVoiceList and plays it clip by clip, driven by
 * player events, while fading each syllable row in turn. Status and "生词" changes go through HTTP
 * calls or WordEvent messages and are followed by a reload or a local row update.
 */
package com.belbedor.learn.ui.word.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.action.StatusAction;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordsListActivityBinding;
import com.belbedor.learn.http.api.WordAddStudyApi;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.api.WordFourCatListApi;
import com.belbedor.learn.http.api.WordListDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.word.adapter.WordsListAdapter;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.ui.word.bean.WordSplitBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.bean.WordsListBean;
import com.belbedor.learn.ui.word.popup.WordClassifyPopupView;
import com.belbedor.learn.ui.word.popup.WordSetPopupView;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.StatusLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单词列表
 */
public class WordsListActivity extends BaseViewBindActivity<WordsListActivityBinding> implements StatusAction {

    /**
     * Read from MMKV in initView and sent as the three-cat id when categories are fetched.
     */
    private int mBookId;
    /**
     * Server categories, kept in the same order as the tab adapter's items so a tab index is also
     * an index here.
     */
    private final List<WordClassifyBean> mTabList = new ArrayList<>();
    private TabAdapter mTabAdapter;
    private int mWordsSort = 0;         //0=正序 1=倒序
    private int mWordsCover = 0;         //0=无遮盖 1=遮盖单词 2=遮盖翻译
    /**
     * Index of the selected category; showTabDialog passes it to the popup.
     */
    private int mTabPosition = 0;
    /**
     * Backing list handed to WordsListAdapter, so the visible rows change by clearing or filling
     * this list and then notifying the adapter.
     */
    private final List<WordsBean> mList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private TXVodPlayer mTXVodPlayer;
    /**
     * Fade animator for the syllable being played. setChildAnimation builds it, the play-begin
     * event starts it and the play-end event cancels it and drops it.
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * -1 means no word has been tapped since the list was last loaded.
     */
    private int mItemPosition = -1;
    /**
     * Audio URLs for the tapped word, played in order: index 0 is the whole word and the rest are
     * its syllables.
     */
    private final List<String> mVoiceList = new ArrayList<>();
    /**
     * Index into mVoiceList of the clip now playing.
     */
    private int mPlayPosition = 0;
    private WordsListAdapter mRecyclerAdapter;
    private int mStudyStatus = 0;           //0=全部 1=未掌握 2=已掌握 3=生词
    /**
     * Category sent to the list API; it stays 0 until categories load, and the refresh handler
     * uses 0 to mean there are no categories yet.
     */
    private int mWordCatId = 0;
    /**
     * Category of the last list shown; setListData compares it with mWordCatId to decide whether
     * to scroll back to the top.
     */
    private int mOldWordCatId;
    /**
     * getClassifyList calls mTabAdapter.clearData, so the adapters and the player must be created
     * here before initData runs.
     */
    @Override
    protected void initView() {
        //获取课本ID
        mBookId = MMKVUtils.INSTANCE.getInt("wordBookId");
        //设置点击事件
        setBtnOnClick();
        (mTabAdapter = new TabAdapter(getContext(), 1, false, false,
                R.color.color_00D78E, R.color.color_333333, R.color.color_DBFFF0, R.color.transparent,
                R.color.transparent, R.color.transparent, R.color.transparent, 16, 16,
                12, 12, 4, 4, 40)).setTextSize(getContext().getResources()
                .getDimension(R.dimen.sp_16), getContext().getResources().getDimension(R.dimen.sp_16));
        mBinding.wordsListTabRv.setAdapter(mTabAdapter);
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // With no item animator, the frequent notifyDataSetChanged and notifyItemChanged calls
        // redraw rows at once without change animations.
        mBinding.wordsListRv.setItemAnimator(null);
        mBinding.wordsListRv.setLayoutManager(mLinearLayoutManager);
        mRecyclerAdapter = new WordsListAdapter(this, mList);
        mRecyclerAdapter.setHasStableIds(true);
        mBinding.wordsListRv.setAdapter(mRecyclerAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getDrawable(R.drawable.list_divider));
        mBinding.wordsListRv.addItemDecoration(decoration);
        // The player is created before the click listeners, because a tap calls setPlayVoice,
        // which uses mTXVodPlayer straight away.
        initTXVodPlayer();
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // A full redraw follows setCheckItem so that every row re-renders against the
                // newly checked position, not only the tapped one.
                mRecyclerAdapter.setCheckItem(i);
                mRecyclerAdapter.notifyDataSetChanged();
                setPlayVoice(i);
            }
        });
        mRecyclerAdapter.setOnItemViewClickListener(new WordsListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int i) {
                mRecyclerAdapter.setCheckItem(i);
                mRecyclerAdapter.notifyDataSetChanged();
                setPlayVoice(i);
            }

            @Override
            public void onItemStatusClick(int type, int pos) {
                // Types 4 and 5 go to the "生词" collect API; any other type is sent unchanged as
                // the study status to WordAddStudyApi.
                if(type==4 || type==5){
                    setWordsCollect(pos,type);
                }else{
                    setWordsAddStudy(pos,type);
                }
            }
        });
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int i) {
                // Tab i matches mTabList index i because the tabs are added in mTabList order in
                // getClassifyList.
                mWordCatId = mTabList.get(i).getId();
                mTabPosition = i;
                mTabAdapter.setSelectedPosition(i);
                mBinding.wordsListTabRv.smoothScrollToPosition(i);
                getDataList();
                return true;
            }
        });
        mBinding.pageRefresh.setEnableLoadMore(false);
        mBinding.pageRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A zero category means the tabs were never loaded or came back empty, so
                // pull-to-refresh fetches the categories again instead of a list.
                if(mWordCatId==0){
                    getClassifyList();
                }else{
                    getDataList();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getClassifyList();
    }

    /**
     * Fills the four filter buttons with the counts from the list response. A null response or
     * null data shows zeros, and the button bar is made visible in both cases.
     */
    private void setTopNumView(HttpData<WordsListBean> listBean) {
        if (listBean != null && listBean.getData() != null) {
            mBinding.wordsListOneBtn.setText("全部(" + listBean.getData().getAll_num() + ")");
            mBinding.wordsListTwoBtn.setText("未掌握(" + listBean.getData().getNot_study_num() + ")");
            mBinding.wordsListThreeBtn.setText("已掌握(" + listBean.getData().getStudy_num() + ")");
            mBinding.wordsListFourBtn.setText("生词(" + listBean.getData().getSheng_ci_num() + ")");
        } else {
            mBinding.wordsListOneBtn.setText("全部(0)");
            mBinding.wordsListTwoBtn.setText("未掌握(0)");
            mBinding.wordsListThreeBtn.setText("已掌握(0)");
            mBinding.wordsListFourBtn.setText("生词(0)");
        }
        mBinding.wordsListTopBtnView.setVisibility(View.VISIBLE);
    }

    /**
     * The user agent is read from the "first" MMKV store, falling back to "StudyAppHttp", with "/"
     * and the app version name appended. It is sent with the referer on every audio request.
     * Autoplay is off, so each startVodPlay call here is followed by resume().
     */
    private void initTXVodPlayer() {
        String appUserAgent = MMKV.mmkvWithID("first").getString("appUserAgent", "StudyAppHttp");
        appUserAgent += "/" + FileUtils.getAppVersionName(getContext());
        String appReferer = MMKV.mmkvWithID("first").getString("appReferer", "https://study.app.example");
        mTXVodPlayer = new TXVodPlayer(this);
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig config = new TXVodPlayConfig();
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", appReferer);
        headers.put("User-Agent", appUserAgent);
        config.setHeaders(headers);
        config.setEnableAccurateSeek(true);
        config.setProgressInterval(200);
        mTXVodPlayer.setConfig(config);
        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txvodplayer, int i, Bundle bundle) {
                // 2006: 播放结束
                if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // Any running fade is cancelled at the end of a clip; the cancel also triggers
                    // onAnimationEnd, which resets the text's alpha to 1.
                    if (mObjectAnimator != null) {
                        mObjectAnimator.cancel();
                        mObjectAnimator = null;
                    }
                    if (mVoiceList != null && mVoiceList.size() > 1) {
                        // Advances only while clips remain. For example, with three entries (word
                        // plus two syllables) the end of clip 0 starts clip 1 and the end of clip
                        // 1 starts clip 2, but the end of clip 2 stops because 2 equals size-1.
                        if(mPlayPosition < mVoiceList.size()-1){
                            setChildAnimation();
                        }
                    }
                // 2004: 开始播放
                } else if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    // getDuration returns seconds, so it is scaled by 1000 to get the fade length
                    // in milliseconds; for a 0.6 s clip that gives 600 ms. No animator exists for
                    // the whole-word clip, so only syllable clips fade.
                    float duration = mTXVodPlayer.getDuration();
                    if (mObjectAnimator != null) {
                        mObjectAnimator.setDuration((long) (1000 * duration));
                        mObjectAnimator.start();
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txvodplayer, Bundle bundle) {

            }
        });
    }

    /**
     * Moves to the next clip and fades the matching syllable inside the tapped word's row.
     * mVoiceList index 0 is the whole word, so child position mPlayPosition-1 is the syllable:
     * when mPlayPosition becomes 1, child 0 fades. The animator is only built here and is started
     * by the play-begin event. If the row is off screen, the audio still plays without a fade.
     */
    private void setChildAnimation() {
        mPlayPosition = mPlayPosition + 1;
        View viewByPosition = mLinearLayoutManager.findViewByPosition(mItemPosition);
        mTXVodPlayer.startVodPlay(mVoiceList.get(mPlayPosition));
        if (viewByPosition != null) {
            RecyclerView recyclerView = viewByPosition.findViewById(R.id.words_list_item_rv);
            if (recyclerView != null) {
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(mPlayPosition - 1);
                if (holder != null) {
                    TextView view = holder.getView(R.id.words_child_item_tv);
                    mObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
                    mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator arg0) {
                            view.setAlpha(1);
                        }
                    });
                }
            }
        }
        mTXVodPlayer.resume();
    }

    private void setPlayVoice(int i) {
        // The tapped index is recorded before the voice check, so the study button opens at this
        // word even when it has no audio.
        mItemPosition = i;
        mVoiceList.clear();
        if (mList.get(i).getWordVoiceEn() == null || mList.get(i).getWordVoiceEn().isEmpty()) {
            // A word with no whole-word voice leaves mVoiceList empty, so nothing new starts and
            // the play-end handler will not advance.
            return;
        }
        mVoiceList.add(StringUtil.getHttpImage(mList.get(i).getWordVoiceEn()));
        if (mList.get(i).getEn_syllable_letterSplitDataList() != null) {
            // Syllable clips are queued only when the word splits into more than one part; a
            // single-part word plays just its whole-word audio once.
            if (mList.get(i).getEn_syllable_letterSplitDataList().size() > 1) {
                for (int j = 0; j < mList.get(i).getEn_syllable_letterSplitDataList().size(); j++) {
                    WordSplitBean wordSplitBean = mList.get(i).getEn_syllable_letterSplitDataList().get(j);
                    mVoiceList.add(StringUtil.getHttpImage(wordSplitBean.getLetterVoice()));
                }
            }
        }
        if (mTXVodPlayer.isPlaying()) {
            mTXVodPlayer.stopPlay(true);
        }
        // Playback of a previous word is stopped and the sequence restarts at clip 0, so tapping
        // quickly replaces rather than queues audio.
        mPlayPosition = 0;
        mTXVodPlayer.startVodPlay(mVoiceList.get(0));
        mTXVodPlayer.resume();
    }


    /**
     * Wires the header buttons and filters. Each status button stores its value in mStudyStatus
     * (meanings as in the field's comment), and setStatusBtnView then restyles the buttons and
     * reloads the list.
     */
    private void setBtnOnClick() {
        mBinding.wordsListBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.wordsListSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetDialog();
            }
        });
        mBinding.wordsListTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabDialog(view);
            }
        });
        mBinding.wordsListSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSortDialog(view);
            }
        });
        mBinding.wordsListCoverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCoverDialog(view);
            }
        });
        mBinding.wordsListOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStudyStatus = 0;
                setStatusBtnView();
            }
        });
        mBinding.wordsListTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStudyStatus = 1;
                setStatusBtnView();
            }
        });
        mBinding.wordsListThreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStudyStatus = 2;
                setStatusBtnView();
            }
        });
        mBinding.wordsListFourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStudyStatus = 3;
                setStatusBtnView();
            }
        });
        mBinding.wordsStudyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mList.isEmpty()) {
                    return;
                }
                // Posted sticky so that WordsDetailsActivity can still receive it after it starts
                // and registers. With no word tapped yet (-1), the details screen starts at
                // position 0.
                EventBus.getDefault().postSticky(new EventWordStickyBean(mItemPosition==-1 ? 0 : mItemPosition, mList));
                UiManager.switcher(getContext(), WordsDetailsActivity.class);
            }
        });
    }

    /**
     * First paints all four buttons in their unselected style, then overwrites only the selected
     * one with white text on its accent fill. This way exactly one button looks active. It then
     * reloads the list with the new filter.
     */
    private void setStatusBtnView() {
        mBinding.wordsListOneBtn.setTextColor(Color.parseColor("#46D394"));
        mBinding.wordsListOneBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DBFFF0")).intoBackground();
        mBinding.wordsListTwoBtn.setTextColor(Color.parseColor("#FF9300"));
        mBinding.wordsListTwoBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFF4E5")).intoBackground();
        mBinding.wordsListThreeBtn.setTextColor(Color.parseColor("#34A853"));
        mBinding.wordsListThreeBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EDF7ED")).intoBackground();
        mBinding.wordsListFourBtn.setTextColor(Color.parseColor("#E02020"));
        mBinding.wordsListFourBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFF4F4")).intoBackground();

        switch (mStudyStatus){
            case 0:
                mBinding.wordsListOneBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordsListOneBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#46D394")).intoBackground();
                break;
            case 1:
                mBinding.wordsListTwoBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordsListTwoBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FF9300")).intoBackground();
                break;
            case 2:
                mBinding.wordsListThreeBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordsListThreeBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#34A853")).intoBackground();
                break;
            case 3:
                mBinding.wordsListFourBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordsListFourBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E02020")).intoBackground();
                break;
        }
        getDataList();
    }

    /**
     * Opens the category picker anchored under the button, with the current tab marked. A pick
     * updates the same fields as tapping a tab and reloads the list.
     */
    private void showTabDialog(View view) {
        WordClassifyPopupView popupView = new WordClassifyPopupView(getContext(), mTabList, mTabPosition);
        new XPopup.Builder(getContext()).hasShadowBg(true)
                .isViewMode(true).moveUpToKeyboard(false).atView(view).asCustom(popupView).show();
        popupView.setWordClassifyClickListener(new WordClassifyPopupView.onWordClassifyClickListener() {
            @Override
            public void onWordClassify(int pos) {
                mWordCatId = mTabList.get(pos).getId();
                mTabPosition = pos;
                mTabAdapter.setSelectedPosition(pos);
                mBinding.wordsListTabRv.smoothScrollToPosition(pos);
                getDataList();
            }
        });
    }

    /**
     * The settings popup's callback values are not read here; the list is simply redrawn after a
     * change.
     */
    private void showSetDialog() {
        WordSetPopupView view = new WordSetPopupView(getContext());
        new XPopup.Builder(getContext()).hasShadowBg(true).isViewMode(true).moveUpToKeyboard(false)
                .isViewMode(true).isDestroyOnDismiss(true).asCustom(view).show();
        view.setWordSetClickListener(new WordSetPopupView.WordSetClickListener() {
            @Override
            public void onWordSet(boolean translateVisibility, int num) {
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The menu index is stored directly as mWordsCover (0, 1 or 2). Only index 0 shows the
     * uncovered icon, and the adapter is told the mode and then redrawn without a new request.
     */
    private void setCoverDialog(View view) {
        new XPopup.Builder(getContext()).hasStatusBarShadow(false)
                .isViewMode(true).isCoverSoftInput(true).hasShadowBg(false).atView(view)
                .asAttachList(new String[]{"无遮盖", "遮盖单词", "遮盖翻译"}, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int i, String text) {
                                mWordsCover = i;
                                mBinding.wordsListCoverImg.setImageResource(i == 0 ? R.drawable.word_not_cover_icon : R.drawable.word_cover_icon);
                                mBinding.wordsListCoverTv.setText(text);
                                mRecyclerAdapter.setCoverAdapter(mWordsCover);
                                mRecyclerAdapter.notifyDataSetChanged();
                            }
                        }, 0, 0).show();
    }


    private void setSortDialog(View view) {
        new XPopup.Builder(getContext()).hasStatusBarShadow(false)
                .isViewMode(true).isCoverSoftInput(true).hasShadowBg(false).atView(view)
                .asAttachList(new String[]{"默认排序", "字母正序", "字母倒序"}, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int i, String text) {
                                // Only the third entry sends sort 1. Entries 0 and 1 both send 0,
                                // so choosing "字母正序" (i=1) requests the same order as the default.
                                mWordsSort = i == 2 ? 1 : 0;
                                mBinding.wordsListSortBtn.setText(text);
                                getDataList();
                            }
                        }, 0, 0).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio whenever the screen leaves the foreground, so a word never keeps playing
        // behind another screen.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because onStart runs on every return to the foreground.
        // Unregistering happens only in onDestroy, so WordEvent messages posted while another
        // screen is on top still reach this list.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
    }

    /**
     * Finds the first word whose new_words_id matches the event. Statuses 4 and 5 only flip the
     * local collect flag. Statuses 0–2 reload the whole list, because the counts and the filtered
     * rows can both change. The matching row is then redrawn, and the loop stops at that first
     * match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordEvent(WordEvent event) {
        if (event == null || !StringUtil.isListNotEmpty(mList)) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (event.getId() == mList.get(i).getNew_words_id()) {
                switch (event.getStatus()) {
                    case 4://添加生词
                    case 5://取消生词
                        mList.get(i).setWords_collect_status(event.getStatus() == 4 ? 1 : 0);
                        break;
                    case 0:
                    case 1:
                    case 2:
                        getDataList();
                        break;
                }
                if (mRecyclerAdapter != null) {
                    // When getDataList was just started, this redraw uses the old data; the reply
                    // later replaces mList and redraws everything.
                    mRecyclerAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * On success the list is reloaded rather than patched, so the counts and filter results follow
     * the new status. The loading dialog shown here is hidden by getDataList's callbacks, and by
     * onFail on error.
     */
    private void setWordsAddStudy(int pposition, int type) {
        showDialog();
        EasyHttp.post(this).api(new WordAddStudyApi().setId(mList.get(pposition).getNew_words_id())
                        .setStatus(type))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<WordsBean> result) {
                        getDataList();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Sends the word's id and text; on success only that row's flag changes locally (type 4 sets
     * 1, type 5 sets 0), and the list is not reloaded.
     */
    private void setWordsCollect(int position,int status) {
        showDialog();
        EasyHttp.post(this).api(new WordCollectApi().setId(mList.get(position).getNew_words_id())
                .setWords(mList.get(position).getWords()))
                .request(new HttpCallback<HttpData<WordsBean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<WordsBean> result) {
                        ToastUtils.show(result.getMessage());
                        mList.get(position).setWords_collect_status(status==4 ? 1 : 0);
                        mRecyclerAdapter.notifyItemChanged(position);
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
     * Clears the tabs before the request, so on success mTabList holds only the server's
     * categories. When categories exist, the first one's id becomes mWordCatId and its list is
     * loaded. When none exist, the tab and sort bars are hidden and the empty state is shown.
     */
    private void getClassifyList() {
        mTabList.clear();
        mTabAdapter.clearData();
        EasyHttp.post(this).api(new WordFourCatListApi().setThreeCatId(mBookId))
                .request(new HttpCallback<HttpData<List<WordClassifyBean>>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<List<WordClassifyBean>> result) {
                        if (result != null) {
                            // Categories are copied only when this check passes. Since mTabList was
                            // cleared first, it then holds exactly the server's categories.
                            if (StringUtil.isListNotEmpty(result.getData())) {
                                mTabList.addAll(result.getData());
                            }
                        }
                        if (StringUtil.isListNotEmpty(mTabList)) {
                            for (int i = 0; i < mTabList.size(); i++) {
                                mTabAdapter.addItem(mTabList.get(i).getCat_name());
                            }
                            // The first category is requested by id here; the tab adapter's
                            // selected position is not changed in this method.
                            mWordCatId = mTabList.get(0).getId();
                            mBinding.wordsListTabView.setVisibility(View.VISIBLE);
                            mBinding.wordsListSortView.setVisibility(View.VISIBLE);
                            getDataList();
                        } else {
                            mBinding.wordsListTabView.setVisibility(View.GONE);
                            mBinding.wordsListSortView.setVisibility(View.GONE);
                            showEmpty();
                            mBinding.pageRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Fetches the list from the current mWordCatId, mStudyStatus and mWordsSort, so any change to
     * those fields takes effect only when this runs. Both outcomes hide the loading dialog; the
     * refresh indicator is finished by setListData on success and here on failure.
     */
    private void getDataList() {
        showDialog();
        EasyHttp.post(this)
                .api(new WordListDataApi().setFourCatId(mWordCatId).setStudyStatus(mStudyStatus).setSort(mWordsSort))
                .request(new HttpCallback<HttpData<WordsListBean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<WordsListBean> result) {
                        setTopNumView(result);
                        setListData(result);
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        mBinding.pageRefresh.finishRefresh();
                    }
                });
    }

    /**
     * mItemPosition is reset because positions in the old list no longer match the new one. The
     * list jumps to the top only when the category changed. For example, after a status change in
     * category 7 the previous and current ids are both 7, so the scroll position is kept.
     */
    private void setListData(HttpData<WordsListBean> result) {
        mList.clear();
        mItemPosition = -1;
        if (result == null) {
            mRecyclerAdapter.notifyDataSetChanged();
            // A null response clears the rows and shows the empty state, but the count buttons
            // were already set to zero by setTopNumView.
            showEmpty();
            mBinding.pageRefresh.finishRefresh();
            return;
        }
        if (result.getData() != null) {
            if (StringUtil.isListNotEmpty(result.getData().getList())) {
                mList.addAll(result.getData().getList());
            }
        }
        if (StringUtil.isListNotEmpty(mList)) {
            showComplete();
        } else {
            showEmpty();
        }
        mRecyclerAdapter.notifyDataSetChanged();
        if(mOldWordCatId!=mWordCatId){
            mBinding.wordsListRv.scrollToPosition(0);
        }
        mOldWordCatId = mWordCatId;
        mBinding.pageRefresh.finishRefresh();
    }


    @Override
    public void showComplete() {
        // Returns early when the status layout is already hidden, so repeated successful loads
        // don't hide it again.
        if (!getStatusLayout().isShow()) {
            return;
        }
        getStatusLayout().hide();
    }

    @Override
    public void showEmpty() {
        // Passes a null retry listener, so the empty state has no retry action.
        showLayout(R.drawable.img_status_empty, R.string.status_layout_no_data, null);
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {

    }

    @Override
    public void showLoading(int hint) {

    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBinding.statusLayout;
    }

    @Override
    public void showLayout(int iconId, int hintId, StatusLayout.OnRetryListener listener) {
        showLayout(ContextCompat.getDrawable(getContext(),iconId),getContext().getString(hintId),listener);
    }

    /**
     * Every other showLayout path ends here: the layout is made visible first, then its icon, hint
     * and retry listener are replaced.
     */
    @Override
    public void showLayout(Drawable iconDrawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        getStatusLayout().show();
        getStatusLayout().setIcon(iconDrawable);
        getStatusLayout().setHint(hint);
        getStatusLayout().setOnRetryListener(listener);
    }

}
