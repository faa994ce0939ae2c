// Stand-in for the Baidu map SDK, which no registry serves: the place list that GeoCoder and
// PoiSearch answer from, read from /baidu-places.json on the class path (stubs/sdk/baidu-places.json:
// real places in a few big Chinese cities, BD-09 coordinates).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Places {
    private static List<Place> all;

    public static class Place {
        public String name;
        public String address;
        public String province;
        public String city;
        public String district;
        public String street;
        public double lat;
        public double lng;

        public LatLng location() {
            return new LatLng(lat, lng);
        }

        public PoiInfo toPoiInfo() {
            return new PoiInfo(name, address, location());
        }
    }

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            try (Reader reader = new InputStreamReader(Places.class.getClassLoader().getResourceAsStream("baidu-places.json"),
                    StandardCharsets.UTF_8)) {
                all = new Gson().fromJson(reader, new TypeToken<List<Place>>() { }.getType());
            } catch (java.io.IOException e) {
                throw new IllegalStateException("cannot read baidu-places.json", e);
            }
        }
        return all;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
