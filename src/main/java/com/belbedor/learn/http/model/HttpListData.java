/*
 * Envelope for paged replies: T is the item type, and the outer data becomes a ListBean whose
 * fields Gson maps from the server's snake_case keys.
 */
package com.belbedor.learn.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply envelope whose data is one page of a list: {total, per_page, current_page, last_page, data}.
 */
public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    /**
     * Static nested, so Gson can build it without an outer instance.
     */
    public static class ListBean<T> {

        @SerializedName("current_page")
        private int pageIndex;
        @SerializedName("per_page")
        private int pageSize;
        @SerializedName("total")
        private int totalNumber;
        @SerializedName("last_page")
        private int lastPage;
        @SerializedName("data")
        private List<T> items;

        public List<T> getItems() {
            return items;
        }

        public int getLastPage() {
            return lastPage;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * True when the current page is at or past last_page, e.g. page 3 of 3, or page 1 when
         * last_page is 0.
         */
        public boolean isLastPage() {
            return pageIndex >= lastPage;
        }
    }
}
