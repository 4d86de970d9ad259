/*
 * Holds three levels: a province name, its CityBean list, and each city's area list of district
 * names. getPickerViewText gives the wheel the same text as getName.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * A province of assets/json/province.json with its cities, each city with its districts.
 */
public class AddressBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    /** The text the picker wheel shows for this province. */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
