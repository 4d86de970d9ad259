/*
 * Serializable state for one piece of a split word. It holds letter forms (search, current, old),
 * symbol forms (raw, display, file), index lists, a colour string, spelling-selection state and
 * counters. WordsSearchListAdapter reads getLetterSymbol from each piece in order to build the
 * word's phonetic line. Every accessor stores or returns the value as given, and list getters
 * return the same reference that was set.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;
import java.util.List;

public class WordLetterSplitBean implements Serializable {

    /**
     * Letter text used for searching, kept apart from wordsLetter so the two can differ.
     */
    private String searchWordsLetter;
    private String wordsLetter;
    /**
     * Previous letter text, kept alongside wordsLetter so both forms stay available.
     */
    private String wordsLetterOld;
    /**
     * Concatenated across pieces into the slash-wrapped phonetic line of a search list row.
     */
    private String letterSymbol;
    private String letterSymbolShow;
    private String letterSymbolFile;
    /**
     * Both index lists stay null until set; callers must check before reading them.
     */
    private List<Integer> letterIndex;
    private List<Integer> spellingLetterIndex;
    private String spellingSelectWord;
    private String wordsSymbolColor;
    /**
     * Starts at -1 rather than 0, so an unset count can be told apart from a real zero.
     */
    private int spellingNum = -1;

    private boolean spellingSelect;
    /**
     * As a bean property this flag is named showDot, through isShowDot and setShowDot; it starts
     * false.
     */
    private boolean isShowDot = false;

    private int readNum;

    /**
     * Defaults to 0, the same value as a real first index, so an unset value cannot be detected
     * from this field alone.
     */
    private int letterListIndex;

    public String getSearchWordsLetter() {
        return searchWordsLetter;
    }

    public void setSearchWordsLetter(String searchWordsLetter) {
        this.searchWordsLetter = searchWordsLetter;
    }

    public String getWordsLetter() {
        return wordsLetter;
    }

    public void setWordsLetter(String wordsLetter) {
        this.wordsLetter = wordsLetter;
    }

    public String getWordsSymbolColor() {
        return wordsSymbolColor;
    }

    public void setWordsSymbolColor(String wordsSymbolColor) {
        this.wordsSymbolColor = wordsSymbolColor;
    }

    public String getLetterSymbol() {
        return letterSymbol;
    }

    public void setLetterSymbol(String letterSymbol) {
        this.letterSymbol = letterSymbol;
    }

    public String getLetterSymbolFile() {
        return letterSymbolFile;
    }

    public void setLetterSymbolFile(String letterSymbolFile) {
        this.letterSymbolFile = letterSymbolFile;
    }

    public String getLetterSymbolShow() {
        return letterSymbolShow;
    }

    public void setLetterSymbolShow(String letterSymbolShow) {
        this.letterSymbolShow = letterSymbolShow;
    }

    public String getSpellingSelectWord() {
        return spellingSelectWord;
    }

    public void setSpellingSelectWord(String spellingSelectWord) {
        this.spellingSelectWord = spellingSelectWord;
    }

    public boolean isSpellingSelect() {
        return spellingSelect;
    }

    public void setSpellingSelect(boolean spellingSelect) {
        this.spellingSelect = spellingSelect;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    /**
     * Returns -1 until setSpellingNum has been called.
     */
    public int getSpellingNum() {
        return spellingNum;
    }

    public void setSpellingNum(int spellingNum) {
        this.spellingNum = spellingNum;
    }

    public List<Integer> getLetterIndex() {
        return letterIndex;
    }

    public void setLetterIndex(List<Integer> letterIndex) {
        this.letterIndex = letterIndex;
    }

    public int getLetterListIndex() {
        return letterListIndex;
    }

    public void setLetterListIndex(int letterListIndex) {
        this.letterListIndex = letterListIndex;
    }

    public List<Integer> getSpellingLetterIndex() {
        return spellingLetterIndex;
    }

    public void setSpellingLetterIndex(List<Integer> spellingLetterIndex) {
        this.spellingLetterIndex = spellingLetterIndex;
    }

    public boolean isShowDot() {
        return isShowDot;
    }

    public void setShowDot(boolean showDot) {
        isShowDot = showDot;
    }

    public String getWordsLetterOld() {
        return wordsLetterOld;
    }

    public void setWordsLetterOld(String wordsLetterOld) {
        this.wordsLetterOld = wordsLetterOld;
    }
}
