/*
 * Shows the answer slots of the word-split exercise. A slot holding a chosen word shows that word
 * and hides the underline; an empty slot shows only the underline. It follows the same pattern as
 * WordSpellingWordAdapter but reads getSplitSelectWord and leaves the background and padding
 * alone.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.bean.WordSplitBean;
import com.belbedor.learn.utils.MMKVUtils;

import java.util.List;

public class WordSplitWordAdapter extends BaseQuickAdapter<WordSplitBean, BaseViewHolder> {

    private Context mContext;
    private List<WordSplitBean> mList;
    private boolean mSplitItem;

    public WordSplitWordAdapter(Context mContext, List<WordSplitBean> mList) {
        super(R.layout.word_split_word_item, mList);
        this.mContext = mContext;
        this.mList = mList;
        // Read once from MMKV under the "wordSplit" key when the adapter is built, so later
        // changes to that key are not seen by this instance.
        this.mSplitItem = MMKVUtils.INSTANCE.getBoolean("wordSplit");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordSplitBean wordSplitBean) {
        if (wordSplitBean.getSplitSelectWord() != null && !wordSplitBean.getSplitSelectWord() . isEmpty()) {
            baseViewHolder.setText(R.id.word_split_word_tv, wordSplitBean.getSplitSelectWord());
            baseViewHolder.setVisible(R.id.word_split_word_tv, true);
            baseViewHolder.setVisible(R.id.word_split_word_line, false);
        } else {
            // The letters are set even though the text stays invisible. Because setVisible only
            // makes the text invisible, it still sizes the slot to the letters.
            baseViewHolder.setText(R.id.word_split_word_tv, wordSplitBean.getWordsLetter());
            baseViewHolder.setVisible(R.id.word_split_word_tv, false);
            baseViewHolder.setVisible(R.id.word_split_word_line, true);
        }
    }
}
