/*
 * Keeps a word list in a ViewModel; setWordsData stores the caller's list reference as is, and
 * getWordsData returns null before any set.
 */
package com.belbedor.learn.databean.utils;

import androidx.lifecycle.ViewModel;

import com.belbedor.learn.ui.word.bean.WordsBean;

import java.util.List;

public class WordsDataViewModel extends ViewModel {
    private List<WordsBean> list;

    public List<WordsBean> getWordsData() {
        return list;
    }

    public void setWordsData(List<WordsBean> list) {
        this.list = list;
    }
}
