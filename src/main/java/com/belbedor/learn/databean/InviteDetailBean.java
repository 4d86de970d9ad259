/*
 * Read-only holder of the invite earnings answer; there are no setters and no constructor
 * arguments, so code here never fills it, and any field missing from the source stays null (or 0
 * for the int of Page). The top level carries the invite counts, the commission totals and the
 * banner list. The field list wraps one page of Detail rows together with lastPage.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * 邀请收益: counts of direct and indirect invitees, the commission sums, the banner, and one page
 * of commission rows.
 */
public class InviteDetailBean {

    private Integer inviteUserNum;
    private Integer twoInviteUserNum;
    private Integer upMoneySum;
    private Integer upUpMoneySum;
    private List<BannerInfo> bannerList;
    /**
     * Named list but holds a Page object, not a List; the rows are reached through
     * getList().getData().
     */
    private Page list;

    public Integer getInviteUserNum() {
        return inviteUserNum;
    }

    public Integer getTwoInviteUserNum() {
        return twoInviteUserNum;
    }

    public Integer getUpMoneySum() {
        return upMoneySum;
    }

    public Integer getUpUpMoneySum() {
        return upUpMoneySum;
    }

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public Page getList() {
        return list;
    }

    public static class Page {
        /**
         * Number of the last page available; a caller loading page by page can compare its own
         * page number with this to stop asking for more.
         */
        private int lastPage;
        private List<Detail> data;

        public int getLastPage() {
            return lastPage;
        }

        public List<Detail> getData() {
            return data;
        }
    }

    public static class Detail {
        private String orderUserAvatar;
        private String orderUserNickname;
        private String memo;
        /**
         * Kept as text exactly as received, so no rounding or number formatting happens here.
         */
        private String money;

        public String getOrderUserAvatar() {
            return orderUserAvatar;
        }

        public String getOrderUserNickname() {
            return orderUserNickname;
        }

        public String getMemo() {
            return memo;
        }

        public String getMoney() {
            return money;
        }
    }

    public static class BannerInfo {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
