/*
 * Parses the province and city list from an asset once, in the constructor, and then answers every
 * query from that parsed array. Both query methods walk the provinces in file order and build new
 * lists on each call, so callers may change the results freely.
 */
package com.eltalor.city.db.manager;

import android.content.Context;

import com.eltalor.city.bean.City;
import com.eltalor.city.bean.Province;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the provinces and cities of China from the bundled asset city.json, an array of
 * {id, name, cities: [city names]}.
 */
public class AddressDictManager {
    /**
     * The whole parsed file is kept in memory for the life of this object; nothing reloads it.
     */
    private final JsonArray provinces;

    public AddressDictManager(Context context) {
        // Try-with-resources closes the asset stream even when parsing fails.
        try (Reader reader = new InputStreamReader(context.getAssets().open("city.json"), StandardCharsets.UTF_8)) {
            provinces = JsonParser.parseReader(reader).getAsJsonArray();
        } catch (IOException e) {
            // A missing or unreadable asset turns construction into an unchecked failure, so no
            // half-built manager exists.
            throw new IllegalStateException("city.json", e);
        }
    }

    public List<Province> getProvinceList() {
        List<Province> list = new ArrayList<>();
        for (JsonElement element : provinces) {
            JsonObject province = element.getAsJsonObject();
            // Every province entry must have id and name, or get returns null and getAsString
            // fails.
            list.add(new Province(province.get("id").getAsString(), province.get("name").getAsString()));
        }
        return list;
    }

    /**
     * The cities of the province with this id, as city rows; empty for an unknown id.
     */
    public List<City> getCityList(String provinceId) {
        List<City> list = new ArrayList<>();
        // Every province is scanned without stopping, so if two entries shared an id their cities
        // would both be appended. A null provinceId matches nothing and gives an empty list.
        for (JsonElement element : provinces) {
            JsonObject province = element.getAsJsonObject();
            if (province.get("id").getAsString().equals(provinceId)) {
                String provinceName = province.get("name").getAsString();
                for (JsonElement city : province.getAsJsonArray("cities")) {
                    // Each city is tagged with its province's name and item_type 1.
                    list.add(new City(city.getAsString(), provinceName, 1));
                }
            }
        }
        return list;
    }
}
