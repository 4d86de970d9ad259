/*
 * Carries one related sentence with its mean and two voice strings, held as plain Serializable
 * state with accessors and no validation.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from these fields, and renaming or adding a
 * field breaks reading of earlier serialized copies.
 */
public class WordsSentencesBean implements Serializable {
    /**
     * All four fields are null until set, and any one may be set without the others, so a reader
     * must handle a sentence with no voice string or no mean.
     */
    private String wordRelatedSentences;
    private String wordRelatedSentencesMean;
    private String wordRelatedSentencesVoiceEn;
    private String wordRelatedSentencesVoiceUs;

    public String getWordRelatedSentences() {
        return wordRelatedSentences;
    }

    public void setWordRelatedSentences(String wordRelatedSentences) {
        this.wordRelatedSentences = wordRelatedSentences;
    }

    public String getWordRelatedSentencesMean() {
        return wordRelatedSentencesMean;
    }

    public void setWordRelatedSentencesMean(String wordRelatedSentencesMean) {
        this.wordRelatedSentencesMean = wordRelatedSentencesMean;
    }

    public String getWordRelatedSentencesVoiceUs() {
        return wordRelatedSentencesVoiceUs;
    }

    public void setWordRelatedSentencesVoiceUs(String wordRelatedSentencesVoiceUs) {
        this.wordRelatedSentencesVoiceUs = wordRelatedSentencesVoiceUs;
    }

    public String getWordRelatedSentencesVoiceEn() {
        return wordRelatedSentencesVoiceEn;
    }

    public void setWordRelatedSentencesVoiceEn(String wordRelatedSentencesVoiceEn) {
        this.wordRelatedSentencesVoiceEn = wordRelatedSentencesVoiceEn;
    }
}
