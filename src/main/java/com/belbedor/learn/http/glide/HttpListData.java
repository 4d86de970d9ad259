/*
 * Gson-filled page holder that keeps only last_page and data; the other keys in the reply are
 * ignored.
 */
package com.belbedor.learn.http.glide;

import java.util.List;

/**
 * One page of a list read as the server sends it: {total, per_page, current_page, last_page, data}.
 */
public class HttpListData<T> {

    private int last_page;
    private List<T> data;

    public int getLast_page() {
        return last_page;
    }

    public List<T> getData() {
        return data;
    }
}
