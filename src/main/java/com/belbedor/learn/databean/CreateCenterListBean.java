/*
 * The totals sit at the top level and the page sits under list, whose data holds one DataBean per
 * order. The numbers are boxed, so a key the reply lacks stays null rather than 0, and unboxing
 * getOrderNum or getOrderMoney then throws a NullPointerException.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * 创作者中心 销售记录: order count and income of the creator's books, and one page of the orders.
 */
public class CreateCenterListBean {

    private Integer orderNum;
    private Double orderMoney;
    private ListBean list;

    public Integer getOrderNum() {
        return orderNum;
    }

    public Double getOrderMoney() {
        return orderMoney;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private Integer lastPage;
        private List<DataBean> data;

        public Integer getLastPage() {
            return lastPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private Integer userId;
            private String bookName;
            private String bookImage;
            /**
             * The amount is a String, while createtime is a nullable Long.
             */
            private String bookUserAmount;
            private Long createtime;

            public Integer getUserId() {
                return userId;
            }

            public String getBookName() {
                return bookName;
            }

            public String getBookImage() {
                return bookImage;
            }

            public String getBookUserAmount() {
                return bookUserAmount;
            }

            public Long getCreatetime() {
                return createtime;
            }
        }
    }
}
