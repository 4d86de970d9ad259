/*
 * Serializable state for one piece of a word in a split exercise. It holds the letters, the letter
 * voice and symbol forms, a colour string, the highest letter index, and which word and index are
 * selected with a selected flag. It has letter and symbol fields like WordLetterSplitBean but
 * tracks split selection instead of spelling selection, and it has no index lists. All accessors
 * store or return values unchanged.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;

public class WordSplitBean  implements Serializable{

    private String wordsLetter;

    private String letterVoice;

    private String letterSymbol;

    private String wordsSymbolColor;

    /**
     * Stored as a single int; starts at 0 and is not checked against the letters.
     */
    private int maxLetterIndex;

    private String splitSelectWord;

    /**
     * Starts at 0, which is also a valid index, so use splitSelect to tell whether a selection was
     * made.
     */
    private int splitSelectIndex;

    /**
     * Starts false and changes only through setSplitSelect.
     */
    private boolean splitSelect;
    private String letterSymbolShow;
    private String letterSymbolFile;

    public String getWordsLetter() {
        return wordsLetter;
    }

    public void setWordsLetter(String wordsLetter) {
        this.wordsLetter = wordsLetter;
    }

    public String getLetterVoice() {
        return letterVoice;
    }

    public void setLetterVoice(String letterVoice) {
        this.letterVoice = letterVoice;
    }

    public String getLetterSymbol() {
        return letterSymbol;
    }

    public void setLetterSymbol(String letterSymbol) {
        this.letterSymbol = letterSymbol;
    }

    public String getWordsSymbolColor() {
        return wordsSymbolColor;
    }

    public void setWordsSymbolColor(String wordsSymbolColor) {
        this.wordsSymbolColor = wordsSymbolColor;
    }

    public String getSplitSelectWord() {
        return splitSelectWord;
    }

    public void setSplitSelectWord(String splitSelectWord) {
        this.splitSelectWord = splitSelectWord;
    }

    public int getSplitSelectIndex() {
        return splitSelectIndex;
    }

    public void setSplitSelectIndex(int splitSelectIndex) {
        this.splitSelectIndex = splitSelectIndex;
    }

    public boolean isSplitSelect() {
        return splitSelect;
    }

    public void setSplitSelect(boolean splitSelect) {
        this.splitSelect = splitSelect;
    }

    public String getLetterSymbolShow() {
        return letterSymbolShow;
    }

    public void setLetterSymbolShow(String letterSymbolShow) {
        this.letterSymbolShow = letterSymbolShow;
    }

    public String getLetterSymbolFile() {
        return letterSymbolFile;
    }

    public void setLetterSymbolFile(String letterSymbolFile) {
        this.letterSymbolFile = letterSymbolFile;
    }

    public int getMaxLetterIndex() {
        return maxLetterIndex;
    }

    public void setMaxLetterIndex(int maxLetterIndex) {
        this.maxLetterIndex = maxLetterIndex;
    }
}
