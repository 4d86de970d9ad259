/*
 * Implements Serializable so a whole sentence can travel in an Intent, which UiManager's putExtra
 * supports. read_user_num is kept as text, not as a number, so showing it needs no formatting.
 */
package com.belbedor.learn.databean;

import java.io.Serializable;

/**
 * One daily sentence: the card image, the English sentence with its Chinese, the book it comes from, the
 * demonstration audio and how many users have read it aloud.
 */
public class DaySentenceBean implements Serializable {
    private int id;
    private String image;
    private String en_sentence;
    private String zh;
    private String book_name;
    private String mp3;
    private String read_user_num;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getEn_sentence() {
        return en_sentence;
    }

    public String getZh() {
        return zh;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getMp3() {
        return mp3;
    }

    public String getRead_user_num() {
        return read_user_num;
    }
}
