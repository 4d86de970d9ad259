/*
 * Mutable holder that pairs a list of WordsBean with a position, plus an optional jump type, page
 * number and more flag; every field has a plain getter and setter and nothing is validated.
 */
package com.belbedor.learn.databean;

import com.belbedor.learn.ui.word.bean.WordsBean;

import java.util.List;

public class EventWordStickyBean {
    private int position;
    private int jumpType;
    private int page;
    private List<WordsBean> mWords;
    private boolean isMore;

    /**
     * Leaves jumpType and page at 0 and isMore false; the list reference is kept as given, not
     * copied.
     */
    public EventWordStickyBean(int position, List<WordsBean> words) {
        this.position = position;
        mWords = words;
    }
    /**
     * The argument order is jumpType, page, position, isMore, then the list, which is not the
     * order the fields are declared in.
     */
    public EventWordStickyBean(int jumpType, int page, int position, boolean isMore,List<WordsBean> words) {
        this.position = position;
        this.jumpType = jumpType;
        this.page = page;
        this.isMore = isMore;
        mWords = words;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<WordsBean> getWords() {
        return mWords;
    }

    public void setWords(List<WordsBean> words) {
        mWords = words;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
