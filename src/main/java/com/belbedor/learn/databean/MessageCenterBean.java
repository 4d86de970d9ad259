/*
 * Getter-only holder of one page of notices; data is null when the answer lacks it, so callers
 * test it, for example with StringUtil.isListNotEmpty, before reading rows.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * One page of notices: data holds the rows of this page.
 */
public class MessageCenterBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Integer rather than int, so a missing id stays null, and unboxing it unchecked throws.
         */
        private Integer id;
        private String title;
        private String content;
        private String createTime;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
