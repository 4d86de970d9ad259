/*
 * Holds one translation result: src and dst text, srcTTS and dstTTS values, and a dict string. All
 * five are set once in the constructor and read only through getters, as no setters exist.
 */
package com.belbedor.learn.databean;

public class TranslationResult {
    private String src;
    private String dst;
    private String srcTTS;
    private String dstTTS;
    private String dict;

    public TranslationResult(String src, String dst, String srcTTS, String dstTTS, String dict) {
        this.src = src;
        this.dst = dst;
        this.srcTTS = srcTTS;
        this.dstTTS = dstTTS;
        this.dict = dict;
    }

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }

    public String getSrcTTS() {
        return srcTTS;
    }

    public String getDstTTS() {
        return dstTTS;
    }

    public String getDict() {
        return dict;
    }
}
