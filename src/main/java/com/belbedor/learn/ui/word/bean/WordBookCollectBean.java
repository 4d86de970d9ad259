/*
 * Holds one collected word book: its id, third-level category id, name, image, total word count
 * and a nested WordClassifyBean. There are only plain getters and setters with no checks, so null
 * and zero values pass through unchanged. Since WordClassifyBean is also Serializable, this object
 * can be serialized together with its nested book record.
 */
package com.belbedor.learn.ui.word.bean;

import java.io.Serializable;

public class WordBookCollectBean implements Serializable {

    private int id;
    private int three_cat_id;
    private String book_name;
    private String image;
    private int all_num;
    /**
     * Nested book record; its own words list and checked flag travel with it when this bean is
     * serialized.
     */
    private WordClassifyBean book_res;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getThree_cat_id() {
        return three_cat_id;
    }

    public void setThree_cat_id(int three_cat_id) {
        this.three_cat_id = three_cat_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public WordClassifyBean getBook_res() {
        return book_res;
    }

    public void setBook_res(WordClassifyBean book_res) {
        this.book_res = book_res;
    }
}
