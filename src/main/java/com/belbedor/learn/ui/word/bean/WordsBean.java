/*
 * Holds one word's record: its text, two sets of symbol, voice and translation strings, several
 * lists of split, IPA and sentence beans, and quiz options, plus boolean flags that have setters.
 * Every field is plain state behind getters and setters with no logic, so nothing keeps paired
 * fields consistent. It is Serializable with no declared serialVersionUID, so the JVM derives one
 * from the class shape. Adding, removing or retyping a field therefore makes older serialized
 * copies unreadable.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every non-null list it holds, so it succeeds only
 * when those lists and their element classes are serializable too.
 */
public class WordsBean implements Serializable {

    /**
     * Int fields read 0 until set, so 0 is what a reader gets for a word whose status was never
     * filled.
     */
    private int words_study_log_status;
    private String wordSymbolUs;
    private String wordSymbolEn;
    private String all_wordBookTranslate;
    private String wordBookTranslate;
    /**
     * Kept apart from id: the two are independent ints with their own accessors, and neither is
     * derived from the other.
     */
    private int new_words_id;
    private int id;
    /**
     * Stored as a String, not a number, so any ordering or arithmetic on it needs parsing by the
     * caller.
     */
    private String num;
    private String words;
    private int words_collect_status;
    private String wordVoiceUs;
    private String wordVoiceEn;
    private String phonetic;
    /**
     * Each list field is null until set, not empty, so callers must check for null before
     * iterating; the getters return the stored reference itself.
     */
    private List<WordSplitBean> syllable_letterSplitDataList;
    private List<WordSplitBean> en_syllable_letterSplitDataList;
    /**
     * Has the same element type as enIpaDataList, and the class never falls back from one to the
     * other when one is null.
     */
    private List<WordIpaBean> ipaDataList;
    private List<WordIpaBean> enIpaDataList;
    private List<WordLetterSplitBean> phonics_letterSplitDataList;
    private List<WordLetterSplitBean> us_phonics_letterSplitDataList;
    /**
     * Holds WordsSentencesBean items, each with a sentence string, its mean and two voice strings.
     */
    private List<WordsSentencesBean> li_ju;
    private List<WordOptionsBean> optionsList;

    /**
     * Both default to false. Their setters drop the is prefix (setEdit, setInputCorrect),
     * following the JavaBeans pattern for boolean properties, so property-based tools expose them
     * as edit and inputCorrect.
     */
    private boolean isEdit;
    private boolean isInputCorrect;
    /** Chosen for training. */
    private boolean checked;
    /** Card picture and chapter of a chapter word list; the local file of the user's recording of the word. */
    private String image;
    private String chapter_name;
    private String recordPath;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getWordSymbolUs() {
        return wordSymbolUs;
    }

    public void setWordSymbolUs(String wordSymbolUs) {
        this.wordSymbolUs = wordSymbolUs;
    }

    public String getWordSymbolEn() {
        return wordSymbolEn;
    }

    public void setWordSymbolEn(String wordSymbolEn) {
        this.wordSymbolEn = wordSymbolEn;
    }

    public int getNew_words_id() {
        return new_words_id;
    }

    public void setNew_words_id(int new_words_id) {
        this.new_words_id = new_words_id;
    }

    public String getAll_wordBookTranslate() {
        return all_wordBookTranslate;
    }

    public void setAll_wordBookTranslate(String all_wordBookTranslate) {
        this.all_wordBookTranslate = all_wordBookTranslate;
    }

    public String getWordVoiceUs() {
        return wordVoiceUs;
    }

    public void setWordVoiceUs(String wordVoiceUs) {
        this.wordVoiceUs = wordVoiceUs;
    }

    public String getWordVoiceEn() {
        return wordVoiceEn;
    }

    public void setWordVoiceEn(String wordVoiceEn) {
        this.wordVoiceEn = wordVoiceEn;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public String getWordBookTranslate() {
        return wordBookTranslate;
    }

    public void setWordBookTranslate(String wordBookTranslate) {
        this.wordBookTranslate = wordBookTranslate;
    }

    public int getWords_study_log_status() {
        return words_study_log_status;
    }

    public void setWords_study_log_status(int words_study_log_status) {
        this.words_study_log_status = words_study_log_status;
    }

    public List<WordSplitBean> getSyllable_letterSplitDataList() {
        return syllable_letterSplitDataList;
    }

    public void setSyllable_letterSplitDataList(List<WordSplitBean> syllable_letterSplitDataList) {
        this.syllable_letterSplitDataList = syllable_letterSplitDataList;
    }

    public List<WordSplitBean> getEn_syllable_letterSplitDataList() {
        return en_syllable_letterSplitDataList;
    }

    public void setEn_syllable_letterSplitDataList(List<WordSplitBean> en_syllable_letterSplitDataList) {
        this.en_syllable_letterSplitDataList = en_syllable_letterSplitDataList;
    }

    public List<WordIpaBean> getIpaDataList() {
        return ipaDataList;
    }

    public void setIpaDataList(List<WordIpaBean> ipaDataList) {
        this.ipaDataList = ipaDataList;
    }

    public List<WordIpaBean> getEnIpaDataList() {
        return enIpaDataList;
    }

    public void setEnIpaDataList(List<WordIpaBean> enIpaDataList) {
        this.enIpaDataList = enIpaDataList;
    }

    public List<WordLetterSplitBean> getPhonics_letterSplitDataList() {
        return phonics_letterSplitDataList;
    }

    public void setPhonics_letterSplitDataList(List<WordLetterSplitBean> phonics_letterSplitDataList) {
        this.phonics_letterSplitDataList = phonics_letterSplitDataList;
    }

    public List<WordLetterSplitBean> getUs_phonics_letterSplitDataList() {
        return us_phonics_letterSplitDataList;
    }

    public void setUs_phonics_letterSplitDataList(List<WordLetterSplitBean> us_phonics_letterSplitDataList) {
        this.us_phonics_letterSplitDataList = us_phonics_letterSplitDataList;
    }

    public List<WordsSentencesBean> getLi_ju() {
        return li_ju;
    }

    public void setLi_ju(List<WordsSentencesBean> li_ju) {
        this.li_ju = li_ju;
    }

    public List<WordOptionsBean> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(List<WordOptionsBean> optionsList) {
        this.optionsList = optionsList;
    }

    public int getWords_collect_status() {
        return words_collect_status;
    }

    public void setWords_collect_status(int words_collect_status) {
        this.words_collect_status = words_collect_status;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * image and chapter_name have getters but no setters in this class, unlike recordPath.
     */
    public String getImage() {
        return image;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isInputCorrect() {
        return isInputCorrect;
    }

    public void setInputCorrect(boolean inputCorrect) {
        isInputCorrect = inputCorrect;
    }
}
