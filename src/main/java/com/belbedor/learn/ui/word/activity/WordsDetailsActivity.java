/*
 * Shows one word at a time from a word list and lets the user step through it, practise it across
 * a row of tabbed fragments, and mark or collect it. A sticky EventBus event fills mList and picks
 * the start position, and getWordData then fetches that word's details. On success,
 * setAdapterBtnView records the shown position, highlights the strip item and calls
 * setBottomStatus and setPageDataView, which rebuilds the pager around the word's optional data
 * lists. Navigation always moves mItemPosition before the request is sent, and a failed load moves
 * it back. When mJumpType is 1 or 2, the horizontal strip pages in more words from one of two list
 * endpoints, keeping mPageIndex and isLoadMore in step with the server's last page.
 */
package com.belbedor.learn.ui.word.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordsDetailsActivityBinding;
import com.belbedor.learn.http.api.ChapterWordsApi;
import com.belbedor.learn.http.api.WordAddStudyApi;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.http.api.WordDetailsApi;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.api.WordsCollectApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.FragmentJumpListener;
import com.belbedor.learn.ui.word.adapter.WordsDetailsTabAdapter;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.fragment.WordReadFragment;
import com.belbedor.learn.ui.word.fragment.WordSelectFragment;
import com.belbedor.learn.ui.word.fragment.WordSpellFragment;
import com.belbedor.learn.ui.word.fragment.WordSpellingFragment;
import com.belbedor.learn.ui.word.fragment.WordSplitFragment;
import com.belbedor.learn.ui.word.fragment.WordStudyFragment;
import com.belbedor.learn.ui.word.popup.WordsListPopupView;
import com.belbedor.learn.utils.FileUtils;
import com.lxj.xpopup.XPopup;
import com.stkouyu.SkEgnManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout is reached through mBinding from BaseViewBindActivity. initView wires listeners, and
 * the first word arrives later through EventBusSticky once onStart registers with EventBus.
 */
public class WordsDetailsActivity extends BaseViewBindActivity<WordsDetailsActivityBinding> {

    /**
     * Built on the same mList instance, so any change to mList reaches the strip only after a
     * notify call on this adapter.
     */
    private WordsDetailsTabAdapter mRecyclerAdapter;
    /**
     * Replaced on every successful word load and null until the first one. Its tab count ranges
     * from three to six, depending on which optional lists the word carries.
     */
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Index in mList of the selected word. Navigation sets it before getWordData is sent, so while
     * a request is pending it can differ from mShownPosition.
     */
    private int mItemPosition;
    /**
     * Last list page fetched. It starts from the "page" extra, rises by one for each load-more,
     * drops back by one on failure, and is overwritten by the list popup's choice.
     */
    private int mPageIndex = 1;
    /**
     * 0 disables paging. 1 pages through WordsCollectApi and removes a word from the list after
     * its collect state is toggled. 2 pages through ChapterWordsApi using mChapterId and mCatId.
     */
    private int mJumpType;
    /**
     * Read from the intent only when mJumpType is 2; otherwise it stays 0.
     */
    private int mChapterId;
    private int mCatId;
    /**
     * Whether another page exists. It is seeded from the "more" extra, then recomputed after each
     * page as lastPage > mPageIndex.
     */
    private boolean isLoadMore = false;
    /**
     * Details of the word on screen, or null before the first successful load. Most button
     * handlers return early while it is null.
     */
    private WordsBean mWordsBean;
    private List<WordsBean> mList = new ArrayList<>();
    /**
     * Pager index that button three opens, or -1 when the current word has no such tab; the same
     * holds for the next two fields. All three are recomputed by setPageSelectedView.
     */
    private int mThreeBtnIndex = -1;
    private int mFourBtnIndex = -1;
    private int mFiveBtnIndex = -1;
    /**
     * Index in mList waiting to be removed after a collected word is toggled when mJumpType is 1.
     * setAdapterBtnView removes it on the next successful load and then resets it to -1.
     */
    private int mDelIndex = -1;
    /**
     * Index in mList of the word whose details were last loaded, or -1 before the first load.
     */
    private int mShownPosition = -1;


    @Override
    protected void initView() {
        // The launching screen supplies its paging state so the strip can continue from the page
        // it had reached, instead of starting over.
        isLoadMore = getIntent().getBooleanExtra("more", false);
        mJumpType = getIntent().getIntExtra("jumpType", 0);
        mPageIndex = getIntent().getIntExtra("page", 1);
        if (mJumpType == 2) {
            mChapterId = getIntent().getIntExtra("chapterId", 0);
            mCatId = getIntent().getIntExtra("catId", 0);
        }
        // Safe to run before the adapters exist, because each handler reads the fields only when
        // it is clicked.
        setBtnOnClick();

        mBinding.wordDetailsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerAdapter = new WordsDetailsTabAdapter(getContext(), mList);
        mRecyclerAdapter.setAnimationEnable(true);
        mBinding.wordDetailsRv.setAdapter(mRecyclerAdapter);
        // With mJumpType 0 the strip shows only the words delivered by the sticky event and never
        // fetches more.
        if (mJumpType != 0) {
            initLoadMore();
        }
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the word already selected is ignored, so the same details are not
                // fetched again.
                if (position == mItemPosition) {
                    return;
                }
                // Set before the response arrives; the failure callback in getWordData puts back
                // mShownPosition.
                mItemPosition = position;
                getWordData(mList.get(mItemPosition).getNew_words_id());
            }
        });
        mBinding.wordsDetailsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving tab 0 or tab 1 calls setPlayOver(false) on that tab's fragment. The
                // class-name check guards the cast, since setPageDataView puts the study fragment
                // at 0 and the read fragment at 1.
                if (position != 0) {
                    if (mPagerAdapter.getItem(0).getClass().getName().equals(WordStudyFragment.class.getName())) {
                        WordStudyFragment wordStudyFragment = (WordStudyFragment) mPagerAdapter.getItem(0);
                        wordStudyFragment.setPlayOver(false);
                    }
                }
                if (position != 1) {
                    if (mPagerAdapter.getItem(1).getClass().getName().equals(WordReadFragment.class.getName())) {
                        WordReadFragment wordReadFragment = (WordReadFragment) mPagerAdapter.getItem(1);
                        wordReadFragment.setPlayOver(false);
                    }
                }
                // Re-highlights the bottom tab buttons and the strip cover for the page just
                // selected.
                setPageSelectedView(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Load-more is triggered by scrolling the strip. The listener picks the endpoint from
     * mJumpType, and any other value only increments mPageIndex.
     */
    private void initLoadMore() {
        mRecyclerAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the callback's page-1 check and lastPage
                // comparison see the page being loaded. Each onFail handler rolls it back.
                mPageIndex++;
                if (mJumpType == 1) {
                    getCollectList();
                } else if (mJumpType == 2) {
                    getChapterWordsList();
                }
            }
        });
        // Fetches automatically when the strip reaches its end, but not while the first screen of
        // items does not fill the strip.
        mRecyclerAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mRecyclerAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // When the launcher reported no further pages, the footer is put into its end state at
        // once, so onLoadMore never fires.
        if (!isLoadMore) {
            mRecyclerAdapter.getLoadMoreModule().loadMoreEnd();
    }
    }

    /**
     * Always creates the study and read tabs at 0 and 1 and the spell tab last. Between them come
     * select (when the options list is non-empty), split (syllable split list) and spelling
     * (phonics split list), in that order. Each optional tab's jump listener opens the tab just
     * after it, computed from which earlier optional tabs exist.
     */
    private void setPageDataView(WordsBean wordsBean) {
        // Runs before the new adapter is built. It reads mWordsBean, which setAdapterBtnView has
        // already set to this word, so the bottom buttons show the new tab layout with tab 0
        // highlighted.
        setPageSelectedView(0);
        if (mPagerAdapter != null) {
            // The old fragments are removed before a new adapter replaces this one, so the
            // previous word's fragments do not stay attached to the activity.
            mPagerAdapter.removeAllFragment();
            mPagerAdapter = null;
        }
        mPagerAdapter = new FragmentPagerAdapter(this);
        mPagerAdapter.setLazyMode(true);
        WordStudyFragment wordStudyFragment = WordStudyFragment.newInstance(wordsBean);
        mPagerAdapter.addFragment(wordStudyFragment, "学");
        WordReadFragment wordReadFragment = WordReadFragment.newInstance(wordsBean);
        mPagerAdapter.addFragment(wordReadFragment, "读");
        // With null data only the study, read and spell tabs are built.
        if (wordsBean != null && StringUtil.isListNotEmpty(wordsBean.getOptionsList())) {
            WordSelectFragment wordSelectFragment = WordSelectFragment.newInstance(wordsBean);
            mPagerAdapter.addFragment(wordSelectFragment, "选");
            wordSelectFragment.setOnSelectJumpListener(new FragmentJumpListener() {
                @Override
                public void onFragmentJump() {
                    // Select is always at index 2 when present, so the tab after it is at 3.
                    mBinding.wordsDetailsVp.setCurrentItem(3);
                }
            });
        }
        if (wordsBean != null && StringUtil.isListNotEmpty(wordsBean.getEn_syllable_letterSplitDataList())) {
            WordSplitFragment wordSplitFragment = WordSplitFragment.newInstance(wordsBean);
            mPagerAdapter.addFragment(wordSplitFragment, "拆分");
            wordSplitFragment.setOnSplitJumpListener(new FragmentJumpListener() {
                @Override
                public void onFragmentJump() {
                    // Split sits at 3 after a select tab, or at 2 without one, so its next tab is
                    // 4 or 3.
                    if (wordsBean != null && StringUtil.isListNotEmpty(wordsBean.getOptionsList())) {
                        mBinding.wordsDetailsVp.setCurrentItem(4);
                    } else {
                        mBinding.wordsDetailsVp.setCurrentItem(3);
                    }
                }
            });
        }
        if (wordsBean != null && StringUtil.isListNotEmpty(wordsBean.getPhonics_letterSplitDataList())) {
            WordSpellingFragment wordSpellingFragment = WordSpellingFragment.newInstance(wordsBean);
            mPagerAdapter.addFragment(wordSpellingFragment, "拼读");
            wordSpellingFragment.setOnSplitJumpListener(new FragmentJumpListener() {
                @Override
                public void onFragmentJump() {
                    // The enclosing check makes wordsBean non-null here. With both select and
                    // split present, spelling is at 4 and jumps to 5; with neither, it is at 2 and
                    // jumps to 3; with exactly one, it is at 3 and jumps to 4.
                    if (StringUtil.isListNotEmpty(wordsBean.getOptionsList()) && StringUtil.isListNotEmpty(wordsBean.getEn_syllable_letterSplitDataList())) {
                        mBinding.wordsDetailsVp.setCurrentItem(5);
                    } else if (!StringUtil.isListNotEmpty(wordsBean.getOptionsList()) && !StringUtil.isListNotEmpty(wordsBean.getEn_syllable_letterSplitDataList())) {
                        mBinding.wordsDetailsVp.setCurrentItem(3);
                    } else {
                        mBinding.wordsDetailsVp.setCurrentItem(4);
                    }
                }
            });
        }
        WordSpellFragment wordSpellFragment = WordSpellFragment.newInstance(wordsBean);
        mPagerAdapter.addFragment(wordSpellFragment, "拼写");
        // The adapter is attached only after every tab has been added, because the pager reads its
        // count at that point.
        mBinding.wordsDetailsVp.setAdapter(mPagerAdapter);
        wordSpellFragment.setOnSplitJumpListener(new FragmentJumpListener() {
            @Override
            public void onFragmentJump() {
                // The spell tab's jump moves to the next word in the strip. It stops at the last
                // loaded item and does not trigger load-more.
                if (mItemPosition + 1 >= mList.size()) {
                    return;
                }
                mItemPosition = mItemPosition + 1;
                getWordData(mList.get(mItemPosition).getNew_words_id());
            }
        });
    }

    /**
     * Status 0, 1 and 2 each highlight exactly one of the not-mastered, mastered and strange
     * buttons, and any other value leaves all three neutral. The collect icon shows its selected
     * form only when the collect status is 1.
     */
    private void setBottomStatus(WordsBean wordsBean) {
        if (wordsBean == null) {
            return;
        }
        // Each button takes its first color pair when the status matches and the shared neutral
        // pair otherwise.
        mBinding.wordDetailsNotMasteredBtn.getShapeDrawableBuilder().setSolidColor(wordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FFF4E5") : Color.parseColor("#F3F3F3")).setStrokeColor(wordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FF9300") : Color.parseColor("#ADAEB0")).intoBackground();
        mBinding.wordDetailsNotMasteredBtn.setTextColor(wordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FE9805") : Color.parseColor("#ADAEB0"));
        mBinding.wordDetailsMasteredBtn.getShapeDrawableBuilder().setSolidColor(wordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#EDF7ED") : Color.parseColor("#F3F3F3")).setStrokeColor(wordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#00AC47") : Color.parseColor("#ADAEB0")).intoBackground();
        mBinding.wordDetailsMasteredBtn.setTextColor(wordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#34A853") : Color.parseColor("#ADAEB0"));
        mBinding.wordDetailsStrangeBtn.getShapeDrawableBuilder().setSolidColor(wordsBean.getWords_study_log_status() == 2 ? Color.parseColor("#FFF4F4") : Color.parseColor("#F3F3F3")).setStrokeColor(wordsBean.getWords_study_log_status() == 2 ? Color.parseColor("#F40001") : Color.parseColor("#ADAEB0")).intoBackground();
        mBinding.wordDetailsStrangeBtn.setTextColor(wordsBean.getWords_study_log_status() == 2 ? Color.parseColor("#E02020") : Color.parseColor("#ADAEB0"));
        mBinding.wordDetailsCollectBtn.setImageResource(wordsBean.getWords_collect_status() == 1 ? R.drawable.word_details_collect_sel_icon : R.drawable.word_details_collect_nol_icon);
    }

    /**
     * Runs after every successful detail load. It applies any pending removal, clamps the
     * selection, then redraws the strip, bottom status, pager and previous/next buttons for the
     * new word.
     */
    private void setAdapterBtnView(WordsBean wordsBean) {
        mWordsBean = wordsBean;
        // The removal must come before the clamp below. Example: three words with index 1
        // collected in jump type 1 loads index 2; removing index 1 leaves two words, and
        // mItemPosition 1 now points at the word that was just loaded.
        if (mDelIndex != -1) {
            mList.remove(mDelIndex);
            mDelIndex = -1;
        }
        // Example: three words with the last one (index 2) collected loads index 1, and after the
        // removal min(2, 1) selects index 1.
        mItemPosition = Math.min(mItemPosition, mList.size() - 1);
        mShownPosition = mItemPosition;
        mRecyclerAdapter.setCheckItem(mItemPosition);
        mRecyclerAdapter.notifyDataSetChanged();
        mBinding.wordDetailsRv.smoothScrollToPosition(mItemPosition);
        setBottomStatus(wordsBean);
        setPageDataView(wordsBean);
        // With a single word both buttons take the dimmed color. Otherwise previous is dimmed at
        // the first item, next is dimmed at the last, and both are active in between.
        if (mList.size() == 1) {
            mBinding.wordDetailsLastBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DCDFDD")).intoBackground();
            mBinding.wordDetailsNextBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DCDFDD")).intoBackground();
        } else {
            if (mItemPosition == 0) {
                mBinding.wordDetailsLastBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DCDFDD")).intoBackground();
                mBinding.wordDetailsNextBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#46D394")).intoBackground();
            } else if (mItemPosition + 1 == mList.size()) {
                mBinding.wordDetailsLastBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#46D394")).intoBackground();
                mBinding.wordDetailsNextBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DCDFDD")).intoBackground();
            } else {
                mBinding.wordDetailsLastBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#46D394")).intoBackground();
                mBinding.wordDetailsNextBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#46D394")).intoBackground();
            }
        }
    }

    /**
     * Only registers listeners. Each handler that needs word data returns while mWordsBean is
     * null, so nothing can act before the first load.
     */
    private void setBtnOnClick() {
        mBinding.wordsDetailsBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.wordsDetailsSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mBinding.wordDetailsExpoundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
            }
        });
        mBinding.wordDetailsListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showListDialog();
            }
        });
        mBinding.wordDetailsLastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list, or sitting at index 0, means there is nothing earlier to open.
                if (!StringUtil.isListNotEmpty(mList)) {
                    return;
                }
                if (mItemPosition == 0) {
                    return;
                }
                // Moves the selection back before the fetch; a failed fetch restores
                // mShownPosition.
                mItemPosition = mItemPosition - 1;
                getWordData(mList.get(mItemPosition).getNew_words_id());
            }
        });
        mBinding.wordDetailsNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isListNotEmpty(mList)) {
                    return;
                }
                // Stops at the last loaded word; only the strip's own scrolling fetches further
                // pages.
                if (mItemPosition + 1 >= mList.size()) {
                    return;
                }
                mItemPosition = mItemPosition + 1;
                getWordData(mList.get(mItemPosition).getNew_words_id());
            }
        });
        mBinding.wordDetailsOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                // Tabs 0 and 1 exist for every word, so these two buttons need no index check.
                mBinding.wordsDetailsVp.setCurrentItem(0);
            }
        });
        mBinding.wordDetailsTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                mBinding.wordsDetailsVp.setCurrentItem(1);
            }
        });
        mBinding.wordDetailsThreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                // -1 means the current word has no tab for this button, so the click does nothing.
                if (mThreeBtnIndex == -1) {
                    return;
                }
                mBinding.wordsDetailsVp.setCurrentItem(mThreeBtnIndex);
            }
        });
        mBinding.wordDetailsFourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                if (mFourBtnIndex == -1) {
                    return;
                }
                mBinding.wordsDetailsVp.setCurrentItem(mFourBtnIndex);
            }
        });
        mBinding.wordDetailsFiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                if (mFiveBtnIndex == -1) {
                    return;
                }
                mBinding.wordsDetailsVp.setCurrentItem(mFiveBtnIndex);
            }
        });
        mBinding.wordDetailsSixBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                // The last tab is always the spell tab, whose index ranges from 2 to 5 with the
                // optional tabs.
                mBinding.wordsDetailsVp.setCurrentItem(mPagerAdapter.getCount() - 1);
            }
        });
        mBinding.wordDetailsCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                setWordsCollect();
            }
        });
        mBinding.wordDetailsNotMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                // Clicking the status the word already has sends no request. The same rule holds
                // for the mastered and strange buttons below.
                if (mWordsBean.getWords_study_log_status() != 0) {
                    setWordsAddStudy(0);
                }
            }
        });
        mBinding.wordDetailsMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                if (mWordsBean.getWords_study_log_status() != 1) {
                    setWordsAddStudy(1);
                }
            }
        });
        mBinding.wordDetailsStrangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    return;
                }
                if (mWordsBean.getWords_study_log_status() != 2) {
                    setWordsAddStudy(2);
                }
            }
        });
    }

    /**
     * The popup receives the current list, selection and paging state, so it can show and extend
     * the same words. On a pick it hands back the chosen position, word id and its own paging
     * state.
     */
    private void showListDialog() {
        WordsListPopupView listPopupView = new WordsListPopupView(getContext(), mList, mItemPosition, mPageIndex, mJumpType, mChapterId, mCatId, isLoadMore);
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).asCustom(listPopupView).show();
        listPopupView.setWordItemClickListener(new WordsListPopupView.onWordItemClickListener() {
            @Override
            public void onWordItem(int position, int id, int index, boolean hasMore, List<WordsBean> list) {
                // Takes over the popup's page and has-more values, so later strip load-more
                // continues from the page the popup reached.
                mPageIndex = index;
                isLoadMore = hasMore;
                if (!isLoadMore) {
                    mRecyclerAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    // loadMoreComplete re-enables the footer after an earlier loadMoreEnd, now
                    // that more pages are reported.
                    mRecyclerAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Picking the word already shown only refreshes the strip and sends no detail
                // request.
                if (position == mItemPosition) {
                    mRecyclerAdapter.notifyDataSetChanged();
                    return;
                }
                mItemPosition = position;
                getWordData(id);
            }
        });
    }

    /**
     * Maps the pager position onto the six bottom buttons. Buttons one, two and six always mean
     * study, read and the last tab, while three, four and five stand for select, split and
     * spelling and are hidden when the word lacks that list. The eight branches cover every
     * combination of the three lists, and each assigns the indexes in the tab order built by
     * setPageDataView.
     */
    private void setPageSelectedView(int position) {
        if (mWordsBean == null) {
            return;
        }
        // Positions above 2 put a cover on the selected strip item, and positions 0 to 2 clear it.
        mRecyclerAdapter.setCoverItem(position > 2 ? mItemPosition : -1);
        mRecyclerAdapter.notifyItemChanged(mItemPosition);
        // All three lists present gives six tabs: select 2, split 3, spelling 4 and spell 5.
        if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList()) && StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList()) && StringUtil.isListNotEmpty(mWordsBean.getOptionsList())) {
            mThreeBtnIndex = 2;
            mBinding.wordDetailsThreeBtn.setVisibility(View.VISIBLE);
            mFourBtnIndex = 3;
            mBinding.wordDetailsFourBtn.setVisibility(View.VISIBLE);
            mFiveBtnIndex = 4;
            mBinding.wordDetailsFiveBtn.setVisibility(View.VISIBLE);
            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsThreeBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsFourBtn.getShapeDrawableBuilder().setSolidColor(position == 3 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsFiveBtn.getShapeDrawableBuilder().setSolidColor(position == 4 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 5 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
        } else if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList()) && !StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList()) && !StringUtil.isListNotEmpty(mWordsBean.getOptionsList())) {
            mFourBtnIndex = 2;
            mBinding.wordDetailsFourBtn.setVisibility(View.VISIBLE);
            mThreeBtnIndex = -1;
            mBinding.wordDetailsThreeBtn.setVisibility(View.GONE);
            mFiveBtnIndex = -1;
            mBinding.wordDetailsFiveBtn.setVisibility(View.GONE);
            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsFourBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 3 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
        } else if (!StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList()) && StringUtil.isListNotEmpty(mWordsBean.getOptionsList()) && StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())) {
            mFourBtnIndex = -1;
            mBinding.wordDetailsFourBtn.setVisibility(View.GONE);
            mThreeBtnIndex = 2;
            mBinding.wordDetailsThreeBtn.setVisibility(View.VISIBLE);
            mFiveBtnIndex = 3;
            mBinding.wordDetailsFiveBtn.setVisibility(View.VISIBLE);
            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsThreeBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsFiveBtn.getShapeDrawableBuilder().setSolidColor(position == 3 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 4 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
        } else if (!StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList()) && !StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList()) && !StringUtil.isListNotEmpty(mWordsBean.getOptionsList())) {
            mThreeBtnIndex = -1;
            mBinding.wordDetailsThreeBtn.setVisibility(View.GONE);
            mFourBtnIndex = -1;
            mBinding.wordDetailsFourBtn.setVisibility(View.GONE);
            mFiveBtnIndex = -1;
            mBinding.wordDetailsFiveBtn.setVisibility(View.GONE);
            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
        } else if (!StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList()) && !StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList()) && StringUtil.isListNotEmpty(mWordsBean.getOptionsList())) {
            mThreeBtnIndex = 2;
            mBinding.wordDetailsThreeBtn.setVisibility(View.VISIBLE);
            mFourBtnIndex = -1;
            mBinding.wordDetailsFourBtn.setVisibility(View.GONE);
            mFiveBtnIndex = -1;
            mBinding.wordDetailsFiveBtn.setVisibility(View.GONE);
            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsThreeBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 3 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
        } else if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList()) && !StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList()) && StringUtil.isListNotEmpty(mWordsBean.getOptionsList())) {
            mThreeBtnIndex = 2;
            mBinding.wordDetailsThreeBtn.setVisibility(View.VISIBLE);
            mFourBtnIndex = 3;
            mBinding.wordDetailsFourBtn.setVisibility(View.VISIBLE);
            mFiveBtnIndex = -1;
            mBinding.wordDetailsFiveBtn.setVisibility(View.GONE);
            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsThreeBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsFourBtn.getShapeDrawableBuilder().setSolidColor(position == 3 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 4 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
        } else if (!StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList()) && StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList()) && !StringUtil.isListNotEmpty(mWordsBean.getOptionsList())) {
            mThreeBtnIndex = -1;
            mBinding.wordDetailsThreeBtn.setVisibility(View.GONE);
            mFourBtnIndex = -1;
            mBinding.wordDetailsFourBtn.setVisibility(View.GONE);
            mFiveBtnIndex = 2;
            mBinding.wordDetailsFiveBtn.setVisibility(View.VISIBLE);
            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsFiveBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 3 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
        } else if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList()) && StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList()) && !StringUtil.isListNotEmpty(mWordsBean.getOptionsList())) {
            mThreeBtnIndex = -1;
            mBinding.wordDetailsThreeBtn.setVisibility(View.GONE);
            mFourBtnIndex = 2;
            mBinding.wordDetailsFourBtn.setVisibility(View.VISIBLE);
            mFiveBtnIndex = 3;
            mBinding.wordDetailsFiveBtn.setVisibility(View.VISIBLE);
            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsFourBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsFiveBtn.getShapeDrawableBuilder().setSolidColor(position == 3 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 4 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
        }
    }

    /**
     * Posts WordDetailsApi for the given id and, on success, hands the result to
     * setAdapterBtnView. Callers must set mItemPosition first, because the success path reads it
     * to decide which strip item to select.
     */
    private void getWordData(int id) {
        EasyHttp.post(this).api(new WordDetailsApi().setId(id)).request(new HttpCallback<HttpData<WordsBean>>(this) {
            // The position goes back to the word still on screen when its replacement fails to load.
            @Override
            public void onStart(Call call) {
                // Previous and next are disabled while the request is in flight, so a second
                // navigation cannot start alongside it.
                mBinding.wordDetailsLastBtn.setEnabled(false);
                mBinding.wordDetailsNextBtn.setEnabled(false);
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<WordsBean> result) {
                // A null response leaves the screen unchanged. A response whose data is null still
                // goes through, which clears mWordsBean and leaves only the three fixed tabs.
                if (result != null) {
                    setAdapterBtnView(result.getData());
                }
                mBinding.wordDetailsLastBtn.setEnabled(true);
                mBinding.wordDetailsNextBtn.setEnabled(true);
                hideDialog();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Before any word has loaded there is nothing to go back to, so mItemPosition
                // keeps the value just requested.
                if (mShownPosition != -1) {
                    mItemPosition = mShownPosition;
                }
                mBinding.wordDetailsLastBtn.setEnabled(true);
                mBinding.wordDetailsNextBtn.setEnabled(true);
                hideDialog();
            }
        });
    }

    /**
     * Posts the current word's id and text to WordCollectApi. Only a success changes the collect
     * state held in the app: it posts a WordEvent, then either flips the flag in place or, when
     * mJumpType is 1, removes the word and moves to a neighbour.
     */
    private void setWordsCollect() {
        EasyHttp.post(this).api(new WordCollectApi().setId(mWordsBean.getId()).setWords(mWordsBean.getWords())).request(new HttpCallback<HttpData<WordsBean>>(this) {
            @Override
            public void onStart(Call call) {
                mBinding.wordDetailsLastBtn.setEnabled(false);
                mBinding.wordDetailsNextBtn.setEnabled(false);
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<WordsBean> result) {
                // The event code is computed from the state before the toggle: 5 if the word was
                // collected (status 1), 4 otherwise.
                EventBus.getDefault().post(new WordEvent(mWordsBean.getId(), mWordsBean.getWords_collect_status() == 1 ? 5 : 4));
                if (mJumpType == 1) {
                    // In this branch the buttons stay disabled until the follow-up getWordData in
                    // setDelCollectWord finishes, because its callbacks re-enable them.
                    setDelCollectWord();
                } else {
                    // Flips 1 to 0; any other value becomes 1.
                    mWordsBean.setWords_collect_status(mWordsBean.getWords_collect_status() == 1 ? 0 : 1);
                    setBottomStatus(mWordsBean);
                    mBinding.wordDetailsLastBtn.setEnabled(true);
                    mBinding.wordDetailsNextBtn.setEnabled(true);
                    hideDialog();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                mBinding.wordDetailsLastBtn.setEnabled(true);
                mBinding.wordDetailsNextBtn.setEnabled(true);
                hideDialog();
            }
        });
    }

    /**
     * Removes the current word from the browsed list by loading a neighbour and marking the
     * current index in mDelIndex, which setAdapterBtnView removes once the neighbour arrives. If
     * the neighbour fails to load, the mark stays set until the next successful load.
     */
    private void setDelCollectWord() {
        // When the list has one word, nothing is left to show after the removal, so the screen
        // closes.
        if (mList.size() == 1) {
            finish();
            return;
        }
        mDelIndex = mItemPosition;
        // Prefers the next word and falls back to the previous one at the end. Example: with size
        // 4 and position 3 it loads index 2, and with position 1 it loads index 2.
        int index = mItemPosition + 1 >= mList.size() ? mItemPosition - 1 : mItemPosition + 1;
        showDialog();
        getWordData(mList.get(index).getNew_words_id());
        hideDialog();
    }

    /**
     * The status is captured by the callback, and the local value is changed only after the server
     * accepts it.
     */
    private void setWordsAddStudy(int status) {
        EasyHttp.post(this).api(new WordAddStudyApi().setId(mWordsBean.getId()).setStatus(status)).request(new HttpCallback<HttpData<WordsBean>>(this) {
            @Override
            public void onStart(Call call) {
                mBinding.wordDetailsLastBtn.setEnabled(false);
                mBinding.wordDetailsNextBtn.setEnabled(false);
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<WordsBean> result) {
                // The event goes out before the local update; both use the same id and status.
                EventBus.getDefault().post(new WordEvent(mWordsBean.getId(), status));
                mWordsBean.setWords_study_log_status(status);
                setBottomStatus(mWordsBean);
                mBinding.wordDetailsLastBtn.setEnabled(true);
                mBinding.wordDetailsNextBtn.setEnabled(true);
                hideDialog();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                mBinding.wordDetailsLastBtn.setEnabled(true);
                mBinding.wordDetailsNextBtn.setEnabled(true);
                hideDialog();
            }
        });
    }

    /**
     * Fetches page mPageIndex of the chapter's words for the mChapterId and mCatId taken from the
     * intent, then appends them to mList, which the strip shares.
     */
    private void getChapterWordsList() {
        EasyHttp.post(this).api(new ChapterWordsApi().setData(mPageIndex, mChapterId, mCatId)).request(new HttpCallback<HttpListData<WordsBean>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpListData<WordsBean> result) {
                // Page 1 replaces the list; later pages append to it.
                if (mPageIndex == 1) {
                    mList.clear();
                }
                if (result != null && result.getData() != null) {
                    // Example: lastPage 3 with mPageIndex 2 keeps paging, while mPageIndex 3 ends
                    // it. With null data, isLoadMore keeps its previous value.
                    isLoadMore = result.getData().getLastPage() > mPageIndex;
                    if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                        mList.addAll(result.getData().getItems());
                    }
                }
                if (!isLoadMore) {
                    mRecyclerAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    mRecyclerAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                // Undoes the increment from onLoadMore so a retry asks for the same page again;
                // page 1 is never lowered.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                // loadMoreFail puts the footer in its retry state, and tapping it calls onLoadMore
                // again.
                mRecyclerAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mRecyclerAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Same flow as getChapterWordsList, but for the collected words list, which is paged by page
     * number alone.
     */
    private void getCollectList() {
        EasyHttp.post(this).api(new WordsCollectApi().setData(mPageIndex)).request(new HttpCallback<HttpListData<WordsBean>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpListData<WordsBean> result) {
                if (mPageIndex == 1) {
                    mList.clear();
                }
                if (result != null && result.getData() != null) {
                    // Example: lastPage 1 with mPageIndex 1 gives false, so the footer shows its
                    // end state.
                    isLoadMore = result.getData().getLastPage() > mPageIndex;
                    if (StringUtil.isListNotEmpty(result.getData().getItems())) {
                        mList.addAll(result.getData().getItems());
                    }
                }
                if (!isLoadMore) {
                    mRecyclerAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    mRecyclerAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                // Rolls back the page incremented in onLoadMore, so the next attempt asks for the
                // same page.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mRecyclerAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mRecyclerAdapter.getLoadMoreModule().loadMoreFail();
            }
        });


    }

    /**
     * Because the subscription is sticky, an event posted before this activity existed is
     * delivered as soon as onStart registers. The event supplies the list and the start position,
     * and that position must be a valid index into the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBusSticky(EventWordStickyBean bean) {
        if (bean != null) {
            mItemPosition = bean.getPosition();
            List<WordsBean> list = bean.getWords();
            if (StringUtil.isListNotEmpty(list)) {
                // Appends rather than replaces, so the event's words follow anything already in
                // mList; on first delivery the list is still empty.
                mList.addAll(list);
                // No details are requested when the event carries an empty list, so the screen
                // stays blank.
                getWordData(mList.get(mItemPosition).getNew_words_id());
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkEgnManager.getInstance(getContext()).recycle();
        if (!StringUtil.isNullOrEmpty(SkEgnManager.getInstance(getContext()).getLastRecordPath())) {
            FileUtils.deleteFolderFile(FileUtils.getSdCardDir(getContext()) + "voice/");
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
