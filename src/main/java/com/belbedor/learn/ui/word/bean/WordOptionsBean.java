/*
 * Serializable answer option with a display name, a correctness flag, letter and English letter
 * text, voice fields for several languages and a list of Chinese meanings. There are only plain
 * getters and setters, so nothing checks that just one option in a set has rightFlg true.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;
import java.util.List;

public class WordOptionsBean implements Serializable {

    private String name;

    /**
     * Defaults to false, so an option counts as wrong until it is marked right.
     */
    private boolean rightFlg;

    private String letter;

    private String letterEn;

    private String voice;

    /**
     * Stored as the given list reference; changes made through that list show here too.
     */
    private List<String> chinese;

    private String voiceEn;

    private String chineseVoice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getLetterEn() {
        return letterEn;
    }

    public void setLetterEn(String letterEn) {
        this.letterEn = letterEn;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceEn() {
        return voiceEn;
    }

    public void setVoiceEn(String voiceEn) {
        this.voiceEn = voiceEn;
    }

    public String getChineseVoice() {
        return chineseVoice;
    }

    public void setChineseVoice(String chineseVoice) {
        this.chineseVoice = chineseVoice;
    }

    public boolean isRightFlg() {
        return rightFlg;
    }

    public void setRightFlg(boolean rightFlg) {
        this.rightFlg = rightFlg;
    }

    public List<String> getChinese() {
        return chinese;
    }

    public void setChinese(List<String> chinese) {
        this.chinese = chinese;
    }


}
