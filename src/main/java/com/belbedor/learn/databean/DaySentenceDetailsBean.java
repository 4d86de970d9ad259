/*
 * Serializable container grouping one daily sentence's details, the user's reading result for it,
 * and a code image address in qr_url.
 */
package com.belbedor.learn.databean;

import java.io.Serializable;

public class DaySentenceDetailsBean implements Serializable {

    private DaySentenceBean  dailyReadDetail;
    /**
     * DaySentenceReadBean is Serializable too, so this field does not block Java serialization of
     * the container.
     */
    private DaySentenceReadBean userReadRes;
    private String qr_url; // 小程序码地址


    public DaySentenceBean getDailyReadDetail() {
        return dailyReadDetail;
    }

    public void setDailyReadDetail(DaySentenceBean dailyReadDetail) {
        this.dailyReadDetail = dailyReadDetail;
    }

    public DaySentenceReadBean getUserReadRes() {
        return userReadRes;
    }

    public void setUserReadRes(DaySentenceReadBean userReadRes) {
        this.userReadRes = userReadRes;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }
}
