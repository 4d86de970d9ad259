/*
 * Serializable data for one phonetic symbol. It holds the symbol text, a video with its cover, a
 * symbol file, a read symbol and a read count. Access is through plain getters and setters with no
 * checks, so any field can be null and readNum starts at 0.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;

public class WordIpaBean implements Serializable {

    private String symbol;
    private String video;
    private String symbolFile;
    private String videoCover;
    private String readSymbol;
    /**
     * Starts at 0 and is changed only by setReadNum.
     */
    private int readNum;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSymbolFile() {
        return symbolFile;
    }

    public void setSymbolFile(String symbolFile) {
        this.symbolFile = symbolFile;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getReadSymbol() {
        return readSymbol;
    }

    public void setReadSymbol(String readSymbol) {
        this.readSymbol = readSymbol;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }
}
