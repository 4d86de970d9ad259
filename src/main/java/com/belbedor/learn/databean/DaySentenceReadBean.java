/*
 * Serializable pair of strings, an mp3 address and a value named second, which
 * DaySentenceDetailsBean carries as the user's reading result.
 */
package com.belbedor.learn.databean;

import java.io.Serializable;

public class DaySentenceReadBean implements Serializable {

    private String read_mp3;
    private String second;

    public String getRead_mp3() {
        return read_mp3;
    }

    public void setRead_mp3(String read_mp3) {
        this.read_mp3 = read_mp3;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
