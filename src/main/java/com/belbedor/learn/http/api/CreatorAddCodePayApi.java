/*
 * Request for author/recharge that sends an author_recharge_id and a num, both set by setData,
 * which returns this.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 创作者购买代币
 */
public class CreatorAddCodePayApi implements IRequestApi {

    private int author_recharge_id;
    private int num;


    public CreatorAddCodePayApi setData(int author_recharge_id,int num) {
        this.author_recharge_id = author_recharge_id;
        this.num=num;
        return this;
    }

    @Override
    public String getApi() {
        return "author/recharge";
    }
}
