/*
 * Holds one page of the readers list: total counts readings across all pages, last_page is the
 * final page number, and data holds only this page's entries; DaySentenceReadDialog checks data
 * for null and empty before use.
 */
package com.belbedor.learn.ui.sentence.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of readings of a daily sentence, with the total count and the last page number.
 */
public class DaySentenceStaticListBean implements Serializable {
    private int total;
    private int last_page;
    private List<DaySentenceAlbumBean> data;

    public int getTotal() {
        return total;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DaySentenceAlbumBean> getData() {
        return data;
    }
}
