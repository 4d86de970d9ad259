/*
 * Holds the signed WeChat prepay order as parsed by Gson from the server's JSON. PayUtils.toWXPay
 * copies each field unchanged into a PayReq.
 */
package com.belbedor.learn.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数: the signed prepay order the server hands over for the WeChat app.
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is a Java keyword and cannot name a field, so this annotation maps it to
     * packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
