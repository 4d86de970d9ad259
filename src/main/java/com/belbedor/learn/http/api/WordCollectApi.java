/*
 * Request for cat/wordsCollect, carrying the word's id and its text as the parameters new_words_id
 * and words.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Collects a word into the vocabulary notebook, or takes it out when it is collected already.
 */
public class WordCollectApi implements IRequestApi {

    private int new_words_id;
    private String words;

    /**
     * Chains like setWords; the id goes out under the name new_words_id.
     */
    public WordCollectApi setId(int id) {
        this.new_words_id = id;
        return this;
    }

    public WordCollectApi setWords(String words) {
        this.words = words;
        return this;
    }

    @Override
    public String getApi() {
        return "cat/wordsCollect";
    }
}
