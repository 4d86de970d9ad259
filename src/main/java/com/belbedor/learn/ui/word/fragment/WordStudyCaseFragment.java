/*
 * Shows one example sentence for a word, with every whole-word, case-insensitive occurrence of
 * that word colored green and the sentence's translation below it. newInstance packs the sentence
 * bean and the word into the argument bundle. initView unpacks them and calls setDataView, which
 * gets the ranges to color from findWordPositions.
 */
package com.belbedor.learn.ui.word.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databinding.WordStudyCaseFragmentBinding;
import com.belbedor.learn.ui.word.bean.WordsSentencesBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordStudyCaseFragment extends BaseViewBindFragment<AppActivity, WordStudyCaseFragmentBinding> {

    private WordStudyCaseFragmentBinding mBinding;
    private WordsSentencesBean mWordsSentencesBean;
    private String mWordName;

    /**
     * Stores the bean under "data" and the word under "wordName"; initView reads the same keys, so
     * both places must change together.
     */
    public static WordStudyCaseFragment newInstance(WordsSentencesBean data,String wordName) {
        WordStudyCaseFragment studyCaseFragment = new WordStudyCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putString("wordName", wordName);
        studyCaseFragment.setArguments(bundle);
        return studyCaseFragment;
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mWordsSentencesBean = (WordsSentencesBean) getArguments().getSerializable("data");
        mWordName = getArguments().getString("wordName");
        setDataView();
    }

    /**
     * Does nothing when no bean was passed, so both text views keep their layout defaults.
     */
    private void setDataView() {
        if(mWordsSentencesBean == null){
            return;
        }
        // Offsets come from a lowercased copy of the sentence but are applied to the original
        // text, so they line up only while lowercasing keeps every character at the same index.
        List<int[]> wordIndexList = findWordPositions(mWordsSentencesBean.getWordRelatedSentences(),mWordName);
        SpannableStringBuilder builder = new SpannableStringBuilder(mWordsSentencesBean.getWordRelatedSentences());
        for (int[] position : wordIndexList) {
            // Each match gets its own span object, because setting one span instance again on a
            // Spannable moves it rather than adding a second range.
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#46D394"));
            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text later inserted at either
            // edge of the range.
            builder.setSpan(greenSpan, position[0], position[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.wordCaseEnTv.setText(builder);
        mBinding.wordCaseChTv.setText(mWordsSentencesBean.getWordRelatedSentencesMean());
    }

    /**
     * 查找英文短句包含的单词位置
     * @param str 英文短句
     * @param word 单词
     * @return 单词位置
     */
    private List<int[]> findWordPositions(String str, String word) {
        List<int[]> wordPositions = new ArrayList<>();
        // Quoting makes any regex characters in the word match literally, and \b on both sides
        // stops matches inside longer words: for "an" in "An ant and an owl", only [0,2] and
        // [11,13] match.
        Pattern pattern = Pattern.compile("\\b" + Pattern.quote(word.toLowerCase()) + "\\b");
        Matcher matcher = pattern.matcher(str.toLowerCase());

        // find() resumes after the previous match, so ranges never overlap; each pair is start
        // inclusive and end exclusive, the form setSpan expects.
        while (matcher.find()) {
            wordPositions.add(new int[]{matcher.start(), matcher.end()});
        }

        return wordPositions;
    }

    @Override
    protected void initData() {

    }

}
