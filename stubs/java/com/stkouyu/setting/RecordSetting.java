// Stand-in for the speech evaluation SDK's settings of one evaluation (com.stkouyu.setting.RecordSetting).
package com.stkouyu.setting;

public class RecordSetting {
    private String refText, recordFilePath, recordName, audioType;

    /** "word.eval" or "sent.eval"; the stand-in scores both word by word. */
    public void setCoreType(String coreType) {
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public String getRefText() {
        return refText;
    }

    /** Directory of the audio file. */
    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getAudioType() {
        return audioType;
    }
}
