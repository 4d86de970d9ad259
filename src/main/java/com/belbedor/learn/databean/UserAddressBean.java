/*
 * Holds one delivery address as private fields with getters only. Since there are no setters or
 * constructor arguments, values get in only by reflection, such as deserialisation.
 */
package com.belbedor.learn.databean;

import java.io.Serializable;

/**
 * 收货地址: passed between screens in the "data" / "address" extras, hence Serializable.
 */
public class UserAddressBean implements Serializable {

    /**
     * Unset numeric fields such as id default to 0 when the source omits them.
     */
    private int id;
    private String username;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String info;
    private int gender;
    private int is_default;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getInfo() {
        return info;
    }

    public int getGender() {
        return gender;
    }

    public int getIs_default() {
        return is_default;
    }
}
