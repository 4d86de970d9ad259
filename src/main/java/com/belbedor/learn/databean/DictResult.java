/*
 * Value holder filled in one constructor call. Its fields are public, so getters and direct field
 * access give the same values, and meanings is the very list passed in.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * 单词查询结果的数据实体类
 */
public class DictResult {
    public String word;
    public String phoneticUK;
    public String phoneticUS;
    public List<String> meanings;

    public DictResult(String word, String phoneticUK, String phoneticUS, List<String> meanings) {
        this.word = word;
        this.phoneticUK = phoneticUK;
        this.phoneticUS = phoneticUS;
        this.meanings = meanings;
    }

    public String getWord() {
        return word;
    }

    public String getPhoneticUK() {
        return phoneticUK;
    }

    public String getPhoneticUS() {
        return phoneticUS;
    }

    public List<String> getMeanings() {
        return meanings;
    }
}
