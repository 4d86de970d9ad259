/*
 * Holds one token of a subtitle for a typing exercise: the original word or punctuation, what the
 * user typed, and whether it was submitted and correct. It can be passed through an Android
 * Parcel. The public constructor sets only the id, the original text and the punctuation flag. The
 * input, submit and correct fields start as null, false and false and are filled by setters as the
 * user works. Parcel reading and writing follow the same order, with the three booleans stored as
 * one byte each.
 */
package com.belbedor.learn.ui.listen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenTextInputWordBean implements Parcelable {
    //字幕ID
    private  int  id;
    //原始单词(横线和空格都要处理成单独的数据)
    private String  originalWord;
    //输入可以是全部
    private String  inputWord;
    //是否标点符号
    private boolean  isPunctuation;
    //点击提交
    private boolean  isSubmit;
    //输入结果格式
    private boolean  isCorrect;

    /**
     * Leaves inputWord null and isSubmit and isCorrect false until their setters are called.
     */
    public ListenTextInputWordBean(int id, String originalWord, boolean isPunctuation) {
        this.id = id;
        this.originalWord = originalWord;
        this.isPunctuation = isPunctuation;
    }

    /**
     * Reads in the order writeToParcel writes: the id, the two strings, then the punctuation,
     * submit and correct bytes. Any nonzero byte reads as true.
     */
    protected ListenTextInputWordBean(Parcel in) {
        id = in.readInt();
        originalWord = in.readString();
        inputWord = in.readString();
        isPunctuation = in.readByte() != 0;
        isSubmit = in.readByte() != 0;
        isCorrect = in.readByte() != 0;
    }

    /**
     * Rebuilds tokens from a Parcel. A null inputWord is written and read back as null, so an
     * untyped token stays untyped after a round trip.
     */
    public static final Creator<ListenTextInputWordBean> CREATOR = new Creator<ListenTextInputWordBean>() {
        @Override
        public ListenTextInputWordBean createFromParcel(Parcel in) {
            return new ListenTextInputWordBean(in);
        }

        @Override
        public ListenTextInputWordBean[] newArray(int size) {
            return new ListenTextInputWordBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginalWord() {
        return originalWord;
    }

    public void setOriginalWord(String originalWord) {
        this.originalWord = originalWord;
    }

    public String getInputWord() {
        return inputWord;
    }

    public void setInputWord(String inputWord) {
        this.inputWord = inputWord;
    }

    public boolean isPunctuation() {
        return isPunctuation;
    }

    public void setPunctuation(boolean punctuation) {
        isPunctuation = punctuation;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any added field must go at the same place here and in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(originalWord);
        dest.writeString(inputWord);
        dest.writeByte((byte) (isPunctuation ? 1 : 0));
        dest.writeByte((byte) (isSubmit ? 1 : 0));
        dest.writeByte((byte) (isCorrect ? 1 : 0));
    }
}
