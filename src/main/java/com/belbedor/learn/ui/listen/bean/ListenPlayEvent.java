package com.belbedor.learn.ui.listen.bean;

/**
 * Carries a subtitle id and, optionally, the state of the typed input for that subtitle: the
 * letters entered, whether the input is finished and whether it is fully correct. It is a plain
 * holder with no Parcel support and no logic of its own.
 */
public class ListenPlayEvent {
    //字幕ID
    private int id;
    //正确输入的字母
    private String inputData;
    //输入是否全部录入
    private boolean isInputOver;
    //输入是否全部正确
    private boolean isCorrect;

    /**
     * Id-only form: inputData stays null and both flags stay false.
     */
    public ListenPlayEvent(int id) {
        this.id = id;
    }

    /**
     * Full form, which sets the id, the entered letters and both input flags at once.
     */
    public ListenPlayEvent(int id,String inputData, boolean isInputOver, boolean isCorrect) {
        this.id = id;
        this.inputData = inputData;
        this.isInputOver = isInputOver;
        this.isCorrect = isCorrect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInputData() {
        return inputData;
    }

    public void setInputData(String inputData) {
        this.inputData = inputData;
    }

    public boolean isInputOver() {
        return isInputOver;
    }

    public void setInputOver(boolean inputOver) {
        isInputOver = inputOver;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }
}
