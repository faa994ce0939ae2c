package com.eltalor.city.bean;

import java.util.List;

/**
 * The sorted city-name list that AsyncUtilCity hands to the city chooser as JSON.
 */
public class AddressRes {
    private List<String> cityName;

    public List<String> getCityName() {
        return cityName;
    }

    public void setCityName(List<String> cityName) {
        this.cityName = cityName;
    }
}
