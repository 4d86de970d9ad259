/*
 * Request for equipment/getList for one user; user_id is a long, while EquipmentManagementOutApi
 * uses an int id.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 设备管理
 */
public class EquipmentManagementListApi implements IRequestApi {

    private long user_id;

    public EquipmentManagementListApi setData(long user_id) {

        this.user_id = user_id;
        return this;
    }

    @Override
    public String getApi() {
        return "equipment/getList";
    }
}
