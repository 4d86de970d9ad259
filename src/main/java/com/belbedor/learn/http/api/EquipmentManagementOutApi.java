/*
 * Request for equipment/exit that sends the single int id stored by setData.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class EquipmentManagementOutApi implements IRequestApi {

    private int id;//设备id

    public EquipmentManagementOutApi setData(int id) {

        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "equipment/exit";
    }
}
