/*
 * Shows the details of one word in a popup dialog, using a word bean decoded from the JSON "data"
 * argument. The dialog has a pager of practice pages, a row of tab buttons and a bottom bar for
 * study status and collecting. onInitView sizes the dialog, wires every button, paints the bottom
 * bar and then builds the pager. The pager's page-change callback and the tab clicks both rely on
 * setPageSelectedView, which turns the word's three optional lists into tab visibility and pager
 * indices. setPageDataView must add those optional pages in the same order that
 * setPageSelectedView assumes: options, syllable split, phonics spelling. Collect and status
 * changes are sent with EasyHttp, and only after success is the local bean changed, a WordEvent
 * posted on EventBus and the bar repainted.
 */
package com.belbedor.learn.ui.word.popup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordDetailsPopupViewBinding;
import com.belbedor.learn.http.api.WordAddStudyApi;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.FragmentJumpListener;
import com.belbedor.learn.ui.dialog.BaseDialogFragment;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.fragment.WordReadFragment;
import com.belbedor.learn.ui.word.fragment.WordSelectFragment;
import com.belbedor.learn.ui.word.fragment.WordSpellFragment;
import com.belbedor.learn.ui.word.fragment.WordSpellingFragment;
import com.belbedor.learn.ui.word.fragment.WordSplitFragment;
import com.belbedor.learn.ui.word.fragment.WordStudyFragment;
import com.belbedor.learn.utils.MarketUtils;
import com.belbedor.learn.utils.ScreenUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The host must be an AppActivity, because every request callback casts mContext to it to show and
 * hide the loading dialog; any other host throws ClassCastException at the first request.
 */
public class WordDetailsDialogFragment extends BaseDialogFragment<AppActivity, WordDetailsPopupViewBinding> {

    /**
     * Stays null when the "data" argument is absent or empty; then every tab and status click
     * returns early, and setBottomStatus and setPageSelectedView change nothing.
     */
    private WordsBean mWordsBean;

    /**
     * Pager index of the options page behind the third tab, or -1 when that page was not added;
     * setPageSelectedView writes it and the click handler reads it.
     */
    private int mThreeBtnIndex = -1;
    /**
     * Pager index of the syllable-split page behind the fourth tab, or -1 when that page is
     * absent.
     */
    private int mFourBtnIndex = -1;
    /**
     * Pager index of the phonics-spelling page behind the fifth tab, or -1 when that page is
     * absent.
     */
    private int mFiveBtnIndex = -1;
    /**
     * Rebuilt on each setPageDataView call; the sixth tab uses its count to reach the last page.
     */
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Called from onDestroy, so it fires whenever the fragment is destroyed, whether by the close
     * button or in any other way.
     */
    private WordCloseClickListener popClickListener;

    @Override
    protected WordDetailsPopupViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return WordDetailsPopupViewBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without an argument bundle keeps a null bean rather than failing
        // here.
        if (getArguments() != null) {
            String data = getArguments().getString("data");
            if (!StringUtil.isNullOrEmpty(data)) {
                // A malformed JSON string makes Gson throw here, during creation, before any view
                // exists.
                mWordsBean = new Gson().fromJson(data, WordsBean.class);
            }
        }
    }

    @Override
    protected void onInitView() {

        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        int screenHeight = ScreenUtil.getScreenHeight(mContext);

        // Width is always 90% of the screen, truncated by the int cast; for a 1080 px wide screen
        // that gives 972.
        int dialogWidth = (int) (screenWidth * 0.9);
        // Tablets get 80% of the screen height and other devices 65%; for a 2340 px tall phone,
        // (int)(2340 * 0.65) = 1521.
        int dialogHeight = (int) (screenHeight * (MarketUtils.isTablet(mContext) ? 0.8 : 0.65));

        // The cast requires the dialog view's parent to be a LinearLayout; under another parent
        // type it throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.wordDetailsDialogView.getLayoutParams();
        params.width = dialogWidth;
        params.height = dialogHeight;

        // Setting the params again makes the view request a new layout with the new size.
        mBinding.wordDetailsDialogView.setLayoutParams(params);

        mBinding.wordDetailsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Tab highlighting then follows swipes as well as tab taps.
                setPageSelectedView(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listeners only read state when clicked, so wiring them before the bean-dependent
        // painting is harmless.
        setBtnOnClick();
        setBottomStatus(mWordsBean);
        // Runs last; it builds the pages and, through setPageSelectedView(0), sets tab visibility
        // and the optional indices for this word.
        setPageDataView(mWordsBean);
    }

    private void setBtnOnClick() {

        mBinding.wordPopupCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing ends in onDestroy, which notifies the close listener.
                dismiss();
            }
        });

        mBinding.wordDetailsDialogDismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mBinding.wordDetailsOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    return;
                }
                // The study page is always added first, so this tab needs no index lookup.
                mBinding.wordDetailsVp.setCurrentItem(0);
            }
        });

        mBinding.wordDetailsTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    return;
                }
                // The read page is always second, at index 1.
                mBinding.wordDetailsVp.setCurrentItem(1);
            }
        });

        mBinding.wordDetailsThreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    return;
                }

                // -1 means the word has no options list, so the page does not exist; the tab is
                // hidden in that case too.
                if (mThreeBtnIndex == -1) {
                    return;
                }

                mBinding.wordDetailsVp.setCurrentItem(mThreeBtnIndex);
            }
        });

        mBinding.wordDetailsFourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    return;
                }

                // -1 means the word has no syllable-split list and no such page.
                if (mFourBtnIndex == -1) {
                    return;
                }

                mBinding.wordDetailsVp.setCurrentItem(mFourBtnIndex);
            }
        });

        mBinding.wordDetailsFiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    return;
                }

                // -1 means the word has no phonics-split list and no such page.
                if (mFiveBtnIndex == -1) {
                    return;
                }

                mBinding.wordDetailsVp.setCurrentItem(mFiveBtnIndex);
            }
        });

        mBinding.wordDetailsSixBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    return;
                }

                // The write page is always added last, so count - 1 reaches it whatever optional
                // pages exist; with no optional pages the count is 3 and this jumps to 2.
                mBinding.wordDetailsVp.setCurrentItem(mPagerAdapter.getCount() - 1);
            }
        });

        mBinding.wordDetailsCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mWordsBean == null) {
                    return;
                }

                // The collected state is toggled only after the server replies with success.
                setWordsCollect();
            }
        });

        mBinding.wordDetailsNotMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mWordsBean == null) {
                    return;
                }

                // Tapping the status that is already set sends no request; the mastered and
                // unfamiliar buttons below apply the same rule for 1 and 2.
                if (mWordsBean.getWords_study_log_status() == 0) {
                    return;
                }

                // Status values sent by the three buttons: 0 here, 1 for mastered, 2 for
                // unfamiliar.
                setWordsAddStudy(0);
            }
        });

        mBinding.wordDetailsMasteredBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mWordsBean == null) {
                    return;
                }

                if (mWordsBean.getWords_study_log_status() == 1) {
                    return;
                }

                setWordsAddStudy(1);
            }
        });

        mBinding.wordDetailsStrangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mWordsBean == null) {
                    return;
                }

                if (mWordsBean.getWords_study_log_status() == 2) {
                    return;
                }

                setWordsAddStudy(2);

            }
        });

    }

    private void setPageDataView(WordsBean wordsBean) {

        // Paints the tabs for page 0 and sets the optional indices at once, instead of waiting for
        // a page-change callback.
        setPageSelectedView(0);

        // Removes the fragments of an earlier build, so a second call does not stack pages on the
        // old adapter.
        if (mPagerAdapter != null) {
            mPagerAdapter.removeAllFragment();
            mPagerAdapter = null;
        }

        mPagerAdapter = new FragmentPagerAdapter(this);
        // Fixed pages come first (study at 0, read at 1); each optional page is added only when
        // its list is non-empty, and the write page always closes the list.
        mPagerAdapter.addFragment(WordStudyFragment.newInstance(wordsBean), "学");
        mPagerAdapter.addFragment(WordReadFragment.newInstance(wordsBean), "读");
        // When present, the options page always lands at index 2, because it is the first optional
        // page.
        if (wordsBean != null && StringUtil.isListNotEmpty(wordsBean.getOptionsList())) {
            WordSelectFragment selectFragment = WordSelectFragment.newInstance(wordsBean);
            mPagerAdapter.addFragment(selectFragment, "选");
            selectFragment.setOnSelectJumpListener(new FragmentJumpListener() {
                @Override
                public void onFragmentJump() {
                    // The options page sits at 2, so finishing it moves to the page after it at 3.
                    mBinding.wordDetailsVp.setCurrentItem(3);
                }
            });
        }
        if (wordsBean != null && StringUtil.isListNotEmpty(wordsBean.getEn_syllable_letterSplitDataList())) {
            WordSplitFragment splitFragment = WordSplitFragment.newInstance(wordsBean);
            mPagerAdapter.addFragment(splitFragment, "拆分");
            splitFragment.setOnSplitJumpListener(new FragmentJumpListener() {
                @Override
                public void onFragmentJump() {
                    // The split page is at 3 when an options page precedes it and at 2 otherwise,
                    // so the jump targets 4 or 3 to reach the next page.
                    if (StringUtil.isListNotEmpty(wordsBean.getOptionsList())) {
                        mBinding.wordDetailsVp.setCurrentItem(4);
                    } else {
                        mBinding.wordDetailsVp.setCurrentItem(3);
                    }
                }
            });
        }

        if (wordsBean != null && StringUtil.isListNotEmpty(wordsBean.getPhonics_letterSplitDataList())) {

            WordSpellingFragment spellingFragment = WordSpellingFragment.newInstance(wordsBean);
            mPagerAdapter.addFragment(spellingFragment, "拼读");
            spellingFragment.setOnSplitJumpListener(new FragmentJumpListener() {
                @Override
                public void onFragmentJump() {

                    // Spelling sits at 2 plus one for each preceding optional page: with both
                    // before it, it is at 4 and jumps to 5.
                    if (StringUtil.isListNotEmpty(wordsBean.getOptionsList()) && StringUtil.isListNotEmpty(wordsBean.getEn_syllable_letterSplitDataList())) {
                        mBinding.wordDetailsVp.setCurrentItem(5);
                        return;
                    }

                    // With neither options nor split, spelling is at 2, so the next page is 3.
                    if (!StringUtil.isListNotEmpty(wordsBean.getOptionsList()) && !StringUtil.isListNotEmpty(wordsBean.getEn_syllable_letterSplitDataList())) {
                        mBinding.wordDetailsVp.setCurrentItem(3);
                        return;
                    }

                    // Exactly one optional page precedes spelling here, so spelling is at 3 and
                    // the next page is 4.
                    mBinding.wordDetailsVp.setCurrentItem(4);

                }
            });
        }

        // Added even when the bean is null, so the pager always has at least study, read and
        // write.
        WordSpellFragment spellFragment = WordSpellFragment.newInstance(wordsBean);
        mPagerAdapter.addFragment(spellFragment, "拼写");

        mBinding.wordDetailsVp.setAdapter(mPagerAdapter);
        mPagerAdapter.startUpdate(mBinding.wordDetailsVp);
        mPagerAdapter.setLazyMode(true);
    }

    /**
     * Repaints the three status buttons and the collect icon from the bean; it runs at start and
     * after each successful request.
     */
    private void setBottomStatus(WordsBean wordsBean) {

        // Without a bean the buttons keep the look they have in the layout.
        if (wordsBean == null) {
            return;
        }

        // The three status buttons share one rule: only the button whose value equals
        // words_study_log_status (0, 1 or 2) gets highlight fill, stroke and text colors, and the
        // rest use one shared neutral set; any other status value leaves all three neutral.
        mBinding.wordDetailsNotMasteredBtn.getShapeDrawableBuilder()
                .setSolidColor(wordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FFF4E5") : Color.parseColor("#F3F3F3"))
                .setStrokeColor(wordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FF9300") : Color.parseColor("#ADAEB0"))
                .intoBackground();

        mBinding.wordDetailsNotMasteredBtn.setTextColor(wordsBean.getWords_study_log_status() == 0 ? Color.parseColor("#FE9805") : Color.parseColor("#ADAEB0"));

        mBinding.wordDetailsMasteredBtn.getShapeDrawableBuilder()
                .setSolidColor(wordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#EDF7ED") : Color.parseColor("#F3F3F3"))
                .setStrokeColor(wordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#00AC47") : Color.parseColor("#ADAEB0"))
                .intoBackground();
        mBinding.wordDetailsMasteredBtn.setTextColor(wordsBean.getWords_study_log_status() == 1 ? Color.parseColor("#34A853") : Color.parseColor("#ADAEB0"));

        mBinding.wordDetailsStrangeBtn.getShapeDrawableBuilder()
                .setSolidColor(wordsBean.getWords_study_log_status() == 2 ? Color.parseColor("#FFF4F4") : Color.parseColor("#F3F3F3"))
                .setStrokeColor(wordsBean.getWords_study_log_status() == 2 ? Color.parseColor("#F40001") : Color.parseColor("#ADAEB0"))
                .intoBackground();
        mBinding.wordDetailsStrangeBtn.setTextColor(wordsBean.getWords_study_log_status() == 2 ? Color.parseColor("#E02020") : Color.parseColor("#ADAEB0"));

        // A collect status of 1 shows the selected icon, and any other value shows the normal
        // icon.
        mBinding.wordDetailsCollectBtn.setImageResource(wordsBean.getWords_collect_status() == 1 ? R.drawable.word_details_collect_sel_icon : R.drawable.word_details_collect_nol_icon);

    }

    /**
     * Works out which optional tabs to show and which pager index each one maps to, then fills
     * each visible tab only when position equals its index. The eight branches cover each
     * combination of syllable-split, phonics-split and options lists being empty or not, and use
     * the same order setPageDataView adds pages in.
     */
    private void setPageSelectedView(int position) {

        // Without a bean the indices keep their previous values (initially -1) and tab visibility
        // stays as in the layout.
        if (mWordsBean == null) return;

        // All three lists present: options at 2, split at 3, spelling at 4, write at 5.
        if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())
                && StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())
                && StringUtil.isListNotEmpty(mWordsBean.getOptionsList())
        ) {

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

            return;
        }

        // Only the syllable split is present: split at 2, write at 3.
        if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())
                && !StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())
                && !StringUtil.isListNotEmpty(mWordsBean.getOptionsList())
        ) {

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

            return;
        }

        // Options and phonics are present without a syllable split: options at 2, spelling at 3,
        // write at 4.
        if (!StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())
                && StringUtil.isListNotEmpty(mWordsBean.getOptionsList())
                && StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())
        ) {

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

            return;
        }

        // No optional lists: only study, read and write exist, so the sixth tab is highlighted at
        // position 2.
        if (!StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())
                && !StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())
                && !StringUtil.isListNotEmpty(mWordsBean.getOptionsList())
        ) {

            mThreeBtnIndex = -1;
            mBinding.wordDetailsThreeBtn.setVisibility(View.GONE);
            mFourBtnIndex = -1;
            mBinding.wordDetailsFourBtn.setVisibility(View.GONE);
            mFiveBtnIndex = -1;
            mBinding.wordDetailsFiveBtn.setVisibility(View.GONE);

            mBinding.wordDetailsOneBtn.getShapeDrawableBuilder().setSolidColor(position == 0 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsTwoBtn.getShapeDrawableBuilder().setSolidColor(position == 1 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            mBinding.wordDetailsSixBtn.getShapeDrawableBuilder().setSolidColor(position == 2 ? Color.parseColor("#D3E3E2") : Color.parseColor("#FFFFFF")).intoBackground();
            return;
        }

        // Only options are present: options at 2, write at 3.
        if (!StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())
                && !StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())
                && StringUtil.isListNotEmpty(mWordsBean.getOptionsList())
        ) {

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
            return;
        }

        // Syllable split and options are present: options at 2, split at 3, write at 4.
        if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())
                && !StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())
                && StringUtil.isListNotEmpty(mWordsBean.getOptionsList())
        ) {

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
            return;
        }

        // Only phonics is present: spelling at 2, write at 3.
        if (!StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())
                && StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())
                && !StringUtil.isListNotEmpty(mWordsBean.getOptionsList())
        ) {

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
            return;
        }

        // Syllable split and phonics are present without options: split at 2, spelling at 3, write
        // at 4; as the last remaining case it needs no return.
        if (StringUtil.isListNotEmpty(mWordsBean.getEn_syllable_letterSplitDataList())
                && StringUtil.isListNotEmpty(mWordsBean.getPhonics_letterSplitDataList())
                && !StringUtil.isListNotEmpty(mWordsBean.getOptionsList())
        ) {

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
     * 收藏
     */
    private void setWordsCollect() {
        // Sends the word's id and text; the same request is used both to collect and to uncollect.
        WordCollectApi api = new WordCollectApi();
        api.setId(mWordsBean.getId());
        api.setWords(mWordsBean.getWords());
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<WordsBean>>((AppActivity) mContext) {
            @Override
            public void onStart(Call call) {
                ((AppActivity) mContext).showDialog();
            }

            @Override
            public void onSucceed(HttpData<WordsBean> result) {
                // The event code comes from the status before the toggle: 5 when the word was
                // collected and 4 when it was not; it must be computed before the next line flips
                // the status.
                EventBus.getDefault().post(new WordEvent(mWordsBean.getId(), mWordsBean.getWords_collect_status() == 1 ? 5 : 4));
                // Toggles the status: 1 becomes 0, and any other value becomes 1.
                mWordsBean.setWords_collect_status(mWordsBean.getWords_collect_status() == 1 ? 0 : 1);
                setBottomStatus(mWordsBean);
                ((AppActivity) mContext).hideDialog();
            }

            @Override
            public void onFail(Exception e) {
                // The local bean is left unchanged on failure, so the bar keeps showing the
                // previous state; only the loading dialog is closed.
                super.onFail(e);
                ((AppActivity) mContext).hideDialog();
            }
        });

    }

    /**
     * 单词掌握
     */
    private void setWordsAddStudy(int type) {
        // type is the new status, 0, 1 or 2, chosen by the status button that was pressed.
        WordAddStudyApi api = new WordAddStudyApi();
        api.setId(mWordsBean.getId());
        api.setStatus(type);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<WordsBean>>((AppActivity) mContext) {
            @Override
            public void onStart(Call call) {
                ((AppActivity) mContext).showDialog();
            }

            @Override
            public void onSucceed(HttpData<WordsBean> result) {
                // Listeners receive the new status itself as the event code, unlike collect, which
                // uses 4 and 5.
                EventBus.getDefault().post(new WordEvent(mWordsBean.getId(), type));
                // The bean is updated only after the server accepts the change, then the bottom
                // bar is repainted to match.
                mWordsBean.setWords_study_log_status(type);
                setBottomStatus(mWordsBean);
                ((AppActivity) mContext).hideDialog();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ((AppActivity) mContext).hideDialog();
            }
        });

    }

    @Override
    public void onDestroy() {
        // Also runs when the dialog is dismissed by the system, so the close listener hears every
        // destruction.
        super.onDestroy();
        if (popClickListener != null) {
            popClickListener.onWordClose();
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and passing null stops the
     * notification.
     */
    public void setWordCloseClickListener(WordCloseClickListener popClickListener) {
        this.popClickListener = popClickListener;
    }

    /**
     * Callback for the host to learn that the dialog has been destroyed.
     */
    public interface WordCloseClickListener {
        void onWordClose();
    }
}
