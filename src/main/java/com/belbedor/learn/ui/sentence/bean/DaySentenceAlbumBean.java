/*
 * Holds one reading of a daily sentence as it arrives in the readers list. The only fields with
 * setters are is_star and star_num, so the like state can be changed in place; second is kept as a
 * string, not a number.
 */
package com.belbedor.learn.ui.sentence.bean;

import java.io.Serializable;

/**
 * One user's reading of a daily sentence: who read it, the recording and its length in seconds, and its likes
 * (is_star 1 when the current user has liked it).
 */
public class DaySentenceAlbumBean implements Serializable {
    private int id;
    private String nickname;
    private String user_avatar;
    private String read_mp3;
    private String second;
    private int is_star;
    private int star_num;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getRead_mp3() {
        return read_mp3;
    }

    public String getSecond() {
        return second;
    }

    public int getIs_star() {
        return is_star;
    }

    /**
     * The like flag and star_num are stored independently, so a caller changing one must keep the
     * other consistent itself.
     */
    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }
}
