package com.eltalor.city.bean;

/**
 * A city of the bundled address dictionary, with the name of its province. item_type 1 is a city
 * row, 2 a province header row.
 */
public class City {
    public String name;
    public String nameProvince;
    private int item_type;

    public City(String name, String nameProvince, int item_type) {
        this.name = name;
        this.nameProvince = nameProvince;
        this.item_type = item_type;
    }

    public int getItem_type() {
        return item_type;
    }
}
