/*
 * Holds one collected sentence of a chapter: its English and Chinese text, start and end marks,
 * progress, study flags and evaluation scores. It can be passed through an Android Parcel. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: ids,
 * progress and texts first, then the flags, the addresses, the four scores, and finally the input
 * flag as one byte. The word evaluation list is not written, so it is null in any copy rebuilt
 * from a Parcel, and a receiver that needs it has to set it again.
 */
package com.belbedor.learn.ui.listen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;

import java.util.List;

public class ListenChapterCollectBean implements Parcelable {
    private int id;
    private long book_id;
    private int player_progress;
    private String en_sentence;
    private String zh_sentence;
    /**
     * The start and end marks are kept as strings exactly as they were set. This class does not
     * parse them.
     */
    private String start_second;
    private String end_second;
    private int book_chapter_id;
    private int vtt_id;
    /**
     * The study and master flags are ints passed through unchanged. This class does not limit them
     * to 0 or 1.
     */
    private int is_study;
    private int is_master;
    private String m3u8_url;
    private String chapter_name;
    private String radioUrl;
    /**
     * The four scores are plain ints with no range check here.
     */
    private int score;
    private int fluency;
    private int accuracy;
    private int completion;
    //是否是有输入操作的题目
    private boolean isInputCorrect;
    //单词评估
    private  List<WordEvaluatingBean.WordPhonemesBean> evaluateWord;

    /**
     * Reads in write order. A mismatch in order or type between this constructor and writeToParcel
     * shifts every later field. evaluateWord is not read and stays null.
     */
    protected ListenChapterCollectBean(Parcel in) {
        id = in.readInt();
        book_id = in.readLong();
        player_progress = in.readInt();
        en_sentence = in.readString();
        zh_sentence = in.readString();
        start_second = in.readString();
        end_second = in.readString();
        book_chapter_id = in.readInt();
        vtt_id = in.readInt();
        is_study = in.readInt();
        is_master = in.readInt();
        m3u8_url = in.readString();
        chapter_name = in.readString();
        radioUrl = in.readString();
        score = in.readInt();
        fluency = in.readInt();
        accuracy = in.readInt();
        completion = in.readInt();
        // A boolean travels as one byte. Any nonzero byte reads as true, and writeToParcel writes
        // only 1 or 0.
        isInputCorrect = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBook_id() {
        return book_id;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public int getPlayer_progress() {
        return player_progress;
    }

    public void setPlayer_progress(int player_progress) {
        this.player_progress = player_progress;
    }

    public String getEn_sentence() {
        return en_sentence;
    }

    public void setEn_sentence(String en_sentence) {
        this.en_sentence = en_sentence;
    }

    public String getZh_sentence() {
        return zh_sentence;
    }

    public void setZh_sentence(String zh_sentence) {
        this.zh_sentence = zh_sentence;
    }

    public String getStart_second() {
        return start_second;
    }

    public void setStart_second(String start_second) {
        this.start_second = start_second;
    }

    public String getEnd_second() {
        return end_second;
    }

    public void setEnd_second(String end_second) {
        this.end_second = end_second;
    }

    public int getBook_chapter_id() {
        return book_chapter_id;
    }

    public void setBook_chapter_id(int book_chapter_id) {
        this.book_chapter_id = book_chapter_id;
    }

    public int getVtt_id() {
        return vtt_id;
    }

    public void setVtt_id(int vtt_id) {
        this.vtt_id = vtt_id;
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

    public String getM3u8_url() {
        return m3u8_url;
    }

    public void setM3u8_url(String m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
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
     * Not part of the parcel, so this returns null after a Parcel round trip unless the list is
     * set again.
     */
    public List<WordEvaluatingBean.WordPhonemesBean> getEvaluateWord() {
        return evaluateWord;
    }

    public void setEvaluateWord(List<WordEvaluatingBean.WordPhonemesBean> evaluateWord) {
        this.evaluateWord = evaluateWord;
    }

    /**
     * Rebuilds beans from a Parcel, and newArray supplies typed arrays of them.
     */
    public static final Creator<ListenChapterCollectBean> CREATOR = new Creator<ListenChapterCollectBean>() {
        @Override
        public ListenChapterCollectBean createFromParcel(Parcel in) {
            return new ListenChapterCollectBean(in);
        }

        @Override
        public ListenChapterCollectBean[] newArray(int size) {
            return new ListenChapterCollectBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the constructor reads by. A new field must go at the same
        // place on both sides.
        dest.writeInt(id);
        dest.writeLong(book_id);
        dest.writeInt(player_progress);
        dest.writeString(en_sentence);
        dest.writeString(zh_sentence);
        dest.writeString(start_second);
        dest.writeString(end_second);
        dest.writeInt(book_chapter_id);
        dest.writeInt(vtt_id);
        dest.writeInt(is_study);
        dest.writeInt(is_master);
        dest.writeString(m3u8_url);
        dest.writeString(chapter_name);
        dest.writeString(radioUrl);
        dest.writeInt(score);
        dest.writeInt(fluency);
        dest.writeInt(accuracy);
        dest.writeInt(completion);
        dest.writeByte((byte) (isInputCorrect ? 1 : 0));
    }
}
