/*
 * Holds one subtitle line: its English and Chinese text, time marks, chapter id, study, master and
 * collect flags, recording address and evaluation scores. It can be passed through an Android
 * Parcel, and ListenChapterBean parcels lists of it through CREATOR. The Parcel constructor and
 * writeToParcel handle the same fields in the same order, so the two must change together. The
 * word evaluation list is left out of the parcel, so it is null in rebuilt copies.
 */
package com.belbedor.learn.ui.listen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;

import java.util.List;

public class ListenSubtitlesBean implements Parcelable {
    private int id;
    private String text;
    /**
     * end_time is declared, read and written before start_time. What matters is keeping that order
     * on both sides, since swapping only one side would exchange the two values.
     */
    private String end_time;
    private String start_time;
    private String zh_text;
    /**
     * A string here, while ListenChapterCollectBean keeps its chapter id as an int.
     */
    private String book_chapter_id;
    private int is_study;
    private int is_master;
    /**
     * Like is_study and is_master, an int passed through unchanged with no check on its value.
     */
    private int is_collect;
    private String radioUrl;
    private int score;
    private int fluency;
    private int accuracy;
    private int completion;
    //是否是有输入操作的题目
    private boolean isInputCorrect;
    //单词评估
    private  List<WordEvaluatingBean.WordPhonemesBean> evaluateWord;

    /**
     * Reads the fields in the order writeToParcel writes them. evaluateWord is not read and stays
     * null.
     */
    protected ListenSubtitlesBean(Parcel in) {
        id = in.readInt();
        text = in.readString();
        end_time = in.readString();
        start_time = in.readString();
        zh_text = in.readString();
        book_chapter_id = in.readString();
        is_study = in.readInt();
        is_master = in.readInt();
        is_collect = in.readInt();
        radioUrl = in.readString();
        score = in.readInt();
        fluency = in.readInt();
        accuracy = in.readInt();
        completion = in.readInt();
        // One byte per boolean: a nonzero byte reads as true, and the writer writes only 1 or 0.
        isInputCorrect = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getZh_text() {
        return zh_text;
    }

    public void setZh_text(String zh_text) {
        this.zh_text = zh_text;
    }

    public String getBook_chapter_id() {
        return book_chapter_id;
    }

    public void setBook_chapter_id(String book_chapter_id) {
        this.book_chapter_id = book_chapter_id;
    }

    public int getIs_study() {
        return is_study;
    }

    public void setIs_study(int is_study) {
        this.is_study = is_study;
    }

    public int getIs_master() {
        return is_master;
    }

    public void setIs_master(int is_master) {
        this.is_master = is_master;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getRadioUrl() {
        return radioUrl;
    }

    public void setRadioUrl(String radioUrl) {
        this.radioUrl = radioUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public boolean isInputCorrect() {
        return isInputCorrect;
    }

    public void setInputCorrect(boolean inputCorrect) {
        isInputCorrect = inputCorrect;
    }

    /**
     * Null after a Parcel round trip unless set again, because the list is not parceled.
     */
    public List<WordEvaluatingBean.WordPhonemesBean> getEvaluateWord() {
        return evaluateWord;
    }

    public void setEvaluateWord(List<WordEvaluatingBean.WordPhonemesBean> evaluateWord) {
        this.evaluateWord = evaluateWord;
    }

    /**
     * ListenChapterBean also uses this to read its subtitle list, so any change to this class's
     * parcel layout also changes how chapters are read.
     */
    public static final Creator<ListenSubtitlesBean> CREATOR = new Creator<ListenSubtitlesBean>() {
        @Override
        public ListenSubtitlesBean createFromParcel(Parcel in) {
            return new ListenSubtitlesBean(in);
        }

        @Override
        public ListenSubtitlesBean[] newArray(int size) {
            return new ListenSubtitlesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor reads by. Any new field must go at the
        // same place in both.
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeString(end_time);
        dest.writeString(start_time);
        dest.writeString(zh_text);
        dest.writeString(book_chapter_id);
        dest.writeInt(is_study);
        dest.writeInt(is_master);
        dest.writeInt(is_collect);
        dest.writeString(radioUrl);
        dest.writeInt(score);
        dest.writeInt(fluency);
        dest.writeInt(accuracy);
        dest.writeInt(completion);
        dest.writeByte((byte) (isInputCorrect ? 1 : 0));
    }
}
