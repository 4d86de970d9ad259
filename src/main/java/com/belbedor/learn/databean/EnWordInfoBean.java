/*
 * Gson model for one English word record: an id, the word, its Chinese gloss as text and as a JSON
 * string, US and UK audio addresses, and two integer time stamps.
 */
package com.belbedor.learn.databean;

import com.google.gson.annotations.SerializedName;

public class EnWordInfoBean {

    @SerializedName("id")
    private int id;
    @SerializedName("en_words")
    private String enWords;     // 单词
    @SerializedName("zh")
    private String zh;             // 释义
    /**
     * zhJson is kept as a raw string, and nothing in this class parses it.
     */
    @SerializedName("zh_json")
    private String zhJson;   // 释义json
    @SerializedName("usa_mp3")
    private String usaMp3;     // 美式读音
    @SerializedName("uk_mp3")
    private String ukMp3;       // 英式读音
    /**
     * createtime and updatetime are held as int, so the JSON values have to be whole numbers
     * within int range.
     */
    @SerializedName("createtime")
    private int createtime;
    @SerializedName("updatetime")
    private int updatetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnWords() {
        return enWords;
    }

    public void setEnWords(String enWords) {
        this.enWords = enWords;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getZhJson() {
        return zhJson;
    }

    public void setZhJson(String zhJson) {
        this.zhJson = zhJson;
    }

    public String getUsaMp3() {
        return usaMp3;
    }

    public void setUsaMp3(String usaMp3) {
        this.usaMp3 = usaMp3;
    }

    public String getUkMp3() {
        return ukMp3;
    }

    public void setUkMp3(String ukMp3) {
        this.ukMp3 = ukMp3;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }
}
