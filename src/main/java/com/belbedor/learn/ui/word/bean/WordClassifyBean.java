/*
 * Serializable record for a word category or unit. It holds its own id, name, weight and image,
 * the ids and names of two parent levels, and a word count. It also holds a fetched word list and
 * a checked flag used when choosing units. setWordChecks copies this object's checked flag onto
 * each word in the list passed to it. The stored words list changes only when that same list is
 * passed in. words_num is stored apart from words, so the two can differ.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;
import java.util.List;

public class WordClassifyBean implements Serializable {

    private int id;
    private String cat_name;
    private int weigh;
    private int one_cat_id;
    private String one_cat_name;
    private int two_cat_id;
    private String two_cat_name;
    private int words_num;
    private String image;
    /** The unit's words once fetched, and whether the unit is chosen (training popup). */
    private List<WordsBean> words;
    /**
     * False until setChecked is called; setWordChecks reads this value.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    public int getOne_cat_id() {
        return one_cat_id;
    }

    public void setOne_cat_id(int one_cat_id) {
        this.one_cat_id = one_cat_id;
    }

    public String getOne_cat_name() {
        return one_cat_name;
    }

    public void setOne_cat_name(String one_cat_name) {
        this.one_cat_name = one_cat_name;
    }

    public int getTwo_cat_id() {
        return two_cat_id;
    }

    public void setTwo_cat_id(int two_cat_id) {
        this.two_cat_id = two_cat_id;
    }

    public String getTwo_cat_name() {
        return two_cat_name;
    }

    public void setTwo_cat_name(String two_cat_name) {
        this.two_cat_name = two_cat_name;
    }

    public int getWords_num() {
        return words_num;
    }

    public void setWords_num(int words_num) {
        this.words_num = words_num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Gives each of these words the unit's chosen state. */
    public void setWordChecks(List<WordsBean> list) {
        // Call setChecked first so the words get the new state. An empty list changes nothing, and
        // a null list throws NullPointerException at the loop.
        for (WordsBean bean : list) {
            bean.setChecked(checked);
        }
    }
}
